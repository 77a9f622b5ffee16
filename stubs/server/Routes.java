// Part of the stand-in server (see ChatServer): one handler for each endpoint that the app calls.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import server.ChatServer.Call;

/**
 * Registers the app's HTTP endpoints on the given ChatServer. Each handler reads the call's
 * parameters and signed-in user and reads or changes the shared Store. Follows, blocks and likes
 * are kept as "from>to" strings. Chat messages are plain objects grouped by the chat number that
 * cid gives. Greetings also reach the peer through ImRoutes.deliver.
 */
final class Routes {
    private Routes() {
    }

    static void register(ChatServer s) {
        Store st = s.store;

        // ----- sign-in -----
        s.route("api/login/getSms", false, c -> {
            String phone = c.get("phone");
            if (!phone.matches("^1[3-9][0-9]{9}$")) throw ChatServer.fail("请输入正确的手机号");
            String code = s.newSmsCode();
            st.smsCodes.put(phone, code);
            System.out.println("[stand-in server] SMS to " + phone + ": " + code);
            return "发送成功";
        });
        s.route("api/login/smsLogin", false, c -> {
            String phone = c.get("phone");
            String code = st.smsCodes.get(phone);
            if (code == null || !code.equals(c.get("code"))) throw ChatServer.fail("验证码错误");
            st.smsCodes.remove(phone);
            JsonObject user = st.byField("phone", phone);
            if (user == null) user = st.newUser("phone", phone);
            return login(s, user);
        });
        s.route("api/login/accountLogin", false, c -> {
            JsonObject user = st.byField("account", c.get("account"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(c.get("password"))) {
                throw ChatServer.fail("账号或密码错误");
            }
            return login(s, user);
        });
        s.route("api/login/getPhone", false, c -> {
            // The one-click sign-in's token is the carrier's word for the phone number.
            String phone = c.get("token");
            if (!phone.matches("^1[3-9][0-9]{9}$")) throw ChatServer.fail("一键登录失败，请使用其他方式登录");
            JsonObject user = st.byField("phone", phone);
            if (user == null) user = st.newUser("phone", phone);
            return login(s, user);
        });
        s.route("api/login/wx_login", false, c -> {
            // A WeChat sign-in normally trades the authorization code with WeChat for the user's
            // openid. Here the openid is built from the code itself, so each different code signs
            // in, or creates, a different user.
            String openid = "wx_" + c.get("code");
            if (c.get("code").isEmpty()) throw ChatServer.fail("微信授权失败");
            JsonObject user = st.byField("openid", openid);
            if (user == null) {
                JsonObject current = st.byToken(c.get("uid"));
                user = current != null ? current : st.newUser("openid", openid);
                user.addProperty("openid", openid);
            }
            return login(s, user);
        });
        s.route("api/login/nickname", true, c -> {
            String[] first = {"快乐的", "安静的", "温柔的", "勇敢的", "可爱的"};
            String[] second = {"小鱼", "星星", "云朵", "月亮", "小鹿"};
            int id = c.user.get("id").getAsInt();
            JsonObject out = new JsonObject();
            out.addProperty("nickname", first[id % first.length] + second[(id / first.length) % second.length] + id);
            return out;
        });
        s.route("api/task/getHeadImg", false, c -> {
            JsonObject pools = st.seed.getAsJsonObject("headImg").deepCopy();
            for (String pool : pools.keySet()) {
                for (JsonElement e : pools.getAsJsonArray(pool)) {
                    JsonObject avatar = e.getAsJsonObject();
                    avatar.addProperty("img", s.fileUrl(avatar.get("img").getAsString()));
                }
            }
            return pools;
        });
        s.route("api/login/getSetting", false, c -> {
            // The poster's background as a file, and the share page's address.
            JsonObject setting = st.seed.getAsJsonObject("setting").deepCopy();
            setting.addProperty("poster", s.fileUrl(setting.get("poster").getAsString()));
            setting.addProperty("fenxiang_url", s.host() + setting.get("fenxiang_url").getAsString());
            return setting;
        });
        s.route("api/login/getArticleContent", false, c -> {
            JsonObject articles = st.seed.getAsJsonObject("articles");
            if (!articles.has(c.get("key"))) throw ChatServer.fail("文章不存在");
            return articles.get(c.get("key"));
        });

        // ----- users and profiles -----
        s.route("api/user_info/getUserInfo", true, c -> {
            if (!c.get("cid").isEmpty()) c.user.addProperty("cid", c.get("cid"));
            if (!c.get("device_info").isEmpty()) c.user.addProperty("device_info", c.get("device_info"));
            JsonObject me = c.user.deepCopy();
            me.remove("password");
            me.add("member_img", images(st, c.user));
            me.addProperty("like", count(st.follows, ">" + c.user.get("id").getAsInt()));
            me.addProperty("footprint", ChatServer.filter(st.footprints, f -> f.get("u_uid").getAsInt() == c.user.get("id").getAsInt()).size());
            // The points earned today, in whole points as the app reads them.
            long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            me.addProperty("today", ChatServer.filter(st.walletLog, w -> w.get("uid").getAsInt() == c.user.get("id").getAsInt()
                    && w.get("type").getAsInt() == 2 && w.get("status").getAsInt() == 1 && w.get("create_time").getAsLong() >= midnight)
                    .stream().mapToLong(w -> (long) w.get("price").getAsDouble()).sum());
            return me;
        });
        s.route("api/Handle/getUserInfo", true, c -> {
            JsonObject other = c.get("id").isEmpty() ? c.user : st.byId(c.getInt("id", -1));
            if (other == null) throw ChatServer.fail("用户不存在");
            JsonObject out = st.member(other);
            out.addProperty("is_follow", st.follows(c.user, other) ? 1 : 0);
            // As the profile reads it: 0 when one has blocked the member, 1 when not.
            out.addProperty("black", st.blocked(c.user, other) ? 0 : 1);
            out.addProperty("distance", "");
            out.addProperty("is_zaixian", other.get("member_on_line").getAsInt());
            // The wealth level counts the member's paid orders.
            JsonObject wealth = new JsonObject();
            wealth.addProperty("level", "LV" + ChatServer.filter(new ArrayList<>(st.orders.values()),
                    o -> o.get("uid").getAsInt() == other.get("id").getAsInt() && o.get("status").getAsInt() == 1).size());
            wealth.addProperty("name", "财富等级");
            out.add("wealthData", wealth);
            out.addProperty("close", "0");
            out.add("member_img", images(st, other));
            out.add("privacy", other.get("privacy"));
            out.add("member_charge", other.get("member_charge"));
            out.addProperty("dynamic", ChatServer.filter(st.posts, p -> p.get("uid").getAsInt() == other.get("id").getAsInt()).size());
            if (other != c.user) {
                JsonObject visit = new JsonObject();
                visit.addProperty("id", st.nextId());
                visit.addProperty("uid", c.user.get("id").getAsInt());
                visit.addProperty("u_uid", other.get("id").getAsInt());
                visit.addProperty("create_time", ChatServer.now());
                st.footprints.add(0, visit);
            }
            return out;
        });
        s.route("api/user_info/zhuxiao", true, c -> {
            c.user.addProperty("zhuxiao_time", ChatServer.now());
            c.user.addProperty("zhuxiao_reason", c.get("reason"));
            return "注销申请已提交";
        });
        s.route("api/user_info/setUser", true, c -> {
            copy(c, c.user, "sex", "nickname", "year", "month", "day", "province", "city", "area", "headimg");
            if (!c.get("code").isEmpty()) invite(st, c.user, c.get("code"));
            // The registration bonus (the setting zhuce_zeng), credited once as bonus coins.
            if (!c.user.has("zhuce_zeng")) {
                c.user.addProperty("zhuce_zeng", st.seed.getAsJsonObject("setting").get("zhuce_zeng").getAsDouble());
                JsonObject wallet = c.user.getAsJsonObject("wallet");
                wallet.addProperty("zeng_balance", wallet.get("zeng_balance").getAsDouble() + c.user.get("zhuce_zeng").getAsDouble());
            }
            return "资料已保存";
        });
        s.route("api/user_info/setUserInfo", true, c -> {
            copy(c, c.user, "nickname", "year", "month", "day", "province", "city", "area");
            if (c.params.containsKey("wx")) c.user.addProperty("wx_account", c.get("wx"));
            copy(c, c.user.getAsJsonObject("member_info"), "height", "weight", "education", "occupation", "income",
                    "emotion", "residentia", "cohabitation", "opposite", "autograph");
            return "资料已保存";
        });
        s.route("api/user_info/setHeadimg", true, c -> {
            copy(c, c.user, "headimg");
            return "";
        });
        s.route("api/user_info/setVoice", true, c -> {
            copy(c, c.user.getAsJsonObject("member_info"), "voice", "voice_time");
            // No operator reviews it here: the voice signature shows on the profile (status 2) once set.
            c.user.getAsJsonObject("member_info").addProperty("voice_status", 2);
            return "";
        });
        s.route("api/user_info/getUserImg", true, c -> {
            JsonObject who = c.get("id").isEmpty() ? c.user : st.byId(c.getInt("id", -1));
            if (who == null) throw ChatServer.fail("用户不存在");
            return images(st, who);
        });
        s.route("api/user_info/setUserImg", true, c -> {
            JsonObject img = c.get("id").isEmpty() ? null : find(st.images, c.getInt("id", -1));
            if (img == null) {
                img = new JsonObject();
                img.addProperty("id", st.nextId());
                img.addProperty("uid", c.user.get("id").getAsInt());
                st.images.add(img);
            } else if (img.get("uid").getAsInt() != c.user.get("id").getAsInt()) {
                throw ChatServer.fail("无权修改");
            }
            img.addProperty("img", c.get("img"));
            JsonObject out = new JsonObject();
            out.addProperty("id", img.get("id").getAsInt());
            return out;
        });
        s.route("api/user_info/delUserImg", true, c -> {
            st.images.removeIf(i -> i.get("id").getAsInt() == c.getInt("id", -1) && i.get("uid").getAsInt() == c.user.get("id").getAsInt());
            return "";
        });

        // ----- home -----
        s.route("api/index/indexData", false, c -> {
            // The banners' pictures, the animated emoji groups, their tab icons and pictures as files.
            JsonObject data = st.seed.getAsJsonObject("indexData").deepCopy();
            for (JsonElement b : data.getAsJsonArray("banner")) {
                b.getAsJsonObject().addProperty("img", s.fileUrl(b.getAsJsonObject().get("img").getAsString()));
            }
            for (JsonElement g : data.getAsJsonObject("getExpressions").getAsJsonArray("data")) {
                JsonObject group = g.getAsJsonObject();
                group.addProperty("img", s.fileUrl(group.get("img").getAsString()));
                for (JsonElement e : group.getAsJsonArray("data")) {
                    e.getAsJsonObject().addProperty("img", s.fileUrl(e.getAsJsonObject().get("img").getAsString()));
                }
            }
            return data;
        });
        s.route("api/index/index", true, c -> {
            String[] age = c.get("age").isEmpty() ? new String[] {"0", "200"} : c.get("age").split(",");
            // One slider sends "min,max", the other "max,min": the two numbers are a range in either order.
            int first = parse(age[0], 0);
            int second = age.length > 1 ? parse(age[1], 200) : 200;
            int minAge = Math.min(first, second);
            int maxAge = Math.max(first, second);
            int year = java.time.Year.now().getValue();
            String search = c.get("userId");
            List<JsonObject> list = ChatServer.filter(st.users, u -> {
                if (u == c.user || st.blocked(c.user, u) || st.blocked(u, c.user)) return false;
                if (u.get("nickname").getAsString().isEmpty()) return false;
                if (!search.isEmpty()) return u.get("userId").getAsString().equals(search) || u.get("nickname").getAsString().contains(search);
                int born = u.get("year").getAsInt();
                int a = born == 0 ? minAge : year - born;
                return a >= minAge && a <= maxAge;
            });
            if (c.getInt("type", 0) == 1) {
                list.sort((a, b) -> Integer.compare(b.get("is_vip").getAsInt(), a.get("is_vip").getAsInt()));
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject u : list) {
                JsonObject item = st.member(u);
                item.add("privacy", u.get("privacy"));
                item.addProperty("gift_log", greeted(st, c.user, u) ? 1 : 0);
                items.add(item);
            }
            return ChatServer.page(items, c, 20);
        });
        s.route("api/tencent_im/setAccost", true, c -> {
            JsonObject to = st.byId(c.getInt("to_id", -1));
            if (to == null) throw ChatServer.fail("用户不存在");
            List<JsonObject> mine = ChatServer.filter(st.accosts, a -> a.get("uid").getAsInt() == c.user.get("id").getAsInt());
            if (mine.isEmpty()) throw ChatServer.fail("请设置搭讪语");
            JsonObject greeting = mine.get(0);
            JsonObject msg = message(st, c.user, to, greeting.get("type").getAsInt() == 2 ? 2 : 1, greeting.get("content").getAsString());
            // The greeted member hears of it over IM, as the greeter's custom messages: the greeting
            // mark first, which counts on the greetings badge, then the greeting in the chat payload.
            JsonObject mark = new JsonObject();
            mark.addProperty("type", 1);
            mark.addProperty("content", "标记会话");
            JsonObject chat = msg.deepCopy();
            chat.addProperty("to_id", to.get("id").getAsInt());
            chat.addProperty("uids", to.get("id").getAsInt());
            chat.addProperty("avatar", c.user.get("headimg").getAsString());
            chat.addProperty("nick", c.user.get("nickname").getAsString());
            for (JsonObject payload : List.of(mark, chat)) {
                JsonObject im = new JsonObject();
                im.addProperty("elemType", 2);
                im.addProperty("custom", Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)));
                ImRoutes.deliver(s, c.user.get("id").getAsString(), to.get("id").getAsString(), im);
            }
            return "搭讪成功";
        });

        // ----- community -----
        s.route("api/Dynamic/getDynamicList", true, c -> {
            List<JsonObject> list;
            if (!c.get("id").isEmpty()) {
                list = ChatServer.filter(st.posts, p -> p.get("uid").getAsInt() == c.getInt("id", -1));
            } else {
                // The tabs: 0 all, 1 near the member (authors of the member's city), 2 by likes, 3 of those one follows.
                int type = c.getInt("type", 0);
                String city = c.user.get("city").getAsString();
                list = ChatServer.filter(st.posts, p -> {
                    JsonObject author = st.byId(p.get("uid").getAsInt());
                    if (author == null || st.blocked(c.user, author)) return false;
                    if (type == 1) return !city.isEmpty() && city.equals(author.get("city").getAsString());
                    if (type == 3) return st.follows(c.user, author);
                    return true;
                });
                if (type == 2) list.sort((a, b) -> count(st.thumbs, ">" + b.get("id").getAsInt()) - count(st.thumbs, ">" + a.get("id").getAsInt()));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : list) {
                JsonObject post = p.deepCopy();
                JsonObject author = st.byId(p.get("uid").getAsInt());
                post.add("member", st.member(author));
                post.getAsJsonObject("member").addProperty("remark", st.remark(c.user, author));
                post.addProperty("sex", author.get("sex").getAsInt());
                post.addProperty("gift_log", greeted(st, c.user, author) ? 1 : 0);
                post.addProperty("Thumbs", st.thumbs.contains(c.user.get("id").getAsInt() + ">" + p.get("id").getAsInt()) ? 1 : 0);
                post.addProperty("thumbs_count", count(st.thumbs, ">" + p.get("id").getAsInt()));
                out.add(post);
            }
            return ChatServer.page(out, c, 10);
        });
        s.route("api/Dynamic/setDynamic", true, c -> {
            if (c.get("title").isEmpty() && c.get("img").isEmpty()) throw ChatServer.fail("请输入内容");
            JsonObject post = new JsonObject();
            post.addProperty("id", st.nextId());
            post.addProperty("uid", c.user.get("id").getAsInt());
            post.addProperty("title", c.get("title"));
            post.addProperty("img", c.get("img"));
            post.addProperty("videos", c.get("videos"));
            post.addProperty("types", c.get("img").isEmpty() ? 1 : 2);
            post.addProperty("is_comment", c.getInt("is_comment", 1));
            post.addProperty("create_time", ChatServer.now());
            post.addProperty("distance", 0);
            st.posts.add(0, post);
            return "发布成功";
        });
        s.route("api/Dynamic/delDynamic", true, c -> {
            if (!st.posts.removeIf(p -> p.get("id").getAsInt() == c.getInt("id", -1) && p.get("uid").getAsInt() == c.user.get("id").getAsInt())) {
                throw ChatServer.fail("动态不存在");
            }
            return "";
        });
        s.route("api/Dynamic/setThumbs", true, c -> {
            if (find(st.posts, c.getInt("id", -1)) == null) throw ChatServer.fail("动态不存在");
            if (!st.thumbs.add(c.user.get("id").getAsInt() + ">" + c.getInt("id", -1))) throw new ChatServer.Refusal(2, "已点赞");
            return "";
        });
        s.route("api/Dynamic/delThumbs", true, c -> {
            if (!st.thumbs.remove(c.user.get("id").getAsInt() + ">" + c.getInt("id", -1))) throw new ChatServer.Refusal(2, "未点赞");
            return "";
        });

        // ----- relations -----
        s.route("api/Handle/setFollow", true, c -> {
            JsonObject to = st.byId(c.getInt("id", -1));
            if (to == null || to == c.user) throw ChatServer.fail("用户不存在");
            String key = c.user.get("id").getAsInt() + ">" + to.get("id").getAsInt();
            if (st.follows.remove(key)) return "已取消关注";
            st.follows.add(key);
            return "关注成功";
        });
        s.route("api/Handle/setBlack", true, c -> {
            JsonObject to = st.byId(c.getInt("id", -1));
            if (to == null || to == c.user) throw ChatServer.fail("用户不存在");
            String key = c.user.get("id").getAsInt() + ">" + to.get("id").getAsInt();
            if (st.blacks.remove(key)) return "已移出黑名单";
            st.blacks.add(key);
            return "已拉黑";
        });
        s.route("api/Handle/getBlack", true, c -> relations(s, c, st.blacks, true));
        s.route("api/user_info/getGuanzhu", true, c -> relations(s, c, st.follows, true));
        s.route("api/user_info/getFensi", true, c -> relations(s, c, st.follows, false));
        s.route("api/user_info/getFriends", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (String f : st.follows) {
                String[] ids = f.split(">");
                if (Integer.parseInt(ids[0]) == c.user.get("id").getAsInt() && st.follows.contains(ids[1] + ">" + ids[0])) {
                    list.add(relation(st, Integer.parseInt(ids[0]), Integer.parseInt(ids[1]), st.byId(Integer.parseInt(ids[1]))));
                }
            }
            return ChatServer.page(list, c, 20);
        });
        s.route("api/user_info/getFootprint", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : ChatServer.filter(st.footprints, f -> f.get("u_uid").getAsInt() == c.user.get("id").getAsInt())) {
                JsonObject visit = f.deepCopy();
                visit.add("member", st.member(st.byId(f.get("uid").getAsInt())));
                list.add(visit);
            }
            return ChatServer.page(list, c, 20);
        });
        s.route("api/Handle/report", true, c -> {
            JsonObject report = new JsonObject();
            report.addProperty("id", st.nextId());
            report.addProperty("uid", c.user.get("id").getAsInt());
            copy(c, report, "id", "type", "content", "img");
            report.addProperty("create_time", ChatServer.now());
            st.reports.add(report);
            return "举报成功，我们会尽快处理";
        });

        // ----- tasks, sign-in, greetings, notices -----
        s.route("api/Handle/getTask", true, c -> {
            JsonObject task = new JsonObject();
            JsonObject info = c.user.getAsJsonObject("member_info");
            task.addProperty("task1", c.user.get("headimg").getAsString().isEmpty() ? 0 : 1);
            task.addProperty("task2", images(st, c.user).size() > 0 ? 1 : 0);
            task.addProperty("task3", c.user.get("merge").getAsString().isEmpty() ? 0 : 1);
            task.addProperty("task4", info.get("voice").getAsString().isEmpty() ? 0 : 1);
            // The app's task ids: 5 sign-in, 6 a post, 7 messages to ten members, 8 and 9 calls, 11 the VIP coins.
            task.addProperty("task5", signedOn(st, c.user, ChatServer.today()) ? 1 : 0);
            task.addProperty("task6", ChatServer.filter(st.posts, p -> p.get("uid").getAsInt() == c.user.get("id").getAsInt()).isEmpty() ? 0 : 1);
            task.addProperty("task7", ChatServer.filter(st.messages, m -> m.get("uid").getAsInt() == c.user.get("id").getAsInt())
                    .stream().map(m -> m.get("to_uid").getAsInt()).distinct().count() >= 10 ? 1 : 0);
            for (int i = 8; i <= 10; i++) task.addProperty("task" + i, 0);
            task.addProperty("task11", ChatServer.today().equals(c.user.has("vip_task_date") ? c.user.get("vip_task_date").getAsString() : "") ? 1 : 0);
            task.addProperty("zengjia", c.user.getAsJsonObject("wallet").get("zeng_balance").getAsDouble());
            return task;
        });
        s.route("api/Handle/vipTask", true, c -> {
            if (c.user.get("is_vip").getAsInt() != 1) throw ChatServer.fail("请先开通会员");
            if (ChatServer.today().equals(c.user.has("vip_task_date") ? c.user.get("vip_task_date").getAsString() : "")) throw ChatServer.fail("今天已领取");
            c.user.addProperty("vip_task_date", ChatServer.today());
            JsonObject wallet = c.user.getAsJsonObject("wallet");
            wallet.addProperty("zeng_balance", wallet.get("zeng_balance").getAsDouble()
                    + Double.parseDouble(st.seed.getAsJsonObject("setting").get("vipTask").getAsString()));
            return "领取成功";
        });
        s.route("api/Handle/getSigns", true, c -> {
            String month = c.get("date").length() >= 7 ? c.get("date").substring(0, 7) : ChatServer.today().substring(0, 7);
            JsonArray data = new JsonArray();
            for (JsonObject sign : st.signs) {
                if (sign.get("uid").getAsInt() == c.user.get("id").getAsInt() && sign.get("date").getAsString().startsWith(month)) data.add(sign);
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", data.size());
            out.addProperty("today", signedOn(st, c.user, ChatServer.today()) ? 1 : 0);
            JsonObject price = new JsonObject();
            price.addProperty("price", st.seed.getAsJsonObject("setting").get("sign").getAsDouble());
            out.add("price", price);
            out.add("data", data);
            return out;
        });
        s.route("api/Handle/sign", true, c -> {
            String date = java.time.LocalDate.parse(c.get("date").isEmpty() ? ChatServer.today() : normalizeDate(c.get("date"))).toString();
            if (!date.equals(ChatServer.today())) throw ChatServer.fail("只能签到今天");
            if (signedOn(st, c.user, date)) throw ChatServer.fail("今天已签到");
            JsonObject sign = new JsonObject();
            sign.addProperty("id", st.nextId());
            sign.addProperty("uid", c.user.get("id").getAsInt());
            sign.addProperty("date", date);
            sign.addProperty("create_time", ChatServer.now());
            st.signs.add(sign);
            JsonObject wallet = c.user.getAsJsonObject("wallet");
            wallet.addProperty("zeng_balance", wallet.get("zeng_balance").getAsDouble()
                    + Double.parseDouble(st.seed.getAsJsonObject("setting").get("sign").getAsString()));
            return "签到成功";
        });
        s.route("api/Handle/getAccost", true, c -> ChatServer.page(
                ChatServer.filter(st.accosts, a -> a.get("uid").getAsInt() == c.user.get("id").getAsInt()), c, 50));
        s.route("api/Handle/setAccost", true, c -> {
            if (c.get("content").isEmpty()) throw ChatServer.fail("请输入搭讪语");
            JsonObject accost = new JsonObject();
            accost.addProperty("id", st.nextId());
            accost.addProperty("uid", c.user.get("id").getAsInt());
            accost.addProperty("type", c.getInt("type", 1));
            accost.addProperty("content", c.get("content"));
            accost.addProperty("content_time", c.get("content_time"));
            accost.addProperty("status", 1);
            st.accosts.add(accost);
            return "";
        });
        s.route("api/Handle/delAccost", true, c -> {
            st.accosts.removeIf(a -> a.get("id").getAsInt() == c.getInt("id", -1) && a.get("uid").getAsInt() == c.user.get("id").getAsInt());
            return "";
        });
        s.route("api/user_info/getSystemMsgList", true, c -> ChatServer.page(ChatServer.filter(st.systemMessages,
                m -> (m.get("uid").getAsInt() == 0 || m.get("uid").getAsInt() == c.user.get("id").getAsInt())
                        && (c.get("type").isEmpty() || m.get("type").getAsString().equals(c.get("type")))), c, 20));
        s.route("api/user_info/memberFeng", true, c -> ChatServer.page(st.bans, c, 20));

        // ----- chat -----
        s.route("api/user_info/getCommonWords", true, c -> ChatServer.page(
                ChatServer.filter(st.commonWords, w -> w.get("uid").getAsInt() == 0 || w.get("uid").getAsInt() == c.user.get("id").getAsInt()), c, 999));
        s.route("api/user_info/setCommonWords", true, c -> {
            if (c.get("str").isEmpty()) throw ChatServer.fail("请输入常用语");
            JsonObject word = new JsonObject();
            word.addProperty("id", st.nextId());
            word.addProperty("uid", c.user.get("id").getAsInt());
            word.addProperty("name", c.get("str"));
            word.addProperty("type", 2);
            st.commonWords.add(word);
            return "添加成功";
        });
        s.route("api/user_info/delCommonWords", true, c -> {
            st.commonWords.removeIf(w -> w.get("id").getAsInt() == c.getInt("id", -1) && w.get("uid").getAsInt() == c.user.get("id").getAsInt());
            return "删除成功";
        });
        s.route("api/user_info/getMemberCharge", true, c -> {
            JsonObject charge = c.user.getAsJsonObject("member_charge").deepCopy();
            charge.addProperty("wx_account", c.user.get("wx_account").getAsString());
            return charge;
        });
        s.route("api/user_info/setMemberCharge", true, c -> {
            copy(c, c.user.getAsJsonObject("member_charge"), "chat", "voice", "video", "is_voice", "is_video");
            return "";
        });
        s.route("api/tencent_im/getSignIm", true, c -> {
            // A real IM userSig is signed with the app's secret key and carries an expiry. This
            // one is a random token, which ImRoutes' login accepts by looking it up.
            String sig = s.newToken();
            st.imSigs.put(sig, c.user.get("id").getAsString());
            return sig;
        });
        // The gifts that chats offer, their art as files.
        s.route("api/tencent_im/getGiftList", true, c -> {
            JsonArray gifts = st.seed.getAsJsonArray("gifts").deepCopy();
            for (JsonElement e : gifts) {
                JsonObject gift = e.getAsJsonObject();
                gift.addProperty("img", s.fileUrl(gift.get("img").getAsString()));
                gift.addProperty("svg", s.fileUrl(gift.get("svg").getAsString()));
            }
            return gifts;
        });
        s.route("api/tencent_im/sendmsg", true, c -> {
            JsonObject to = st.byId(c.getInt("to_id", c.getInt("to_uid", -1)));
            if (to == null) throw ChatServer.fail("用户不存在");
            if (st.blocked(to, c.user)) throw ChatServer.fail("对方已将你拉黑");
            if (c.getInt("type", 1) == 3) {
                JsonObject gift = null;
                for (JsonElement e : st.seed.getAsJsonArray("gifts")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == c.getInt("g_id", -1)) gift = e.getAsJsonObject();
                }
                if (gift == null) throw ChatServer.fail("礼物不存在");
                st.charge(c.user, to, gift.get("price").getAsDouble() * Math.max(1, c.getInt("g_num", 1)), "礼物消费", "礼物收益");
            } else {
                st.chargeChat(c.user, to);
            }
            JsonObject msg = message(st, c.user, to, c.getInt("type", 1), c.get("content"));
            copy(c, msg, "url", "voiceTime", "g_id", "g_num", "gift_img", "gift_svg");
            JsonObject out = new JsonObject();
            // The message is accepted, so the app relays it to the peer through IM.
            out.addProperty("ad", true);
            out.addProperty("id", msg.get("id").getAsInt());
            out.addProperty("cid", msg.get("cid").getAsString());
            out.addProperty("to_uid", to.get("id").getAsInt());
            out.addProperty("close", closeness(st, c.user, to));
            out.addProperty("msgCount", ChatServer.filter(st.messages, m -> m.get("cid").getAsString().equals(msg.get("cid").getAsString())).size());
            out.addProperty("remark", st.remark(c.user, to));
            out.addProperty("remarks", "");
            return out;
        });
        s.route("api/tencent_im/getSmsList", true, c -> {
            int other = parse(c.get("uids"), -1);
            String cid = cid(st, c.user.get("id").getAsInt(), other);
            List<JsonObject> list = ChatServer.filter(st.messages, m -> m.get("cid").getAsString().equals(cid));
            List<JsonObject> newestFirst = new ArrayList<>(list);
            Collections.reverse(newestFirst);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newestFirst) {
                JsonObject msg = m.deepCopy();
                msg.add("member", st.member(st.byId(m.get("uid").getAsInt())));
                out.add(msg);
            }
            return ChatServer.page(out, c, 20);
        });
        s.route("api/tencent_im/isRevoked", true, c -> {
            JsonObject msg = find(st.messages, c.getInt("id", -1));
            if (msg == null || msg.get("uid").getAsInt() != c.user.get("id").getAsInt()) throw ChatServer.fail("消息不存在");
            msg.addProperty("isRevoked", 1);
            return "";
        });
        s.route("api/tencent_im/getClose", true, c -> {
            JsonObject to = st.byId(c.getInt("toid", -1));
            if (to == null) throw ChatServer.fail("用户不存在");
            JsonObject out = new JsonObject();
            out.addProperty("close", closeness(st, c.user, to));
            return out;
        });
        s.route("api/tencent_im/sms_status", true, c -> {
            String cid = cid(st, c.user.get("id").getAsInt(), parse(c.get("uids"), -1));
            for (JsonObject m : st.messages) {
                if (m.get("cid").getAsString().equals(cid) && m.get("to_uid").getAsInt() == c.user.get("id").getAsInt()) m.addProperty("sms_status", 1);
            }
            return "";
        });
        s.route("api/tencent_im/setFriendAdd", true, c -> {
            if (st.byId(c.getInt("to_id", -1)) == null) throw ChatServer.fail("用户不存在");
            st.remarks.put(c.user.get("id").getAsInt() + ">" + c.getInt("to_id", -1), c.get("remark"));
            return "";
        });
        s.route("api/tencent_im/setGiftuid", true, c -> "");
        s.route("api/tencent_im/setRoomNumJob", true, c -> {
            JsonObject to = st.byId(c.getInt("to_id", -1));
            if (to == null) throw ChatServer.fail("用户不存在");
            if (st.blocked(to, c.user)) throw ChatServer.fail("对方已将你拉黑");
            String kind = c.getInt("type", 1) == 2 ? "is_video" : "is_voice";
            if (to.getAsJsonObject("member_charge").get(kind).getAsInt() != 1) throw ChatServer.fail("对方未开启通话");
            JsonObject room = new JsonObject();
            room.addProperty("id", st.nextId());
            room.addProperty("roomNum", 100000 + room.get("id").getAsInt());
            room.addProperty("inviteID", s.newToken());
            room.addProperty("type", c.getInt("type", 1));
            return room;
        });
        s.route("api/tencent_im/getKefu", true, c -> {
            JsonObject kefu = st.byField("is_kefu", "1");
            if (kefu == null) throw ChatServer.fail("暂无客服");
            return st.member(kefu);
        });
        s.route("api/tencent_im/jsRoom", true, c -> "");

        // ----- invitations, team, self-binding -----
        s.route("api/user_info/getInvitation", true, c -> {
            List<JsonObject> invited = ChatServer.filter(st.users, u -> u.get("pid").getAsInt() == c.user.get("id").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject u : invited) data.add(st.member(u));
            JsonObject out = new JsonObject();
            out.addProperty("count", invited.size());
            // What the invitees have recharged (paid orders) and earned (points).
            out.addProperty("chongzhi", ChatServer.filter(new ArrayList<>(st.orders.values()), o -> o.get("type").getAsInt() == 1
                    && o.get("status").getAsInt() == 1 && invited.contains(st.byId(o.get("uid").getAsInt())))
                    .stream().mapToDouble(o -> o.get("price").getAsDouble()).sum());
            out.addProperty("shouyi", ChatServer.filter(st.walletLog, w -> w.get("type").getAsInt() == 2 && w.get("status").getAsInt() == 1
                    && invited.contains(st.byId(w.get("uid").getAsInt()))).stream().mapToDouble(w -> w.get("price").getAsDouble()).sum());
            out.addProperty("money", 0);
            // 1 while the member may still bind an inviter: none yet, and signed up this week.
            out.addProperty("newTime", c.user.get("pid").getAsInt() == 0
                    && ChatServer.now() - c.user.get("create_time").getAsInt() < 7 * 86400 ? 1 : 0);
            out.add("data", data);
            return out;
        });
        s.route("api/user_info/setInvitation", true, c -> {
            invite(st, c.user, c.get("code"));
            return new ChatServer.Said("绑定成功", new JsonObject());
        });
        s.route("api/user_info/is_xwgf", true, c -> {
            // 2 once the code of conduct is accepted, as the invitation page reads it.
            c.user.addProperty("is_xwgf", 2);
            return new JsonObject();
        });
        s.route("api/user_info/getMemberTeama", true, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("zhitui", ChatServer.filter(st.users, u -> u.get("pid").getAsInt() == c.user.get("id").getAsInt()).size());
            out.addProperty("count", team(st, c.user).size());
            return out;
        });
        s.route("api/user_info/getMemberTeam", true, c -> {
            JsonObject out = new JsonObject();
            List<JsonObject> members = teamPage(st, c);
            out.addProperty("chongzhis", 0);
            out.addProperty("fenyongs", 0);
            out.addProperty("count", members.size());
            out.add("data", ChatServer.page(members, c, 20));
            return out;
        });
        s.route("api/user_info/getMemberTeamSousuo", true, c -> ChatServer.page(teamPage(st, c), c, 20));
        s.route("api/user_info/setBinding", true, c -> {
            // The other member by the id that profiles show, or by the account's own id.
            JsonObject other = st.byField("userId", c.get("id"));
            if (other == null) other = st.byId(c.getInt("id", -1));
            if (other == null) throw ChatServer.fail("用户不存在");
            JsonObject bind = new JsonObject();
            bind.addProperty("id", st.nextId());
            bind.addProperty("uid", c.user.get("id").getAsInt());
            bind.addProperty("content", c.get("content"));
            bind.addProperty("j_content", "待审核");
            bind.addProperty("img", c.get("img"));
            bind.add("dmember", st.member(other));
            st.bindings.add(0, bind);
            return "提交成功，请等待审核";
        });
        s.route("api/user_info/bindingList", true, c -> ChatServer.page(
                ChatServer.filter(st.bindings, b -> b.get("uid").getAsInt() == c.user.get("id").getAsInt()), c, 20));

        // ----- wallet and payments (orders stay unpaid; see ChatServer.markPaid) -----
        s.route("api/configure/rechargeMeal", false, c -> st.seedArray("rechargeMeal"));
        s.route("api/configure/memberMeal", false, c -> st.seedArray("memberMeal"));
        s.route("api/sand_pay/order_pay", true, c -> {
            JsonObject meal = find(st.seedArray("rechargeMeal"), c.getInt("pid", -1));
            if (meal == null) throw ChatServer.fail("套餐不存在");
            JsonObject order = order(s, c, 1, meal);
            order.addProperty("coins", meal.get("coins").getAsDouble());
            order.addProperty("give", meal.get("give").getAsDouble());
            JsonObject out = new JsonObject();
            out.addProperty("order_num", order.get("order_num").getAsString());
            out.addProperty("total_amount", meal.get("price").getAsString());
            out.addProperty("pay_type", c.get("pay_type"));
            return out;
        });
        s.route("api/Wallet/setVipOrder", true, c -> {
            JsonObject meal = find(st.seedArray("memberMeal"), c.getInt("pid", -1));
            if (meal == null) throw ChatServer.fail("套餐不存在");
            JsonObject order = order(s, c, 2, meal);
            order.addProperty("day", meal.get("day").getAsInt());
            String num = order.get("order_num").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("order_num", num);
            // WeChat (3) gets the fields of its pay request; Alipay gets the stand-in's web cashier.
            boolean wechat = "3".equals(c.get("pay_type"));
            out.addProperty("web", wechat ? "0" : "1");
            if (wechat) {
                JsonObject req = new JsonObject();
                req.addProperty("prepayid", num);
                req.addProperty("noncestr", s.newToken());
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                out.addProperty("str", req.toString());
            } else {
                out.addProperty("str", s.host() + "pay/" + num);
            }
            return out;
        });
        s.route("api/wallet/getOrderStatus", true, c -> {
            JsonObject order = st.orders.get(c.get("order_num"));
            if (order == null || order.get("uid").getAsInt() != c.user.get("id").getAsInt()) throw ChatServer.fail("订单不存在");
            if (order.get("status").getAsInt() != 1) throw ChatServer.fail("订单未支付");
            return "支付成功";
        });
        s.route("api/Wallet/getWithdrawalAmount", true, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("withdrawal", st.seed.getAsJsonObject("setting").get("withdrawal").getAsString());
            out.add("data", st.seedArray("withdrawalAmount"));
            return out;
        });
        s.route("api/Wallet/setWithdrawal", true, c -> {
            JsonObject amount = find(st.seedArray("withdrawalAmount"), c.getInt("id", -1));
            if (amount == null) throw ChatServer.fail("请选择提现金额");
            if (c.get("account").isEmpty() || c.get("name").isEmpty()) throw ChatServer.fail("请填写提现账号和姓名");
            JsonObject wallet = c.user.getAsJsonObject("wallet");
            double integral = amount.get("integral").getAsDouble();
            if (wallet.get("integral").getAsDouble() < integral) throw ChatServer.fail("可提现积分不足");
            wallet.addProperty("integral", wallet.get("integral").getAsDouble() - integral);
            JsonObject w = new JsonObject();
            w.addProperty("id", st.nextId());
            w.addProperty("uid", c.user.get("id").getAsInt());
            copy(c, w, "account", "name");
            w.addProperty("price", amount.get("price").getAsString());
            w.addProperty("integral", integral);
            // 1 under review, 2 paid out, 3 refused.
            w.addProperty("status", 1);
            w.addProperty("create_time", ChatServer.now());
            st.withdrawals.add(0, w);
            return "提现申请已提交";
        });
        // The statements by tab (type) and direction: status "5" (收入明细) lists what came in (1), "2" what went out.
        s.route("api/Wallet/getWalletSend", true, c -> ChatServer.page(ChatServer.filter(st.walletLog,
                w -> w.get("uid").getAsInt() == c.user.get("id").getAsInt()
                        && (c.get("type").isEmpty() || w.get("type").getAsString().equals(c.get("type")))
                        && (c.get("status").isEmpty() || w.get("status").getAsString().equals("5".equals(c.get("status")) ? "1" : c.get("status")))), c, 20));
        s.route("api/Wallet/getWithdrawal", true, c -> ChatServer.page(ChatServer.filter(st.withdrawals,
                w -> w.get("uid").getAsInt() == c.user.get("id").getAsInt()
                        && (c.get("status").isEmpty() || w.get("status").getAsString().equals(c.get("status")))), c, 20));

        // ----- certification -----
        s.route("api/authentication/setAuthentication", true, c -> {
            if (c.get("img").isEmpty()) throw ChatServer.fail("请上传证件照片");
            c.user.addProperty("id_card_img", c.get("img"));
            c.user.addProperty("authentication", 0);
            return "提交成功，请等待审核";
        });
        s.route("api/authentication/getApiData", true, c -> {
            JsonObject out = new JsonObject();
            out.addProperty("orderNo", s.newToken());
            out.addProperty("faceId", s.newToken());
            out.addProperty("userId", c.user.get("userId").getAsString());
            out.addProperty("nonce", s.newToken());
            out.addProperty("version", "1.0.0");
            out.addProperty("sourcePhotoType", "2");
            c.user.addProperty("face_order", out.get("orderNo").getAsString());
            return out;
        });
        s.route("api/authentication/getApiRe", true, c -> {
            if (!c.user.has("face_order") || !c.user.get("face_order").getAsString().equals(c.get("orderNo"))) {
                throw ChatServer.fail("认证失败");
            }
            return "认证结果已提交";
        });

        // ----- uploads -----
        ChatServer.Handler upload = c -> {
            if (c.files.isEmpty()) throw ChatServer.fail("请选择文件");
            ChatServer.Upload file = c.files.values().iterator().next();
            JsonObject out = new JsonObject();
            out.addProperty("url", s.fileUrl(file.name, file.data));
            return out;
        };
        s.route("api/upload/image", true, upload);
        s.route("api/upload/file", true, upload);
    }

    private static JsonObject login(ChatServer s, JsonObject user) {
        if (user.has("zhuxiao_time")) throw ChatServer.fail("账号已注销");
        String token = s.newToken();
        s.store.tokens.put(token, user);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("mobile", user.has("phone") ? user.get("phone").getAsString() : "");
        out.add("member", s.store.member(user));
        return out;
    }

    private static void copy(Call c, JsonObject into, String... keys) {
        for (String k : keys) {
            if (c.params.containsKey(k)) into.addProperty(k, c.get(k));
        }
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject find(Iterable<?> list, int id) {
        for (Object o : list) {
            JsonObject j = o instanceof JsonElement ? ((JsonElement) o).getAsJsonObject() : (JsonObject) o;
            if (j.has("id") && j.get("id").getAsInt() == id) return j;
        }
        return null;
    }

    private static int count(java.util.Set<String> pairs, String suffix) {
        int n = 0;
        for (String p : pairs) if (p.endsWith(suffix)) n++;
        return n;
    }

    private static JsonArray images(Store st, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject i : st.images) if (i.get("uid").getAsInt() == user.get("id").getAsInt()) out.add(i);
        return out;
    }

    private static JsonArray relations(ChatServer s, Call c, java.util.Set<String> pairs, boolean outgoing) {
        Store st = s.store;
        int me = c.user.get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        for (String p : pairs) {
            String[] ids = p.split(">");
            int from = Integer.parseInt(ids[0]);
            int to = Integer.parseInt(ids[1]);
            if (outgoing && from == me) list.add(relation(st, from, to, st.byId(to)));
            if (!outgoing && to == me) {
                JsonObject r = relation(st, from, to, st.byId(from));
                r.addProperty("is_guanzhu", pairs.contains(me + ">" + from) ? 1 : 0);
                list.add(r);
            }
        }
        return ChatServer.page(list, c, 20);
    }

    private static JsonObject relation(Store st, int uid, int other, JsonObject member) {
        JsonObject r = new JsonObject();
        r.addProperty("id", other);
        r.addProperty("uid", uid);
        r.addProperty("u_uid", other);
        r.addProperty("create_time", ChatServer.now());
        r.add("member", st.member(member));
        return r;
    }

    /** Whether this member has written to that one already (a greeting opens the chat). */
    private static boolean greeted(Store st, JsonObject from, JsonObject to) {
        return !ChatServer.filter(st.messages, m -> m.get("uid").getAsInt() == from.get("id").getAsInt()
                && m.get("to_uid").getAsInt() == to.get("id").getAsInt()).isEmpty();
    }

    private static void invite(Store st, JsonObject user, String code) {
        JsonObject inviter = st.byField("code", code.toUpperCase());
        if (inviter == null || inviter == user) throw ChatServer.fail("邀请码不存在");
        if (user.get("pid").getAsInt() != 0) throw ChatServer.fail("已绑定邀请人");
        user.addProperty("pid", inviter.get("id").getAsInt());
    }

    private static List<JsonObject> team(Store st, JsonObject root) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> level = ChatServer.filter(st.users, u -> u.get("pid").getAsInt() == root.get("id").getAsInt());
        while (!level.isEmpty()) {
            out.addAll(level);
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject u : level) next.addAll(ChatServer.filter(st.users, v -> v.get("pid").getAsInt() == u.get("id").getAsInt()));
            level = next;
        }
        return out;
    }

    private static List<JsonObject> teamPage(Store st, Call c) {
        List<JsonObject> out = new ArrayList<>();
        String search = c.get("userId");
        for (JsonObject u : team(st, c.user)) {
            if (!search.isEmpty() && !u.get("userId").getAsString().equals(search)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", u.get("id").getAsInt());
            m.addProperty("user_id", u.get("userId").getAsString());
            m.addProperty("nickname", u.get("nickname").getAsString());
            m.addProperty("headimg", u.get("headimg").getAsString());
            m.addProperty("member_type", u.get("member_type").getAsInt());
            m.addProperty("create_time", u.get("create_time").getAsInt());
            m.addProperty("sub_user_num", ChatServer.filter(st.users, v -> v.get("pid").getAsInt() == u.get("id").getAsInt()).size());
            m.addProperty("chat_income_total", 0);
            m.addProperty("fencheng_income_total", 0);
            m.addProperty("tuiguang_income_total", 0);
            out.add(m);
        }
        return out;
    }

    private static boolean signedOn(Store st, JsonObject user, String date) {
        for (JsonObject s : st.signs) {
            if (s.get("uid").getAsInt() == user.get("id").getAsInt() && s.get("date").getAsString().equals(date)) return true;
        }
        return false;
    }

    /** 2026-1-5 and 2026-01-05 are one day. */
    private static String normalizeDate(String date) {
        String[] p = date.split("-");
        if (p.length != 3) throw ChatServer.fail("日期格式错误");
        return String.format("%04d-%02d-%02d", parse(p[0], 0), parse(p[1], 0), parse(p[2], 0));
    }

    /** The number of the one-to-one chat between two members (the app reads it as an int). */
    static String cid(Store st, int a, int b) {
        return String.valueOf(st.chats.computeIfAbsent(Math.min(a, b) + "_" + Math.max(a, b), pair -> st.nextId()));
    }

    private static JsonObject message(Store st, JsonObject from, JsonObject to, int type, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", st.nextId());
        msg.addProperty("uid", from.get("id").getAsInt());
        msg.addProperty("to_uid", to.get("id").getAsInt());
        msg.addProperty("type", type);
        msg.addProperty("content", content);
        msg.addProperty("time", ChatServer.now());
        msg.addProperty("isRevoked", 0);
        msg.addProperty("sms_status", 0);
        msg.addProperty("cid", cid(st, from.get("id").getAsInt(), to.get("id").getAsInt()));
        st.messages.add(msg);
        return msg;
    }

    private static String closeness(Store st, JsonObject a, JsonObject b) {
        String cid = cid(st, a.get("id").getAsInt(), b.get("id").getAsInt());
        int n = ChatServer.filter(st.messages, m -> m.get("cid").getAsString().equals(cid)).size();
        return String.valueOf(n);
    }

    private static JsonObject order(ChatServer s, Call c, int type, JsonObject meal) {
        JsonObject order = new JsonObject();
        order.addProperty("order_num", s.newToken());
        order.addProperty("uid", c.user.get("id").getAsInt());
        order.addProperty("type", type);
        order.addProperty("pid", meal.get("id").getAsInt());
        order.addProperty("price", meal.get("price").getAsString());
        order.addProperty("pay_type", c.get("pay_type"));
        order.addProperty("status", 0);
        s.store.orders.put(order.get("order_num").getAsString(), order);
        return order;
    }
}
