/*
 * Request result whose data is a teacher's user name, real name and school name, held in the
 * nested TeacherInfo with getters only.
 */
package com.solrino.module_main.bean;

import com.vcom.lib_base.bean.BaseRequestBean;

public class TeacherInfoResult extends BaseRequestBean<TeacherInfoResult.TeacherInfo> {

    public static class TeacherInfo {
        private String userName;
        private String realName;
        private String schoolName;

        public String getUserName() {
            return userName;
        }

        public String getRealName() {
            return realName;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
