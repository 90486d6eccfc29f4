/*
 * Lazily created shared repository that sends ParentAuditApi's audit and reminder calls with the
 * user's authorization. The constructor registers the cached portal host under portal_url, but
 * skips this when getDomain gives null or an empty URL; portal_url then keeps any value registered
 * elsewhere. Both calls read the token when they are made, so a login after construction is picked
 * up. With an empty token they return an error Observable instead of sending a request.
 */
package com.solrino.module_main.repository;

import android.text.TextUtils;

import com.solrino.module_main.bean.AuditDataBean;
import com.solrino.module_main.api.ParentAuditApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.common.network.rx.ObservableUtils;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.BaseRequestBean;
import com.vcom.lib_base.bean.Domain;

import io.reactivex.Observable;

public class ParentAuditRepository extends BaseRepository implements ParentAuditContract {
    private static volatile ParentAuditRepository instance = null;

    ParentAuditApi api;

    public static ParentAuditRepository getInstance() {
        if (instance == null) {
            synchronized (ParentAuditRepository.class) {
                if (instance == null) {
                    instance = new ParentAuditRepository();
                }
            }
        }
        return instance;
    }

    private ParentAuditRepository() {
        api = RetrofitManager.createApi(ParentAuditApi.class);
        Domain domain = getDomain();
        if (domain != null) {
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                setBaseUrl(domain.getPortal_url());
            }
        }
    }


    @Override
    public void setBaseUrl(String domainUrl) {
        RetrofitManager.putDomain("portal_url", domainUrl);
    }

    @Override
    public boolean isDomainRequired() {
        return true;
    }

    @Override
    public Observable<BaseRequestBean<AuditDataBean>> getAuditInfo() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getParentAudit(token);
        }
        // The error goes to the subscriber rather than being thrown, so a missing token reaches
        // onError like a failed request.
        return ObservableUtils.error(new Exception("get audit Info is null."));
    }

    @Override
    public Observable<BaseRequestBean<String>> remindParent() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.remindParent(token);
        }
        return ObservableUtils.error(new Exception("remind error."));
    }

}
