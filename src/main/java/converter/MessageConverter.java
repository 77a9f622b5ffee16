package converter;

import com.google.gson.Gson;
import com.lordalia.chatproject.chatbrv.ChatIMEntity;
import com.lordalia.chatproject.chatbrv.ChatMultiItemEntity;
import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.UserInfoBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

/**
 * Between a chat row and the message that IM carries: fields of the same name go across (the IM
 * payload calls the sender's profile memberData and the other party to_id, the row calls them member
 * and to_uid), and a user's profile becomes the member shown beside a message.
 */
public final class MessageConverter {
    /**
     * Gson instances are thread-safe, so one is shared by all calls.
     */
    private static final Gson GSON = new Gson();

    private MessageConverter() {
    }

    public static ChatMultiItemEntity toMultiItemEntity(ChatIMEntity message) {
        // The JSON round trip copies only fields whose JSON names match. The rest stay at their
        // defaults until set below.
        ChatMultiItemEntity entity = GSON.fromJson(GSON.toJson(message), ChatMultiItemEntity.class);
        entity.setMember(message.getMemberData());
        entity.setTo_uid(message.getTo_id());
        return entity;
    }

    public static ChatIMEntity toChatIMEntity(ChatMultiItemEntity entity) {
        ChatIMEntity message = GSON.fromJson(GSON.toJson(entity), ChatIMEntity.class);
        message.setMemberData(entity.getMember());
        message.setTo_id(entity.getTo_uid());
        return message;
    }

    public static MemberBean toMemberBean(UserInfoBean user) {
        MemberBean member = new MemberBean();
        member.setId(user.getId());
        member.setNickname(user.getNickname());
        member.setHeadimg(user.getHeadimg());
        // A null sex or vip flag becomes 0.
        member.setSex(user.getSex() == null ? 0 : user.getSex());
        member.setIs_vip(user.getIs_vip() == null ? 0 : user.getIs_vip());
        return member;
    }

    public static MemberBean toMemberBean(UserInfoUserInfoBean user) {
        MemberBean member = new MemberBean();
        member.setId(user.getId());
        member.setNickname(user.getNickname());
        member.setHeadimg(user.getHeadimg());
        // Copied as they are, with no null default as in the other overload.
        member.setSex(user.getSex());
        member.setIs_vip(user.getIs_vip());
        return member;
    }
}
