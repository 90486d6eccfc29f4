/*
 * Declares two RxJava requests wrapped in BaseRequestBean: reading the audit data, and
 * remindParent, whose reply carries a string.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.AuditDataBean;
import com.vcom.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

public interface ParentAuditContract {
    Observable<BaseRequestBean<AuditDataBean>> getAuditInfo();

    Observable<BaseRequestBean<String>> remindParent();
}
