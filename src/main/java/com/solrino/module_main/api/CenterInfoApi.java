/*
 * Declares three Retrofit GET calls routed to the host registered under the centeryf_url key:
 * columns, teacher info, and an all-info reply left as a raw ResponseBody for the caller to parse.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface CenterInfoApi {

    @GET("/appnode/columns")
    @Headers("Domain-Name: centeryf_url")
    Observable<ColumnInfosResult> getColumns();


    @GET("/appnode/userInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<TeacherInfoResult> getTeacherInfo();

    @GET("/appnode/allInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<ResponseBody> getAllInfo();
}
