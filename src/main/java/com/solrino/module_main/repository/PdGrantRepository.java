/*
 * Lazily created shared repository for the PdGrantApi call. The constructor registers the cached
 * portal host under portal_url when getDomain returns one with a non-empty URL. getPdGrant reads
 * the token on each call and, when it is empty, returns an error Observable with a message instead
 * of sending a request.
 */
package com.solrino.module_main.repository;

import android.text.TextUtils;

import com.solrino.module_main.bean.PdGrantResult;
import com.solrino.module_main.api.PdGrantApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.common.network.rx.ObservableUtils;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.Domain;

import io.reactivex.Observable;

public class PdGrantRepository extends BaseRepository implements PdGrantContract {

    private static volatile PdGrantRepository instance = null;

    private PdGrantApi api;

    public static PdGrantRepository getInstance() {
        if (instance == null) {
            // The lock is taken only while the instance is still null; volatile makes sure other
            // threads see a fully constructed object.
            synchronized (PdGrantRepository.class) {
                if (instance == null) {
                    instance = new PdGrantRepository();
                }
            }
        }
        return instance;
    }

    private PdGrantRepository() {
        api = RetrofitManager.createApi(PdGrantApi.class);
        Domain domain = getDomain();
        if (domain != null) {
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                RetrofitManager.putDomain("portal_url", domain.getPortal_url());
            }
        }
    }

    @Override
    public Observable<PdGrantResult> getPdGrant() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getPdGrant(token);
        }
        return ObservableUtils.error(new Exception("缺少用户信息."));
    }
}
