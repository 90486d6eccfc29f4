/*
 * Keeps the locally cached UI configuration in step with the server for the current user role.
 * checkViewVersion asks for the latest version using the given platform and the user's stage or
 * grade. With no cached version it just stores the reply; with an older cached version it records
 * the reply in pendingKey and pendingVersion and calls downloadViewConfig. downloadViewConfig
 * saves the downloaded config first and the pending version after it, so a failed download leaves
 * the old version cached and the next check tries again. Both requests run on the io scheduler and
 * deliver their results on the main thread.
 */
package com.solrino.module_main.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.solrino.module_main.repository.ViewVersionRepositoryImpl;
import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.observer.BaseObserver;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bean.ViewVersionBean;
import com.vcom.lib_base.config.AppConfig;
import com.vcom.lib_base.service.api.ViewConfigService;
import com.vcom.lib_base.service.config.UiConfigManager;
import com.vcom.lib_base.utils.SpUtils;
import com.vcom.lib_base.util.UserUtils;
import com.vcom.lib_log.LogUtils;
import com.vcom.utils.AppUtils;
import com.vcom.utils.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@Route(path = "/module_main/service_view_config")
public class ViewConfigSyncer implements ViewConfigService {
    /**
     * Set by checkViewVersion and read by both form builders, so downloadViewConfig depends on an
     * earlier checkViewVersion call for this value.
     */
    private String platform;
    // The newer version that checkViewVersion found, cached only once its config is saved.
    private String pendingKey;
    private String pendingVersion;

    @Override
    public void checkViewVersion(String platform) {
        this.platform = platform;
        ViewVersionRepositoryImpl.getInstance().getViewVersion(getBearerToken(), buildVersionParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewVersionBean>() {
                    @Override
                    public void onSuccess(ViewVersionBean data) {
                        String key;
                        try {
                            //按用户角色选择缓存 key
                            switch (getUserRole()) {
                                case 0:
                                    key = "sp_ui_cache_teacher_config_version";
                                    break;
                                case 1:
                                    key = "sp_ui_cache_parent_config_version";
                                    break;
                                case 2:
                                    key = "sp_ui_cache_student_config_version";
                                    break;
                                default:
                                    throw new IllegalStateException("Unexpected value: " + getUserRole());
                            }
                            // With no stored entry, the default is an empty string; if nothing
                            // parses from it, localData is null and the else branch stores the
                            // server version without downloading.
                            String config = SpUtils.getString(key, "");
                            ViewVersionBean localData = GsonUtils.fromJson(config, ViewVersionBean.class);
                            if (localData != null) {
                                // Versions are compared part by part as numbers after removing "v"
                                // and "V", e.g. "v1.2.10" is above "v1.2.9". A missing part or an
                                // empty version counts as 0. Any other character makes Long.valueOf
                                // throw, and the catch below then skips both the download and the
                                // save.
                                //网络版本更高，继续调用配置下载接口
                                if (compareVersion(data.getData().getVersion(), localData.getData().getVersion()) > 0) {
                                    //本地版本更低，配置保存后再保存版本数据
                                    pendingKey = key;
                                    // The full reply is kept as JSON, so a later check parses it
                                    // back as localData in the same shape.
                                    pendingVersion = GsonUtils.toJson(data);
                                    //网络版本更高，下载文件
                                    downloadViewConfig();
                                }
                            } else {
                                //本地无缓存，保存版本数据
                                saveToCache(key, GsonUtils.toJson(data));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        //get version failed
                        LogUtils.error("failure: " + throwable.getLocalMessage() + ": " + throwable.getMessage());
                    }
                });
    }

    @Override
    public void downloadViewConfig() {
        ViewVersionRepositoryImpl.getInstance().getViewVersionBody(getBearerToken(), buildDownloadParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody data) {
                        try {
                            // The body can be read only once, so it is copied into a string before
                            // it goes to the config manager.
                            String jsonString = data.string();
                            UiConfigManager.getInstance().saveConfig(getUserRole(), jsonString, true);
                            // The version is written only after saveConfig returns; if saveConfig
                            // throws, the catch skips this line and the old version stays cached.
                            if (pendingKey != null) saveToCache(pendingKey, pendingVersion);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        //download config failed
                        LogUtils.error("failure: " + throwable.getLocalMessage() + ": " + throwable.getMessage());
                    }
                });
    }


    private String getBearerToken() {
        try {
            // If reading the token throws, an empty header value is returned and the request is
            // still sent.
            return "Bearer " + UserUtils.getToken();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private RequestBody buildVersionParams() {
        return new FormBody.Builder()
                .add("app_code", AppConfig.getInstance().getConfig().getUIConfigCode())
                .add("app_version", AppUtils.getAppVersionName())
                .add("app_type", "Android")
                .add("platform", platform)
                .add("grade", getStageOrGrade())
                .build();
    }

    /**
     * Sends the same fields as the version request, plus an empty type field.
     */
    private RequestBody buildDownloadParams() {
        return new FormBody.Builder()
                .add("app_code", AppConfig.getInstance().getConfig().getUIConfigCode())
                .add("app_version", AppUtils.getAppVersionName())
                .add("app_type", "Android")
                .add("platform", platform)
                .add("grade", getStageOrGrade())
                .add("type", "")
                .build();
    }


    /**
     * Teacher builds send the stage code and all other builds send the grade code; a missing user
     * or a missing code becomes an empty string.
     */
    private String getStageOrGrade() {
        CacheUserInfo info = UserUtils.getCacheUserInfo();
        if (info == null) {
            return "";
        }
        String stage = UserUtils.getCacheUserInfo().getStudyStageCode();
        String grade = UserUtils.getCacheUserInfo().getGradeCode();
        return AppConfig.getInstance().getConfig().isTeacherApp() ? (stage == null ? "" : stage) : (grade == null ? "" : grade);
    }

    private int getUserRole() {
        // The teacher-app check comes first, so on a teacher build the role is 0 whether or not
        // the user is a parent; the value chooses both the cache key and the role passed to
        // saveConfig.
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {
            return 0;
        } else if (UserUtils.isParent()) {
            return 1;
        } else {
            return 2;
        }
    }


    /** Compares two versions such as "v1.2.10" part by part; below 0 when a is lower. */
    private static int compareVersion(String a, String b) {
        String[] as = TextUtils.isEmpty(a) ? new String[0] : a.replace("v", "").replace("V", "").split("\\.");
        String[] bs = TextUtils.isEmpty(b) ? new String[0] : b.replace("v", "").replace("V", "").split("\\.");
        // The loop runs to the length of the longer list and pads the shorter one with 0. For
        // "1.10" against "1.9.5", index 1 compares 10 with 9 and returns a positive value; "1.2"
        // against "1.2.0" ends equal at 0.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int c = Long.compare(i < as.length ? Long.valueOf(as[i]) : 0, i < bs.length ? Long.valueOf(bs[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * All cache writes go through UiConfigManager, the same manager that receives the downloaded
     * config.
     */
    private void saveToCache(String key, String value) {
        UiConfigManager.getInstance().saveCache(key, value);
    }

    @Override
    public void init(Context context) {

    }
}
