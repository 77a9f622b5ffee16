/*
 * Mirrors the home-page answer as three parts that are read only through getters: the banner list,
 * the emoji catalogue and the announcement. The catalogue sits inside a wrapper whose data holds
 * the groups, and each group holds its own emoji list. The announcement's text sits inside its own
 * wrapper object, so the nested shape of the answer maps onto these fields one by one.
 */
package com.lordalia.chatproject.entity;

import java.util.List;

/** api/index/indexData: the home banners, the animated emoji catalogue and the announcement. */
public class IndexDataBean {
    private List<BannerBean> banner;
    private GetExpressionsDTO getExpressions;
    private ContentDTO content;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public GetExpressionsDTO getGetExpressions() {
        return getExpressions;
    }

    public ContentDTO getContent() {
        return content;
    }

    /**
     * A wrapper whose only field, data, holds the emoji groups.
     */
    public static class GetExpressionsDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /** One emoji group: its tab picture and its emojis. */
        public static class DataDTO {
            private String img;
            private List<AnimEmojiBean> data;

            public String getImg() {
                return img;
            }

            public List<AnimEmojiBean> getData() {
                return data;
            }
        }
    }

    public static class ContentDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
