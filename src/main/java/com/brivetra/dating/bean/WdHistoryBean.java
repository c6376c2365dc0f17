/*
 * Wraps the list of withdrawal records, and each HistoryBean is read-only.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * Withdrawal history.
 */
public class WdHistoryBean {

    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class HistoryBean {

        private String goods_name;
        /**
         * product_credits and submit_time are kept as text, not parsed into numbers or dates.
         */
        private String product_credits;
        /**
         * failed_reason pairs with status 2; when the key is absent it stays null.
         */
        private String failed_reason;
        private String submit_time;
        // 0 pending, 1 done, 2 failed
        private int status;

        public String getGoods_name() {
            return goods_name;
        }

        public String getProduct_credits() {
            return product_credits;
        }

        public String getFailed_reason() {
            return failed_reason;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
