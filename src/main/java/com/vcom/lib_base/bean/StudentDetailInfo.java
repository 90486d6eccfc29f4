/*
 * Holds a student's school id, exposed only through its getter.
 */
package com.vcom.lib_base.bean;

public class StudentDetailInfo {
    private String schoolId;

    public String getSchoolId() {
        return schoolId;
    }
}
