/*
 * Teaching package data: a class hour with its owner's user name and name, and a list of linked
 * resources, each with a name, cover URL and resource URL.
 */
package com.solrino.module_main.bean;

import java.util.List;

/**
 * A teaching package: the class hour it belongs to and the resources linked to it.
 */
public class Shoukebao {
    private ClassHour classHour;
    /**
     * The getter hands out this list itself, not a copy.
     */
    private List<ResItemInfo> linkedResList;

    public ClassHour getClassHour() {
        return classHour;
    }

    public List<ResItemInfo> getLinkedResList() {
        return linkedResList;
    }

    public static class ClassHour {
        private String userName;
        private String name;

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * RecommentResult reuses this type for recommended public resources.
     */
    public static class ResItemInfo {
        private String resName;
        private String coverUrl;
        private String resUrl;

        public String getResName() {
            return resName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getResUrl() {
            return resUrl;
        }
    }
}
