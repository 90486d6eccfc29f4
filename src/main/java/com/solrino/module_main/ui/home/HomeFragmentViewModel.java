package com.solrino.module_main.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.bean.ColumnInfo;
import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.repository.CenterInfoRepository;
import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.observer.BaseObserver;
import com.vcom.common.network.rx.RxUtils;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.manager.PageRouter;
import com.vcom.lib_base.util.UserUtils;
import com.vcom.lib_log.LogUtils;

import java.util.List;

/**
 * The teacher and student home: the user and the columns shown as tabs.
 */
public class HomeFragmentViewModel extends BaseViewModel {
    private static final String MY_INFO_URL = "example-area://portal_url/ub_mobile_ui/userinfo";

    private final MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> noticeCount = new MutableLiveData<>(0);
    private final MutableLiveData<CacheUserInfo> userInfo = new MutableLiveData<>(UserUtils.getCacheUserInfo());
    private final MutableLiveData<String> selectedCode = new MutableLiveData<>();
    private final MutableLiveData<List<ColumnInfo>> columns = new MutableLiveData<>();

    public HomeFragmentViewModel() {
        loadColumns();
    }

    public MutableLiveData<Boolean> getVisibleFlag() {
        return visibleFlag;
    }

    public MutableLiveData<Integer> getNoticeCount() {
        return noticeCount;
    }

    public MutableLiveData<CacheUserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<String> getSelectedCode() {
        return selectedCode;
    }

    public MutableLiveData<List<ColumnInfo>> getColumns() {
        return columns;
    }

    public void fetchNoticeCount() {
        noticeCount.setValue(MessageManager.getInstance().getUnreadCount());
    }

    /** The user's details changed: their columns may have too. */
    public void refreshUserState() {
        loadColumns();
    }

    public void openMyInfo() {
        PageRouter.getInstance().openAreaUrl(MY_INFO_URL);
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
