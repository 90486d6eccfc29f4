package com.vcom.lib_base.bean;

/**
 * The signed-in user as the login module caches it under "user_info".
 */
public class CacheUserInfo {
    private String userName;
    private String realName;
    private String bizUserName;
    private String phone;
    /** "parent" for a parent; other values for teachers and students. */
    private String userType;
    private String token_type;
    private String accessToken;
    private String studyStageCode;
    private String gradeCode;

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getBizUserName() {
        return bizUserName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getStudyStageCode() {
        return studyStageCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }
}
