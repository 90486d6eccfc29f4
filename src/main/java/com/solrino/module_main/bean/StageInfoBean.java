package com.solrino.module_main.bean;

import java.util.List;

/**
 * A study stage with its grades and terms. A senior stage has no terms to pick.
 */
public class StageInfoBean {
    private String studyStageCode;
    private String studyStageName;
    private boolean seniorStage;
    private List<Item> grades;
    private List<Item> terms;

    public String getStudyStageCode() {
        return studyStageCode;
    }

    public String getStudyStageName() {
        return studyStageName;
    }

    public boolean isSeniorStage() {
        return seniorStage;
    }

    public List<Item> getGrades() {
        return grades;
    }

    public List<Item> getTerms() {
        return terms;
    }

    /** A grade or a term: its code and name. */
    public static class Item {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
