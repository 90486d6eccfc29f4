/*
 * Holds one parent account string, exposed only through its getter.
 */
package com.vcom.lib_base.bean;

public class ParentDetailInfo {
    private String parentAccount;

    public String getParentAccount() {
        return parentAccount;
    }
}
