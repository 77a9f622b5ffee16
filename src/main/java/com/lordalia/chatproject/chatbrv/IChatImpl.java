package com.lordalia.chatproject.chatbrv;

import com.lordalia.chatproject.entity.MemberBean;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;

/**
 * Host contract the chat UI calls to send messages and to read the two participants of the
 * conversation.
 */
public interface IChatImpl {
    /**
     * 发送消息
     * @param type ChatEntity中val type;
     * @param text 发送内容
     * @param bundle 工具栏所需额外参数
     */
    void sendMsg(int type, String text, ChatParams bundle);

    /**
     * 发送所需的多媒体文件（语音 图片 视频等）
     * @param data  {@link  ChatMultiItemEntity}
     */
    void sendFileMsg(ChatMultiItemEntity data);

    /**
     * 从用户 个人信息中获取
     */
    UserInfoUserInfoBean getOwnMemberData();

    /**
     * 获取对方用户
     */
    MemberBean getOtherMemberData();
}
