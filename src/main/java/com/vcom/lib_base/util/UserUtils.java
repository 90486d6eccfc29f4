/*
 * Reads the signed-in user and the cached details from SpUtils. Each getter parses the stored JSON
 * again on every call with no caching, so it sees whatever was last saved under its key.
 */
package com.vcom.lib_base.util;

import android.text.TextUtils;

import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bean.Domain;
import com.vcom.lib_base.bean.ParentDetailInfo;
import com.vcom.lib_base.bean.StudentDetailInfo;
import com.vcom.lib_base.utils.SpUtils;
import com.vcom.utils.GsonUtils;

/**
 * The signed-in user and the details the login module caches as JSON.
 */
public final class UserUtils {
    private UserUtils() {
    }

    /**
     * Gives null when the key is absent or holds an empty string, otherwise the Gson parse of the
     * stored JSON.
     */
    private static <T> T read(String key, Class<T> type) {
        String json = SpUtils.getString(key, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, type);
    }

    public static CacheUserInfo getCacheUserInfo() {
        return read("user_info", CacheUserInfo.class);
    }

    /** The access token, or null without a signed-in user. */
    public static String getToken() {
        CacheUserInfo info = getCacheUserInfo();
        return info == null ? null : info.getAccessToken();
    }

    public static boolean isParent() {
        CacheUserInfo info = getCacheUserInfo();
        // Without a cached user, or with any userType other than exactly "parent", this is false;
        // the match is case-sensitive.
        return info != null && "parent".equals(info.getUserType());
    }

    public static Domain getDomain() {
        return read("domain", Domain.class);
    }

    public static StudentDetailInfo getStudentDetailInfo() {
        return read("student_detail_info", StudentDetailInfo.class);
    }

    public static ParentDetailInfo getParentDetailInfo() {
        return read("parent_detail_info", ParentDetailInfo.class);
    }
}
