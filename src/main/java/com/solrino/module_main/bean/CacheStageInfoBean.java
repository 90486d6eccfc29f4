package com.solrino.module_main.bean;

/**
 * The stage choice the server keeps for the user.
 */
public class CacheStageInfoBean {
    private String studyStageCode;
    private String gradeCode;
    private String termCode;

    public String getStudyStageCode() {
        return studyStageCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getTermCode() {
        return termCode;
    }
}
