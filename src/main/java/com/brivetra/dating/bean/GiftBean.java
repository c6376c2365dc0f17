/*
 * Describes the gift panel as nested lists, where each ListBeanX is a named category holding
 * ListBean gifts. Gift price and count also arrive as Strings, so any arithmetic needs parsing
 * first.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * Gift panel: categories of gifts, the recharge page and the balance (a decimal string).
 */
public class GiftBean {

    private List<ListBeanX> list;
    private String top_up_url;
    private String balance;
    private int show_more;

    public List<ListBeanX> getList() {
        return list;
    }

    public String getTop_up_url() {
        return top_up_url;
    }

    public String getBalance() {
        return balance;
    }

    public int getShow_more() {
        return show_more;
    }

    /**
     * One category: category_name labels it and list holds its gifts in the order received.
     */
    public static class ListBeanX {

        private String category_name;
        private List<ListBean> list;

        public String getCategory_name() {
            return category_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int gift_id;
            private String image;
            private String name;
            /**
             * price is text, so comparing prices needs both parsed to numbers; as strings "12.50"
             * sorts before "3".
             */
            private String price;
            private String hint;
            private String count;

            public int getGift_id() {
                return gift_id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getHint() {
                return hint;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
