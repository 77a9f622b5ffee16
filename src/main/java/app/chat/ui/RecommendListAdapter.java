/*
 * Binds HomeListItemBean rows of two layouts in a BaseMultiItemQuickAdapter. View type 1 is a
 * detailed card with tags, signature and an online dot; type 2 is a compact card with avatar,
 * name, chat button and online dot. For each row, convert looks up every required child view,
 * throws if one is missing, fills the views from the bean and installs debounced click listeners
 * that carry the current bean. The head listeners and RecommendItemClickListener read
 * chatClickListener or headClickListener only when clicked.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.view.OnViewClickListener;
import com.lordalia.chatproject.view.TfNickName;
import com.lihang.ShadowLayout;

import java.util.List;

import LogUtils.Logger2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import viewutil.BindingUtils;
import ui.holder.RecommendItemHolder;
import app.helper.AppUtils;
import app.helper.DebouncedClickListener;
import app.helper.ImageLoader;
import app.helper.TabUtils;
import ui.binding.ShadowCardBinding;

public final class RecommendListAdapter extends BaseMultiItemQuickAdapter<HomeListItemBean, BaseViewHolder> {
    // 负责处理各类点击事件的回调函数
    public OnViewClickListener<HomeListItemBean> chatClickListener;  // 聊天按钮点击回调
    /**
     * Both callback fields may stay null; HeadClickListener, RecommendItemClickListener and
     * DialogOrItemClickListener check for null before calling them.
     */
    public OnViewClickListener<HomeListItemBean> headClickListener;  // 头像点击回调

    /**
     * 构造函数：初始化适配器并注册两种视图类型
     * 
     * @param data 用户数据列表
     */
    public RecommendListAdapter(List data) {
        // BRVAH picks the layout from each item's getItemType, so beans must report 1 or 2 to
        // match the two addItemType registrations below.
        super(data);
        // 注册类型1的布局
        addItemType(1, R.layout.frag_home_list_nearby_item);
        // 注册类型2的布局
        addItemType(2, R.layout.frag_home_list_nearby_item_2);
    }

    /**
     * 绑定数据到视图
     * 根据不同的视图类型查找不同布局中的控件并绑定数据
     * 
     * @param baseViewHolder 视图持有者
     * @param item 当前项的数据
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, HomeListItemBean item) {
        // 将数据对象转换为HomeListItemBean类型
        HomeListItemBean homeListItemBean = (HomeListItemBean) item;
        // 获取当前项的视图类型
        int itemViewType = baseViewHolder.getItemViewType();
        // 类型1：详细信息型
        if (itemViewType == 1) {
            // 1. 逐个查找布局中的视图，缺失时抛出异常
            View frag_recommend_list_image_head = baseViewHolder.itemView;
            // i always holds the ID being looked up. When a lookup returns null, the nested ifs
            // fall through with i unchanged, so the exception after them names the first missing
            // view; for example, a layout without the job tag reports
            // frag_recommend_list_tv_tag_job.
            int i = R.id.frag_recommend_list_image_head;
            ImageView head = (ImageView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
            if (head != null) {
                i = R.id.frag_recommend_list_tv_autograph;
                TextView autograph = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                if (autograph != null) {
                    i = R.id.frag_recommend_list_tv_chatup;
                    TextView chatUp = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                    if (chatUp != null) {
                        i = R.id.frag_recommend_list_tv_name;
                        // name is a TfNickName whose setText also takes a VIP flag, which is true
                        // only when is_vip is 1.
                        TfNickName name = (TfNickName) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                        if (name != null) {
                            i = R.id.frag_recommend_list_tv_tag_age;
                            TextView age = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                            if (age != null) {
                                i = R.id.frag_recommend_list_tv_tag_height;
                                TextView height = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                if (height != null) {
                                    i = R.id.frag_recommend_list_tv_tag_job;
                                    TextView job = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                    if (job != null) {
                                        i = R.id.frag_recommend_list_tv_tag_real;
                                        TextView real = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                        if (real != null) {
                                            i = R.id.img_vip;
                                            ImageView vip = (ImageView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                            if (vip != null) {
                                                i = R.id.tv_tag_lv;
                                                TextView tvTagLv = (TextView) BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                                if (tvTagLv != null) {
                                                    i = R.id.view_online;
                                                    View online = BindingUtils.findChildViewById(i, frag_recommend_list_image_head);
                                                    // This point is reached only when all eleven child
                                                    // views exist; the root itself is cast to
                                                    // ShadowLayout when the holder is built.
                                                    if (online != null) {
                                                        // 创建一个包含所有视图引用的持有者对象，便于后续访问
                                                        RecommendItemHolder recommendItemHolder = new RecommendItemHolder(
                                                                (ShadowLayout) frag_recommend_list_image_head, head, autograph, chatUp, name, age, height, job, real, vip, tvTagLv, online);

                                                        // 2. 使用工具类加载图片
                                                        ImageLoader.loadPlain(head.getContext(), homeListItemBean.getHeadimg(), head);

                                                        // 3. 设置视图内容
                                                        name.setText(homeListItemBean.getNickname(), homeListItemBean.getIs_vip() == 1);
                                                        // 使用工具类计算年龄
                                                        int age1 = AppUtils.calculateAge(String.valueOf(homeListItemBean.getYear()), homeListItemBean.getMonth(), homeListItemBean.getDay());
                                                        // 根据merge标识显示或隐藏标签
                                                        if (TextUtils.isEmpty(homeListItemBean.getMerge())) {
                                                            // An empty or null merge value hides the real tag;
                                                            // the else branch makes it visible again on recycled
                                                            // rows that had hidden it.
                                                            real.setVisibility(View.GONE);
                                                        } else {
                                                            real.setVisibility(View.VISIBLE);
                                                        }

                                                        // 使用工具类设置各项信息
                                                        if (homeListItemBean.getMember_info().getHeight() != 0) {
                                                            // A height of 0 hides the tag, so a recycled row
                                                            // does not keep the previous item's height.
                                                            TabUtils.setTextOrHide(height, homeListItemBean.getMember_info().getHeight() + "cm");
                                                        } else {
                                                            height.setVisibility(View.GONE);
                                                        }
                                                        // The age comes from AppUtils.calculateAge, using
                                                        // the year converted to a string plus the month and
                                                        // day, with the unit label appended.
                                                        TabUtils.setTextOrHide(age, age1 + "岁");
                                                        TabUtils.setTextOrHide(job, homeListItemBean.getMember_info().getOccupation());
                                                        // The online dot shows only when privacy on_line is
                                                        // 0 and is_zaixian is 2; any other pair, such as 1
                                                        // and 2, hides it.
                                                        online.setVisibility(homeListItemBean.getPrivacy().getOn_line() == 0 && homeListItemBean.getIs_zaixian() == 2 ? View.VISIBLE : View.GONE);
                                                        // The signature is set unconditionally, so an empty
                                                        // value clears text left over from a recycled row.
                                                        autograph.setText(homeListItemBean.getMember_info().getAutograph());
                                                        // gift_log 0 shows the greeting label and every
                                                        // other value the private-chat label; type-2 rows
                                                        // use the same rule.
                                                        chatUp.setText(homeListItemBean.getGift_log() == 0 ? "搭讪" : "私聊");

                                                        // 4. 设置点击事件监听器
                                                        // 头像点击事件
                                                        DebouncedClickListener debouncedListener = new DebouncedClickListener(
                                                                new HeadClickListener(this, recommendItemHolder, homeListItemBean)
                                                        );
                                                        // A new listener is set on every bind, replacing the
                                                        // one from the row's previous item, so a recycled
                                                        // view never reports an old bean.
                                                        head.setOnClickListener(debouncedListener);
                                                        // 搭讪按钮点击事件 - 使用操作类型1
                                                        DebouncedClickListener actionClickListener = new DebouncedClickListener(
                                                                new ActionClickListener2(this, recommendItemHolder, homeListItemBean, 1)
                                                        );
                                                        // The chat button goes through ActionClickListener2
                                                        // with action 1 rather than
                                                        // RecommendItemClickListener, which type-2 rows use.
                                                        chatUp.setOnClickListener(actionClickListener);
                                                        // Logging comes after all listeners are set, so a
                                                        // logged row was fully bound.
                                                        Logger2.log("setView1",baseViewHolder.getItemViewType()+"" );

                                                        // Returning here skips the missing-view exception
                                                        // below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failed ID into its resource name for the message, and the
            // exception aborts binding of this row.
            String resourceName = frag_recommend_list_image_head.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // 类型2：简洁型
        else if (itemViewType == 2) {
            // 逐个查找布局中的视图
            View view = baseViewHolder.itemView;
            // Type 2 uses the same fall-through scheme as type 1, with i naming the first of the
            // four lookups that returned null; any view type other than 1 or 2 leaves the row
            // unbound.
            int i = R.id.iv_head;
            ImageView iv_head = (ImageView) BindingUtils.findChildViewById(i, view);
            if (iv_head != null) {
                // The root must be a ShadowLayout or this cast throws ClassCastException; it is
                // cast only after the head view is found.
                ShadowLayout shadowLayout = (ShadowLayout) view;
                i = R.id.tv_chatup;
                TextView tv_chatup = (TextView) BindingUtils.findChildViewById(i, view);
                if (tv_chatup != null) {
                    i = R.id.tv_name;
                    TfNickName userName = (TfNickName) BindingUtils.findChildViewById(i, view);
                    if (userName != null) {
                        i = R.id.view_online;
                        View view_lv = BindingUtils.findChildViewById(i, view);
                        if (view_lv != null) {
                            // 创建视图绑定对象
                            ShadowCardBinding holder = new ShadowCardBinding(
                                    shadowLayout, iv_head, tv_chatup, userName, view_lv);
                            // 使用工具类加载图片
                            ImageLoader.loadPlain(iv_head.getContext(), homeListItemBean.getHeadimg(), iv_head);

                            // 设置昵称和按钮文字
                            userName.setText(homeListItemBean.getNickname(), homeListItemBean.getIs_vip() == 1);
                            tv_chatup.setText(homeListItemBean.getGift_log() == 0 ? "搭讪" : "私聊");

                            // 头像点击事件
                            DebouncedClickListener debouncedHeadClick = new DebouncedClickListener(
                                    new DialogOrItemClickListener(this, holder, homeListItemBean, 0)
                            );
                            // DialogOrItemClickListener in mode 0 sends the avatar click to
                            // headClickListener with the binding's head view, matching what
                            // HeadClickListener does for type-1 rows.
                            iv_head.setOnClickListener(debouncedHeadClick);
                            // 搭讪按钮点击事件
                            DebouncedClickListener debouncedChatClick = new DebouncedClickListener(
                                    new RecommendItemClickListener(this, holder, homeListItemBean)
                            );
                            // RecommendItemClickListener sends this button's clicks to
                            // chatClickListener with the nickname view as the anchor.
                            tv_chatup.setOnClickListener(debouncedChatClick);
                            // 显示在线状态
                            view_lv.setVisibility(homeListItemBean.getIs_zaixian() == 2 ? View.VISIBLE : View.GONE);
                            // Logs the bound view type under a tag specific to this layout.
                            Logger2.log("setView2",baseViewHolder.getItemViewType()+"" );

                            // Returning here skips the exception below; unlike type 1, the online
                            // dot depends only on is_zaixian.
                            return;
                        }
                    }
                }
            }
            // The thrown NullPointerException carries the missing resource name; for example, it
            // ends in tv_name when that lookup failed.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
