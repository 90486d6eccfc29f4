/*
 * Lazily creates one shared repository that exposes CenterInfoApi's calls as Observables. The
 * constructor registers a fixed host under centeryf_url before creating the API, and setBaseUrl
 * later overwrites that same key. HomeRepository writes centeryf_url too, so whichever class wrote
 * last decides where both classes' requests go.
 */
package com.solrino.module_main.repository;

import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;
import com.solrino.module_main.api.CenterInfoApi;
import com.vcom.common.network.RetrofitManager;
import com.vcom.lib_base.base.BaseRepository;
import com.vcom.lib_widget.log.LogUtil;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class CenterInfoRepository extends BaseRepository implements CenterInfoContract {
    private static volatile CenterInfoRepository instance = null;

    CenterInfoApi api;
    public static CenterInfoRepository getInstance() {
        // Double-checked locking: the lock is taken only while instance is null, and volatile
        // ensures other threads see a fully constructed object.
        if (instance == null) {
            synchronized (CenterInfoRepository.class) {
                if (instance == null) {
                    instance = new CenterInfoRepository();
                }
            }
        }
        return instance;
    }
    private CenterInfoRepository() {
        setBaseUrl("http://center.example");
        api = RetrofitManager.createApi(CenterInfoApi.class);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        RetrofitManager.putDomain("centeryf_url", baseUrl);
    }

    @Override
    public Observable<ColumnInfosResult> getColumnInfos() {
        LogUtil.log("columnInfosResult:getColumnList");
        return api.getColumns();
    }

    @Override
    public Observable<TeacherInfoResult> getTeacherInfo() {
        return api.getTeacherInfo();
    }

    @Override
    public Observable<ResponseBody> getAllInfo() {
        return api.getAllInfo();
    }
    @Override
    public boolean isDomainRequired() {
        return true;
    }

}
