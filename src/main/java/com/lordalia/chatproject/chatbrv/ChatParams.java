/*
 * Mutable holder for one chat message's payload, covering text, media, gift and voice data along
 * with a type code and uid. Every field is read and written through plain getters and setters that
 * run no checks, so callers fill in only the fields their message type uses.
 */
package com.lordalia.chatproject.chatbrv;

public class ChatParams {
    /**
     * 对话消息类型：
     * 0 - 文本
     * 1 - 图片/视频
     * 2 - 音频
     * 3 - 礼物（语音、视频）
     * 4 - 语音
     * 5 - 视频
     * 6 - 账户钻石不足
     * 7 - 涉及敏感关键词
     * -1 - 自定义类型为空
     */
    private int type;

    /**
     * 文本
     */
    private String content;

    /**
     * 图片/视频 文件地址
     */
    private String url;

    /**
     * 礼物id
     */
    private int giftId = 0;

    /**
     * 礼物svga地址
     */
    private String giftSvga;

    /**
     * 礼物图片地址
     */
    private String giftImage;

    /**
     * 赠送礼物数量 默认 1
     */
    private int giftNum = 1;

    /**
     * 发送音频文件 播放时长
     */
    private String voiceTime;

    /**
     * 扩展数据
     */
    private String extraData;

    /**
     * 获取当前消息 后台定义的用户uid
     */
    private String uid;

    /************* getter ,setter *************/
    public String getContent() {
        return content;
    }
    public String getExtraData() {
        return extraData;
    }
    /**
     * Returns 0 until setGiftId is called, because the field starts at 0.
     */
    public int getGiftId() {
        return giftId;
    }
    public String getGiftImage() {
        return giftImage;
    }
    public int getGiftNum() {
        return giftNum;
    }
    public String getGiftSvga() {
        return giftSvga;
    }
    /**
     * Returns 0 when setType was never called, which the type codes above treat as a text message.
     */
    public int getType() {
        return type;
    }
    public String getUid() {
        return uid;
    }
    public String getUrl() {
        return url;
    }
    public String getVoiceTime() {
        return voiceTime;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }
    /**
     * There is no range check: zero or negative counts are stored as given and replace the
     * starting value.
     */
    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
    public void setGiftSvga(String giftSvga) {
        this.giftSvga = giftSvga;
    }
    /**
     * Any int is accepted, including values outside the codes listed on the field.
     */
    public void setType(int type) {
        this.type = type;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }
}
