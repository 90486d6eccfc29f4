package com.solrino.module_main.data.api;

import com.vcom.lib_base.bean.ViewVersionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The UI config calls on the centre server, sent to the host under "national_portal_url" with the
 * caller's Authorization value and form body.
 */
public interface ViewVersionApi {

    @POST("/gw/baseapi/uiconfig/version")
    @Headers("Domain-Name: national_portal_url")
    Observable<ViewVersionBean> getViewVersion(@Header("Authorization") String authorization, @Body RequestBody body);

    @POST("/gw/baseapi/uiconfig/download")
    @Headers("Domain-Name: national_portal_url")
    Observable<ResponseBody> getViewVersionBody(@Header("Authorization") String authorization, @Body RequestBody body);
}
