/*
 * Declares four RxJava requests for home data: a picture list, a ShoukebaoResult, a
 * RecommentResult of public resources, and the app information.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;

import io.reactivex.Observable;

public interface HomeContract {
    Observable<PicInfoList> getPicInfoList();

    Observable<ShoukebaoResult> getShoukebao();

    Observable<RecommentResult> getPublicResources();

    Observable<AppInfo> getAppInfo();
}
