/*
 * Lazily created shared implementation of ViewVersionRepository that forwards both methods to
 * ViewVersionApi, passing the caller's domain and body through unchanged. The constructor reads
 * the center server URL from AppConfig once and registers it under national_portal_url. A later
 * change to that config does not move requests until the key is written again.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.data.api.ViewVersionApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.ViewVersionBean;
import com.vcom.lib_base.config.AppConfig;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ViewVersionRepositoryImpl extends BaseRepository implements ViewVersionRepository {
    private static volatile ViewVersionRepositoryImpl instance = null;

    ViewVersionApi api;

    public static ViewVersionRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (ViewVersionRepositoryImpl.class) {
                if (instance == null) {
                    instance = new ViewVersionRepositoryImpl();
                }
            }
        }
        return instance;
    }

    private ViewVersionRepositoryImpl() {
        api = RetrofitManager.createApi(ViewVersionApi.class);
        RetrofitManager.putDomain("national_portal_url", AppConfig.getInstance().getConfig().getCenterServerUrl());
    }

    @Override
    public Observable<ViewVersionBean> getViewVersion(String domain, RequestBody jsonObject) {
        // Returns the API's Observable as it is, without adding a token or any error handling of
        // its own.
        return api.getViewVersion(domain, jsonObject);
    }

    @Override
    public Observable<ResponseBody> getViewVersionBody(String domain, RequestBody jsonObject) {
        return api.getViewVersionBody(domain, jsonObject);
    }
}
