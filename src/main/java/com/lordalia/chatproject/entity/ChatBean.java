/*
 * Holds a count and a list of DataDTO rows. Each row pairs plain Integer and String fields with a
 * MemberBean reference and an SmsBean reference. Every method is a bare getter or setter, so
 * values are stored as given, nothing is validated and unset fields read null. Neither class here
 * implements Serializable, unlike the envelope types in BaseBean.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

public class ChatBean {

    /**
     * This count is separate from the msgCount on each DataDTO row. Nothing sums the rows into it,
     * so the two values are only as consistent as the caller makes them.
     */
    private Integer msgCount;
    /**
     * This is null until setData runs, so iterate only after a null check. getData returns this
     * same list object, so adding or removing through it changes the bean.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public Integer getMsgCount() {
        return msgCount;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * This is a different type from BaseBean.DataDTO even though both are named DataDTO. Outside
     * their outer classes, refer to them as ChatBean.DataDTO and BaseBean.DataDTO.
     */
    public static class DataDTO {

        private Integer id;
        private Integer uid;
        private String remark;
        private Integer uids;
        /**
         * uid and uids each have a matching _del Integer. The bean keeps all four independently,
         * and setting one of a pair never changes the other.
         */
        private Integer uids_del;
        private Integer uid_del;
        private Integer last_time;
        private Integer create_time;
        private String close;
        private MemberBean memberData;
        private SmsBean lastMsg;
        private Integer msgCount;
        /**
         * isPinned is an Integer, not a boolean, so getIsPinned() == 1 throws NullPointerException
         * when it was never set.
         */
        private Integer isPinned;

        public String getClose() {
            return close;
        }

        public Integer getCreate_time() {
            return create_time;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsPinned() {
            return isPinned;
        }

        public SmsBean getLastMsg() {
            return lastMsg;
        }

        public Integer getLast_time() {
            return last_time;
        }

        public MemberBean getMemberData() {
            return memberData;
        }

        public Integer getMsgCount() {
            return msgCount;
        }

        public String getRemark() {
            return remark;
        }

        public Integer getUid() {
            return uid;
        }

        public Integer getUid_del() {
            return uid_del;
        }

        public Integer getUids() {
            return uids;
        }

        public Integer getUids_del() {
            return uids_del;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public void setCreate_time(Integer create_time) {
            this.create_time = create_time;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPinned(Integer isPinned) {
            this.isPinned = isPinned;
        }

        public void setLastMsg(SmsBean lastMsg) {
            this.lastMsg = lastMsg;
        }

        public void setLast_time(Integer last_time) {
            this.last_time = last_time;
        }

        public void setMemberData(MemberBean memberData) {
            this.memberData = memberData;
        }

        public void setMsgCount(Integer msgCount) {
            this.msgCount = msgCount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
        }

        public void setUid_del(Integer uid_del) {
            this.uid_del = uid_del;
        }

        public void setUids(Integer uids) {
            this.uids = uids;
        }

        public void setUids_del(Integer uids_del) {
            this.uids_del = uids_del;
        }
    }
}
