/*
 * Declares the home screen's Retrofit calls. Each call's Domain-Name header picks a host
 * registered with RetrofitManager.putDomain: a picture list from cvfsvcomyf_url, getShoukebao and
 * getPublicResources from centeryf_url, and app info from yx_app_cfg_url.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HomeInfoApi {

    @GET("/A01/A01043/A01043009/list.json")
    @Headers("Domain-Name: cvfsvcomyf_url")
    Observable<PicInfoList> getPicInfoList();

    @GET("/appnode/queryClassHourPackByUserName")
    @Headers("Domain-Name: centeryf_url")
    Observable<ShoukebaoResult> getShoukebao();

    @GET("/appnode/publicResInfo")
    @Headers("Domain-Name: centeryf_url")
    Observable<RecommentResult> getPublicResources();

    /**
     * The query values are fixed in the path, so every call requests the same usertype, areacode
     * and grade.
     */
    @GET("/yx_app_cfg/data.php?usertype=2&areacode=1.1.1&grade=0001")
    @Headers("Domain-Name: yx_app_cfg_url")
    Observable<AppInfo> getAppInfo();
}
