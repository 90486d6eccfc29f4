/*
 * Declares the portal_url calls for a user's stage, grade and term: a GET for the available list,
 * a POST that stores the chosen entry, and a GET that reads it back. Every call takes the complete
 * Authorization header value and wraps its reply in BaseUserResponse. The POST body is a flat
 * string map sent with a JSON content type, and StageRepositoryImpl fills its keys as
 * studyStageCode, gradeCode and termCode.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.vcom.lib_base.bean.BaseUserResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The choice GET and POST share one path and differ only by HTTP method.
 */
public interface StageGradeApi {

    /**
     * 查询学段年级学期列表
     *
     * @url /gw/ucsapi/isch-c/v1/user/stage/grade/sch
     */
    @GET("/gw/ucsapi/isch-c/v1/user/stage/grade/sch")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<BaseUserResponse<List<StageInfoBean>>> getStageGrades(@Header("Authorization") String authorization);

    /**
     * 用户学段年级学期选择设置
     *
     * @url /gw/ucsapi/isch-c/v1/user/stage/grade/choice
     * @param stageInfoBean 学段年级学期
     */
    @POST("/gw/ucsapi/isch-c/v1/user/stage/grade/choice")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<BaseUserResponse<String>> postStageChoice(@Header("Authorization") String authorization, @Body HashMap<String, String> stageInfoBean);


    /**
     * 用户学段年级学期查询
     *
     * @url /gw/ucsapi/isch-c/v1/user/stage/grade/choice
     */
    @GET("/gw/ucsapi/isch-c/v1/user/stage/grade/choice")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<BaseUserResponse<CacheStageInfoBean>> getStageChoice(@Header("Authorization") String authorization);
}
