/*
 * Contract for a user's stage, grade and term selection. Three methods talk to the server about
 * the available list and the stored choice, and four save and load the full list and the current
 * selection locally. Network work returns Observables; local reads and writes return plain values.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.CacheStageInfoBean;
import com.solrino.module_main.bean.StageInfoBean;
import com.solrino.module_main.bean.StageSwitchItem;
import com.vcom.lib_base.bean.BaseUserResponse;

import io.reactivex.Observable;

import java.util.List;

public interface StageRepository {

    /**
     * 请求服务器，获取用户的学段年级学期列表
     */
    Observable<BaseUserResponse<List<StageInfoBean>>> getStageList();

    /**
     * 上传用户当前选择的stage
     */
    Observable<BaseUserResponse<String>> postStageChoice(StageSwitchItem item);

    /**
     * 获取上一次选择的stage
     */
    Observable<BaseUserResponse<CacheStageInfoBean>> getStageChoice();

    /**
     * 本地缓存所有的stage
     */
    void saveAllStages(List<StageSwitchItem> list);

    /**
     * 获取所有学段
     */
    List<StageSwitchItem> getAllStages();

    /**
     * 缓存用户当前选择的stage
     */
    void saveSelectedStage(StageSwitchItem item);

    /**
     * 获取用户上次选择的stage
     */
    StageSwitchItem getSelectedStage();
}
