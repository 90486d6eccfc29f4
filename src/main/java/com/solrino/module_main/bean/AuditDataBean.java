package com.solrino.module_main.bean;

/**
 * A parent's audit by the school: 0 waiting, 1 passed, 2 refused.
 */
public class AuditDataBean {
    private int auditStatus;
    private String studentName;

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getStudentName() {
        return studentName;
    }
}
