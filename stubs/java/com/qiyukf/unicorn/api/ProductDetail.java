// Stands in for QiYu's ProductDetail (com.qiyukf.unicorn.api): the product card sent into a chat.
package com.qiyukf.unicorn.api;

import java.util.List;

public class ProductDetail {
    private String title;
    private String desc;
    private String note;
    private String picture;
    private int show;
    private List<Tag> tags;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicture() {
        return picture;
    }

    /** A label button shown on the card. */
    public static class Tag {
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        /** 1: the card is shown to the visitor too. */
        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setTags(List<Tag> tags) {
            detail.tags = tags;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
