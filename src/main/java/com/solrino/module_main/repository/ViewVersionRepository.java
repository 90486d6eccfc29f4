package com.solrino.module_main.repository;

import com.vcom.lib_base.bean.ViewVersionBean;

import io.reactivex.z;

import okhttp3.ac;
import okhttp3.ae;

/**
 * Both methods send the same domain and body and differ only in their declared result type.
 */
public interface ViewVersionRepository {

    /**
     * 获取视图版本信息
     */
    z<ViewVersionBean> getViewVersion(String domain, ac jsonObject);

    /**
     * 获取视图版本信息
     */
    z<ae> getViewVersionBody(String domain, ac jsonObject);
}
