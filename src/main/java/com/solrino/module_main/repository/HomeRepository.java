/*
 * Lazily created shared repository for HomeInfoApi. Three of its four calls re-register their host
 * with RetrofitManager.putDomain just before building the request, so the fixed hosts written
 * there win over any earlier value. getPublicResources alone uses whatever centeryf_url currently
 * holds, whether set by the constructor, by setBaseUrl or by CenterInfoRepository.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.AppInfo;
import com.solrino.module_main.bean.PicInfoList;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.bean.ShoukebaoResult;
import com.solrino.module_main.api.HomeInfoApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.lib_base.base.BaseRepository;

import io.reactivex.Observable;

public class HomeRepository extends BaseRepository implements HomeContract {
    HomeInfoApi api;

    private static volatile HomeRepository instance = null;

    private HomeRepository() {
        setBaseUrl("http://center.example");
        api = RetrofitManager.createApi(HomeInfoApi.class);
    }

    public static HomeRepository getInstance() {
        if (instance == null) {
            synchronized (HomeRepository.class) {
                if (instance == null) {
                    instance = new HomeRepository();
                }
            }
        }
        return instance;
    }

    @Override
    public void setBaseUrl(String domainUrl) {
        RetrofitManager.putDomain("centeryf_url", domainUrl);
    }

    @Override
    public Observable<PicInfoList> getPicInfoList() {
        RetrofitManager.putDomain("cvfsvcomyf_url", "http://files.example/");
        return api.getPicInfoList();
    }

    @Override
    public Observable<ShoukebaoResult> getShoukebao() {
        // Resetting the shared centeryf_url key also changes the host used afterwards by
        // getPublicResources and by CenterInfoRepository.
        RetrofitManager.putDomain("centeryf_url", "http://center.example");
        return api.getShoukebao();
    }

    @Override
    public Observable<RecommentResult> getPublicResources() {
        return api.getPublicResources();
    }

    @Override
    public Observable<AppInfo> getAppInfo() {
        // Writing the key right before the call keeps any earlier writer of yx_app_cfg_url from
        // redirecting this request.
        RetrofitManager.putDomain("yx_app_cfg_url", "http://192.168.119.57/");
        return api.getAppInfo();
    }

    @Override
    public boolean isDomainRequired() {
        return true;
    }
}
