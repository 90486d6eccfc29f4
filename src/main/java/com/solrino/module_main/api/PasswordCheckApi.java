/*
 * Declares one portal_url GET for the password check. It is authorized by the complete header
 * value that PasswordRepository builds from the cached token type and access token.
 */
package com.solrino.module_main.api;

import com.solrino.module_main.bean.CheckPasswordResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface PasswordCheckApi {
    /**
     * 检测用户登录密码是否为弱密码
     */
    @GET("/gw/ucsapi/sso/api/token/password/check")
    @Headers({"Domain-Name: portal_url"})
    Observable<CheckPasswordResult> checkPassword(@Header("Authorization") String authorization);

}
