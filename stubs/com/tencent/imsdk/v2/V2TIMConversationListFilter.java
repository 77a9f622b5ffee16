// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native code cannot load here: see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    long markType;

    /** Only conversations that carry this mark; 0 takes all. */
    public void setMarkType(long markType) {
        this.markType = markType;
    }
}
