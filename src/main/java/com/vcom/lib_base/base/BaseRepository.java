package com.vcom.lib_base.base;

import android.text.TextUtils;

import com.vcom.common.network.RetrofitManager;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bean.Domain;
import com.vcom.lib_base.util.UserUtils;

/**
 * Base of the repositories: the signed-in user's hosts and authorization.
 */
public abstract class BaseRepository {

    /** Registers the host of the repository's calls; by default the portal host. */
    public void setBaseUrl(String baseUrl) {
        RetrofitManager.putDomain("portal_url", baseUrl);
    }

    public boolean isDomainRequired() {
        return false;
    }

    protected Domain getDomain() {
        return UserUtils.getDomain();
    }

    protected CacheUserInfo getCacheUserInfo() {
        return UserUtils.getCacheUserInfo();
    }

    /** "<token_type> <accessToken>" of the signed-in user, or null without one. */
    protected String getAuthorization() {
        CacheUserInfo info = getCacheUserInfo();
        if (info == null || TextUtils.isEmpty(info.getAccessToken())) {
            return null;
        }
        return info.getToken_type() + " " + info.getAccessToken();
    }
}
