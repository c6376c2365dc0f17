/*
 * Models a feed page, with say_hi holding greeting texts and list holding the rows. Each ListBeanX
 * reports its item_type through getItemType, which lets a multi-type adapter built on
 * MultiItemEntity pick a layout per row. A row may nest a list of ListBean entries and a
 * ShareInfoBean. Only praise, is_like and is_followed have setters, so they are the only fields
 * that can change after parsing.
 */
package com.brivetra.dating.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of posts plus the quick greetings for SayHelloDialog.
 */
public class DynamicBean {

    /**
     * Null, not empty, when the answer omits the key, so check before use.
     */
    private List<String> say_hi;
    private List<ListBeanX> list;

    public List<String> getSay_hi() {
        return say_hi;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One feed row; getItemType hands the adapter item_type with no check, so a value outside the
     * listed types reaches it unchanged.
     */
    public static class ListBeanX implements MultiItemEntity {

        // 1 one image, 2 three-column images, 3 video, 4 recommended users, 5 banner, 6 two-column images
        private int item_type;
        private int user_id;
        private int blog_id;
        private String created_at;
        private int status;
        private String avatar;
        private String nickname;
        private int sex;
        private String age;
        private String content;
        private int praise;
        private int is_like;
        private int is_followed;
        private String video_url;
        private String img;
        private String url;
        /**
         * Image rows read url from these entries, and the recommended-user row reads avatar,
         * nickname and user_id; an entry keeps Java defaults (null, 0) for keys the answer leaves
         * out.
         */
        private List<ListBean> list;
        private ShareInfoBean share_info;

        public int getUser_id() {
            return user_id;
        }

        public int getBlog_id() {
            return blog_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getContent() {
            return content;
        }

        public int getPraise() {
            return praise;
        }

        /**
         * setPraise and setIs_like are independent, so a caller flipping is_like from 0 to 1 with
         * praise 7 must also set praise to 8 itself.
         */
        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * A missing item_type leaves the int at 0, which matches none of the listed types.
         */
        @Override
        public int getItemType() {
            return item_type;
        }

        /**
         * An image of the post, or a recommended user (type 4).
         */
        public static class ListBean implements Serializable {

            private String url;
            private String avatar;
            private String nickname;
            private int user_id;

            public String getUrl() {
                return url;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUser_id() {
                return user_id;
            }
        }

        /**
         * Serializable like ListBean; its fields are all Strings, so the whole object serializes.
         */
        public static class ShareInfoBean implements Serializable {

            private String title;
            private String content;
            /**
             * The answer's key url is mapped onto urlX by this annotation, so renaming the field
             * is harmless but changing the annotation breaks the mapping.
             */
            @SerializedName("url")
            private String urlX;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrlX() {
                return urlX;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
