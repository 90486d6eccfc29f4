/*
 * Declares one portal_url GET returning PdGrantResult. It is authorized by the header value the
 * caller passes, and PdGrantRepository sends it only when it has a non-empty token.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.PdGrantResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface PdGrantApi {
    /**
     * /gw/ucsapi/pd-grant/v2/pdGrant
     * */
    @GET("/gw/ucsapi/pd-grant/v2/pdGrant")
    @Headers({"Domain-Name: portal_url"})
    Observable<PdGrantResult> getPdGrant(@Header("Authorization") String authorization);
}
