/*
 * Declares two portal_url calls about parent audit: a POST that sends a reminder and a GET that
 * fetches audit data. Both wrap their result in BaseRequestBean.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.AuditDataBean;
import com.vcom.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method takes the complete Authorization header value. ParentAuditRepository calls them only
 * with a non-empty token.
 */
public interface ParentAuditApi {

    /**
     * /gw/ucsapi/sch/util_audit/remind
     */
    @Headers({"Domain-Name: portal_url", "Content-Type: application/x-www-form-urlencoded"})
    @POST("/gw/ucsapi/sch/util_audit/remind")
    Observable<BaseRequestBean<String>> remindParent(@Header("Authorization") String authorization);

    /**
     * /gw/ucsapi/sch/student/parent/audit
     * */
    @GET("/gw/ucsapi/sch/student/parent/audit")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<BaseRequestBean<AuditDataBean>> getParentAudit(@Header("Authorization") String authorization);
}
