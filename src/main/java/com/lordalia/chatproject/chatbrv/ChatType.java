package com.lordalia.chatproject.chatbrv;

/**
 * 聊天消息类型：
 * EMPTY    -单纯的 文本 图片、视频 ,语音通话，视频通话消息
 * TEXT     -文本消息
 * PicVideo -图片、视频消息
 * Voice    -语音消息 ,语音灰色框
 * Gift     -礼物消息
 * VoiceCall-语音通话
 * VideoCall-视频通话
 * MoneyHint-账号余额不足提示
 * Warning  -敏感字词
 * HeadClick-头像点击
 * SendClick-DealBack点击
 */
public class ChatType {
    /**
     * Type codes match the numbers listed on ChatParams.type, so the two must change together.
     * HeadClick and SendClick (10, 11) are click events, not message types.
     */
    public static final int EMPTY = -1;
    public static final int TEXT = 0;
    public static final int PicVideo = 1;
    public static final int Voice = 2;
    public static final int Gift = 3;
    public static final int VoiceCall = 4;
    public static final int VideoCall = 5;
    public static final int MoneyHint = 6;
    public static final int Warning = 7;
    public static final int HeadClick = 10;
    public static final int SendClick = 11;
}
