/*
 * Fetches the PLATFORM_ABB configuration entry from the portal_url host as a PlatformEntry,
 * sending no Authorization header.
 */
package com.solrino.module_main.api;

import com.vcom.lib_base.bean.PlatformEntry;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface PlatformConfigApi {
    @GET("/gw/baseapi/uconfig/cfg/PLATFORM_ABB")
    @Headers({"Domain-Name: portal_url", "Content-Type: application/json"})
    Observable<PlatformEntry> getPlatformEntry();
}
