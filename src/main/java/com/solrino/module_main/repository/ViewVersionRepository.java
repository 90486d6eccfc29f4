/*
 * Contract for the view version request: the same domain and request body yield either a parsed
 * ViewVersionBean or the raw ResponseBody.
 */
package com.solrino.module_main.repository;

import com.vcom.lib_base.bean.ViewVersionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ViewVersionRepository {

    /**
     * 获取视图版本信息
     */
    Observable<ViewVersionBean> getViewVersion(String domain, RequestBody jsonObject);

    /**
     * 获取视图版本信息
     */
    Observable<ResponseBody> getViewVersionBody(String domain, RequestBody jsonObject);
}
