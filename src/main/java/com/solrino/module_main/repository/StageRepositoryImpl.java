/*
 * Implements StageRepository with StageGradeApi for the server side and shared preferences for the
 * local copy. Each network method reads the token when it is called and, when it is empty, returns
 * an error Observable with a message instead of calling the API. Local data is stored as JSON
 * strings under two separate keys, one for the full list and one for the selected item, and both
 * getters return null when nothing has been saved.
 */
package com.solrino.module_main.repository;

import android.text.TextUtils;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.api.StageGradeApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.common.network.rx.ObservableUtils;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_base.bean.BaseUserResponse;
import com.vcom.lib_base.utils.SpUtils;
import com.vcom.utils.GsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class StageRepositoryImpl extends BaseRepository implements StageRepository {
    private static volatile StageRepositoryImpl instance = null;

    private StageGradeApi api;

    public static StageRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (StageRepositoryImpl.class) {
                if (instance == null) {
                    instance = new StageRepositoryImpl();
                }
            }
        }
        return instance;
    }

    private StageRepositoryImpl() {
        // No portal_url host is registered here; requests go to whatever value RetrofitManager
        // holds for that key.
        api = RetrofitManager.createApi(StageGradeApi.class);
    }

    /**
     * 获取用户个人的学段 年级 学期列表
     */
    @Override
    public Observable<BaseUserResponse<List<StageInfoBean>>> getStageList() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getStageGrades(token);
        }
        return ObservableUtils.error(new Exception("缺少用户信息."));
    }

    /**
     * 上传用户当前选择的stage信息
     */
    @Override
    public Observable<BaseUserResponse<String>> postStageChoice(StageSwitchItem item) {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            // The three keys become the field names of the request body. item must be non-null
            // once a token exists, or calling getStageCode throws NullPointerException.
            HashMap<String, String> map = new HashMap<>(3);
            map.put("studyStageCode", item.getStageCode());
            map.put("gradeCode", item.getGradeCode());
            map.put("termCode", item.getTermCode());
            return api.postStageChoice(token, map);
        }
        return ObservableUtils.error(new Exception("缺少用户信息."));
    }

    /**
     * 获取用户当前选择的stage信息
     */
    @Override
    public Observable<BaseUserResponse<CacheStageInfoBean>> getStageChoice() {
        String token = getAuthorization();
        if (!TextUtils.isEmpty(token)) {
            return api.getStageChoice(token);
        }
        return ObservableUtils.error(new Exception("缺少用户信息."));
    }

    @Override
    public void saveAllStages(List<StageSwitchItem> list) {
        // The whole list is stored as one JSON array string and replaces any earlier list.
        String json = GsonUtils.toJson(list);
        SpUtils.putString("sp_all_stage_info", json);
    }

    /**
     * 获取缓存的所有年级
     */
    @Override
    public List<StageSwitchItem> getAllStages() {
        String json = SpUtils.getString("sp_all_stage_info", "");
        List<StageSwitchItem> stageSwitchItems = null;
        if (!TextUtils.isEmpty(json)) {
            // The list type names StageSwitchItem as its element type, so entries are read back as
            // that class.
            stageSwitchItems = GsonUtils.fromJson(json, GsonUtils.getListType(StageSwitchItem.class));
        }
        // Null when no list has been saved, so callers must check before iterating.
        return stageSwitchItems;
    }

    /**
     * 缓存用户当前选择的stage
     */
    @Override
    public void saveSelectedStage(StageSwitchItem item) {
        String json = GsonUtils.toJson(item);
        // Stored under a different key from the full list, so saving a selection leaves the cached
        // list as it was.
        SpUtils.putString("sp_user_stage_selected", json);
    }

    /**
     * 获取缓存的stage
     */
    @Override
    public StageSwitchItem getSelectedStage() {
        StageSwitchItem item = null;
        String json = SpUtils.getString("sp_user_stage_selected", "");
        if (!TextUtils.isEmpty(json)) {
            item = GsonUtils.fromJson(json, StageSwitchItem.class);
        }
        // Null when the key holds no saved item.
        return item;
    }
}
