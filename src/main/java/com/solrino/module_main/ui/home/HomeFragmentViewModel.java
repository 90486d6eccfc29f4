/*
 * Loads the user's columns from CenterInfoRepository into a LiveData. The constructor starts the
 * first load and refreshUserState repeats it; the request runs through RxUtils's scheduler
 * transformer. A success replaces the list, and a failure is only logged, leaving the previous
 * list in place.
 */
package com.solrino.module_main.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.bean.ColumnInfo;
import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.repository.CenterInfoRepository;
import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.observer.BaseObserver;
import com.vcom.common.network.rx.RxUtils;
import com.vcom.lib_log.LogUtils;

import java.util.List;

/**
 * The teacher and student home: the columns shown as tabs.
 */
public class HomeFragmentViewModel extends HomeBaseViewModel {
    private final MutableLiveData<List<ColumnInfo>> columns = new MutableLiveData<>();

    public HomeFragmentViewModel() {
        // Starting here means the request is already running before any observer attaches;
        // LiveData hands the latest value to observers that attach later.
        loadColumns();
    }

    public MutableLiveData<List<ColumnInfo>> getColumns() {
        return columns;
    }

    /** The user's details changed: their columns may have too. */
    public void refreshUserState() {
        loadColumns();
    }

    private void loadColumns() {
        CenterInfoRepository.getInstance().getColumnInfos()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ColumnInfosResult>() {
                    @Override
                    public void onSuccess(ColumnInfosResult data) {
                        columns.setValue(data.getData());
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        LogUtils.error("columns: " + throwable.getLocalMessage());
                    }
                });
    }
}
