/*
 * Holds LiveData shared by the home view models that extend it, each given a starting value at
 * construction. The notice count starts at 0, the user is whatever UserUtils has cached at that
 * moment, visibility is false, and no code is selected. fetchNoticeCount copies MessageManager's
 * unread count in on demand, and openMyInfo routes to the fixed user-info address.
 */
package com.solrino.module_main.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.manager.PageRouter;
import com.vcom.lib_base.util.UserUtils;

/**
 * What both home screens show: the user, the notice count and the selected code, and whether the
 * screen is visible.
 */
public class HomeBaseViewModel extends BaseViewModel {
    private static final String MY_INFO_URL = "example-area://portal_url/ub_mobile_ui/userinfo";

    private final MutableLiveData<Integer> noticeCount = new MutableLiveData<>(0);
    /**
     * Read once here; later changes to the cache reach this LiveData only if something sets it.
     */
    private final MutableLiveData<CacheUserInfo> userInfo = new MutableLiveData<>(UserUtils.getCacheUserInfo());
    private final MutableLiveData<String> selectedCode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>(false);

    public MutableLiveData<Integer> getNoticeCount() {
        return noticeCount;
    }

    public MutableLiveData<CacheUserInfo> getUserInfo() {
        return userInfo;
    }

    public MutableLiveData<String> getSelectedCode() {
        return selectedCode;
    }

    /** True while the home screen is visible. */
    public MutableLiveData<Boolean> getVisibleFlag() {
        return visibleFlag;
    }

    public void fetchNoticeCount() {
        // setValue must be called on the main thread.
        noticeCount.setValue(MessageManager.getInstance().getUnreadCount());
    }

    public void openMyInfo() {
        PageRouter.getInstance().openAreaUrl(MY_INFO_URL);
    }
}
