/*
 * Lazily created shared repository for the check on whether the user's password is weak. The
 * constructor registers the cached portal host under portal_url when one exists. checkPassword
 * then builds the Authorization value from the cached user info, or returns an error Observable
 * when no user is cached or reading it fails.
 */
package com.solrino.module_main.repository;

import android.text.TextUtils;

import com.solrino.module_main.bean.CheckPasswordResult;
import com.solrino.module_main.api.PasswordCheckApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.common.network.rx.ObservableUtils;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bean.Domain;
import com.vcom.lib_base.utils.SpUtils;

import io.reactivex.Observable;

public class PasswordRepository extends BaseRepository implements PasswordContract {
    private static volatile PasswordRepository instance = null;

    private PasswordCheckApi api;

    public static PasswordRepository getInstance() {
        if (instance == null) {
            synchronized (PasswordRepository.class) {
                if (instance == null) {
                    instance = new PasswordRepository();
                }
            }
        }
        return instance;
    }

    private PasswordRepository() {
        api = RetrofitManager.createApi(PasswordCheckApi.class);
        Domain domain = getDomain();
        if (domain != null) {
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                RetrofitManager.putDomain("portal_url", domain.getPortal_url());
            }
        }
    }

    @Override
    public Observable<CheckPasswordResult> checkPassword() {
        // The raw "user_info" string serves only as a presence check; the token itself comes from
        // getCacheUserInfo.
        String userInfo = SpUtils.getString("user_info", "");
        if (!TextUtils.isEmpty(userInfo)) {
            CacheUserInfo cacheUserInfo = null;
            try {
                cacheUserInfo = getCacheUserInfo();
                if (cacheUserInfo != null) {
                    // Token type and access token are joined by one space; for example, type
                    // "Bearer" and token "abc" give "Bearer abc".
                    String token = cacheUserInfo.getToken_type() + " " + cacheUserInfo.getAccessToken();
                    return api.checkPassword(token);
                }
            } catch (Exception e) {
                // A failure while reading the cached user is printed and falls through to the
                // error Observable below instead of reaching the caller as an exception.
                e.printStackTrace();
            }
        }
        return ObservableUtils.error(new Exception("checkSimplePassword error."));
    }
}
