/*
 * Lazily created shared repository that fetches the platform entry from the portal_url host. The
 * constructor registers the cached portal host only when getDomain yields a non-empty URL;
 * otherwise the request uses the portal_url value already registered. No token is needed.
 */
package com.solrino.module_main.repository;

import android.text.TextUtils;

import com.solrino.module_main.api.PlatformConfigApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.Domain;
import com.vcom.lib_base.bean.PlatformEntry;

import io.reactivex.Observable;

public class PlatformRepository extends BaseRepository implements PlatformContract {
    PlatformConfigApi api;

    private static volatile PlatformRepository instance = null;

    private PlatformRepository() {
        api = RetrofitManager.createApi(PlatformConfigApi.class);
        Domain domain = getDomain();
        if (domain != null) {
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                RetrofitManager.putDomain("portal_url", domain.getPortal_url());
            }
        }
    }

    public static PlatformRepository getInstance() {
        if (instance == null) {
            synchronized (PlatformConfigApi.class) {
                if (instance == null) {
                    instance = new PlatformRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<PlatformEntry> getPlatformEntry() {
        // Each call returns a new Observable, and the request is made when it is subscribed.
        return api.getPlatformEntry();
    }
}
