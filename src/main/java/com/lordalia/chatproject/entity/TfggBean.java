/*
 * Has no members of its own. Its static nested TeamPageData carries two int counters, count and
 * zhitui, both 0 until set.
 */
package com.lordalia.chatproject.entity;

public class TfggBean {

    public static class TeamPageData {
        private int count;
        private int zhitui;

        public int getCount() {
            return count;
        }

        public int getZhitui() {
            return zhitui;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setZhitui(int zhitui) {
            this.zhitui = zhitui;
        }
    }

}
