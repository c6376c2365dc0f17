/*
 * One class serves three lists; each entry fills only its own keys and leaves the others at null.
 * A country entry holds ProvinceBean items, each holding CityBean items, which gives a country,
 * province, city tree. A work entry may hold a flat IndustryBean list, and a phone-code entry
 * fills code. All members are read-only.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * An entry of the bundled JSON lists: area_<lang>.json (country, province, city), work_<lang>.json
 * (job, industry) and the phone area codes (code).
 */
public class JsonBean {

    private int id;
    private String name;
    private String code;
    /**
     * Null rather than empty when an entry has no such key, so check before iterating.
     */
    private List<ProvinceBean> province;
    private List<IndustryBean> industry;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public static class ProvinceBean {

        private int id;
        private String name;
        private List<CityBean> city;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * Leaf of the tree: only id and name, with no further nesting.
         */
        public static class CityBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class IndustryBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
