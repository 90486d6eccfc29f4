/*
 * Provides a startup service, registered under a route path, that clears the cached stage and host
 * preferences and fetches the platform host from the repository. requestPlatformHost runs the
 * request through the scheduler and exception transformers. On success it stores the host in
 * preferences and broadcasts it on the LiveBus platform-code channel; a failure is only logged.
 * init does nothing.
 */
package com.solrino.module_main.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.solrino.module_main.repository.PlatformRepository;
import com.vcom.common.network.error.ResponseThrowable;
import com.vcom.common.network.observer.BaseObserver;
import com.vcom.common.network.rx.RxUtils;
import com.vcom.lib_base.bean.PlatformEntry;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.service.api.MainInitService;
import com.vcom.lib_base.utils.SpUtils;
import com.vcom.lib_log.LogUtils;

@Route(path = "/module_main/service_init")
public class StartupDataInitializer implements MainInitService {
    @Override
    public void clearCache() {
        // Blanks the stored stage data, and the host that requestPlatformHost saves, by writing
        // empty strings to their keys.
        SpUtils.putString("sp_all_stage_info", "");
        SpUtils.putString("sp_user_stage_selected", "");
        SpUtils.putString("sp_user_stage_term_code", "");
        SpUtils.putString("sp_bizpop_host_data", "");
    }

    @Override
    public void requestPlatformHost() {
        PlatformRepository.getInstance().getPlatformEntry()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<PlatformEntry>() {
                    @Override
                    public void onSuccess(PlatformEntry data) {
                        LogUtils.info("success: " + data);
                        // The host is stored before it is posted, so a listener that reads the
                        // preference in response to the post already sees the new value.
                        SpUtils.putString("sp_bizpop_host_data", data.getData().getHost());
                        LiveBus.get("lb_key_platform_code", String.class).post(data.getData().getHost());
                    }

                    @Override
                    public void onFailure(ResponseThrowable throwable) {
                        LogUtils.error("failure: " + throwable.getLocalMessage() + ": " + throwable.getMessage());
                    }
                });
    }

    @Override
    public void init(Context context) {
    }

}
