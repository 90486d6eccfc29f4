/*
 * Runs a parent home screen that hosts one web fragment whose content follows a chosen study
 * stage, grade and term. A change to the view model's term item reloads the page at the "url"
 * argument with stage query parameters, while a grade change is sent to the loaded page as a
 * JavaScript message. The stage dialog writes the grade item and saves the selection through the
 * view model. Message events, user info, role switches, selected codes and business pop-ups arrive
 * through LiveBus, and a role switch starts the message service again. The stage button does
 * nothing once the senior-stage flag is true.
 */
package com.solrino.module_main.ui.home;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ailiwean.core.d;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.bus.ApplySkinEvent;
import com.solrino.module_main.databinding.MainFragmentParentHomeBinding;
import com.solrino.module_main.ui.view.stage.StageSelectNewDialog;
import com.vcom.lib_base.bean.BizPopEventBean;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.MessageEvent;
import com.vcom.lib_base.message.MessageChannel;
import com.vcom.lib_base.mvvm.BaseMvvmFragment;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.service.manager.LoginManager;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.provider.MessageService;
import com.vcom.lib_base.util.UrlUtils;
import com.vcom.lib_widget.dialog.bizdialog.BusinessPopupView;
import com.vcom.utils.GsonUtils;
import com.vcom.utils.PermissionHelper;
import com.vcom.utils.ScreenUtils;
import com.vcom.utils.ToastUtils;
import com.vcom.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ParentHomeFragment extends BaseMvvmFragment implements View.OnClickListener {


    /**
     * Assigned in initViewModel, before any observer or visibility callback uses it.
     */
    private ParentHomeFragmentViewModel viewModel;
    /**
     * Holds the most recently built stage dialog; each open replaces it.
     */
    StageSelectNewDialog stageDialog;

    @Override
    public BaseViewModel createViewModel() {
        return initViewModel();
    }

    /**
     * Taken from the child fragment manager or created in onViewCreated; until then, JavaScript
     * calls and URL loads are skipped.
     */
    private HomeWebFragment webFragment;
    /**
     * Base address for the stage URL; it stays null when the fragment has no arguments.
     */
    private String webUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
            webUrl = getArguments().getString("url");

        LiveBus.get(ApplySkinEvent.class).observe(this, new Observer<ApplySkinEvent>() {
            @Override
            public void onChanged(ApplySkinEvent event) {

            }});

    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);

        // This flag decides whether showBizPopup displays anything.
        viewModel.getVisibleFlag().setValue(isVisibleToUser);
        if(isVisibleToUser) {
//            获取消息
            if (MessageManager.getInstance().isInitialized())
                MessageManager.getInstance().refresh(true);
            else
                MessageManager.getInstance().init();
        }

    }

    public ParentHomeFragmentViewModel initViewModel() {
        viewModel = new ViewModelProvider(this).get(ParentHomeFragmentViewModel.class);

        ((MainFragmentParentHomeBinding) binding).setViewModel(viewModel);
        // Fetches the notice count once when the view model is set up; afterwards only message
        // type 1 fetches it again.
        viewModel.fetchNoticeCount();
        observeEvents();
        return viewModel;
    }

    public void observeEvents() {
        LiveBus.get(MessageEvent.class).observe(this, messageEvent -> handleMessage(messageEvent));
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, info -> updateUserInfo(info));
        LiveBus.get("lb_key_user_switch_role", String.class).observe(this, value -> onRoleSwitched(value));
        observeBizPopEvents();

        viewModel.getNoticeCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });

        viewModel.getGradeItem().observe(this, new Observer<StageSwitchItem>() {
            @Override
            public void onChanged(StageSwitchItem item) {
                // A grade change is sent into the loaded page without reloading it.
                sendStageToWeb(item);
            }
        });

        viewModel.getTermItem().observe(this, new Observer<StageSwitchItem>() {
            @Override
            public void onChanged(StageSwitchItem item) {
                // A term change reloads the whole page with a newly built query.
                loadStageUrl(item);
            }
        });

        viewModel.getSeniorStageFlag().observe(this, isSeniorStage -> {
            Drawable drawable = null;
            // The more icon is set only when the stage is not senior; otherwise the mark is null.
            if (!isSeniorStage)
                drawable = Utils.getApp().getResources().getDrawable(R.mipmap.main_icon_login_more);
            viewModel.getStageMark().setValue(drawable);
        });

        // The selected code is passed to the view model.
        LiveBus.get("lb_key_uber_get", String.class).observe(this, selectedCode-> setUberValue(selectedCode));

        // Starts the message service when observers are registered; onRoleSwitched starts it
        // again.
        startMessageService();
    }


    private void handleMessage(MessageEvent messageEvent) {
        // Only message type 1 refreshes the notice count.
        if(1 == messageEvent.getMessageType()){//消息通知刷新
            if(viewModel != null)
                viewModel.fetchNoticeCount();
        }
    }

    private void updateUserInfo(String info) {
        CacheUserInfo userInfo = GsonUtils.fromJson(info, CacheUserInfo.class);
        viewModel.getUserInfo().setValue(userInfo);
        viewModel.refreshUserState();
    }

    private void onRoleSwitched(String value) {
        // Updates the message channel first and then starts the message service again.
        MessageChannel.update();
        startMessageService();
    }

    private void setUberValue(String selectedCode) {
        if (viewModel != null) viewModel.getSelectedCode().setValue(selectedCode);
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.main_fragment_parent_home;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.main_scan).setOnClickListener(this);
        view.findViewById(R.id.main_stage_swich).setOnClickListener(this);


        // A recreated screen gets its web page back from the fragment manager.
        webFragment = (HomeWebFragment) getChildFragmentManager().findFragmentById(R.id.main_web_root_view);
        // A new page is created with empty path and style only when none exists, and its address
        // is set later by loadStageUrl. Because commit runs asynchronously, the field is set
        // before the add is carried out.
        if (webFragment == null) {
            webFragment = HomeWebFragment.newInstance("", "");
            getChildFragmentManager().beginTransaction().add(R.id.main_web_root_view, webFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_scan) {
            openScan();
        } else if (v.getId() == R.id.main_stage_swich) {
            Boolean seniorStageFlag = viewModel.getSeniorStageFlag().getValue();
            // While the flag is true the stage dialog is not opened.
            if (seniorStageFlag) {//已经是高阶段
                return;
            }
            showStageSelect();
        }
    }

    public void openScan() {

        /**
         * 1.检测相机权限是否被允许
         * 2.启动扫码
         * 3.用网页打开扫码结果
         */
        String[] permissionArr = new String[]{Manifest.permission.CAMERA};
        // A denied camera permission shows a short toast; a grant starts the scanner as in the
        // other home screen.
        PermissionHelper.getInstance().request(getActivity(), permissionArr, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.ailiwean.core.ui.a_2.a(getContext())
                                .a(true)
                                .forResult(new d() {
                            @Override
                            public void a(String barcode) {
                                ARouter.getInstance().build("/Web/common").withString("url", barcode).navigation();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("允许使用相机权限才能使用二维码扫描");
            }
        });


    }


    /***********************  stage ************************/

    public void showStageSelect() {
        List<StageSwitchItem> grades = viewModel.getStageList().getValue();
        List<StageSwitchItem> terms = viewModel.getTermList().getValue();
        // With no grades, no dialog is built. The term list is passed as it is, even if null.
        if (grades == null || grades.isEmpty()) {

        } else {
            // A fresh dialog is built on each open so it starts from the view model's current
            // grade and term indices.
            if (stageDialog != null) stageDialog = null;
            stageDialog = new StageSelectNewDialog(getActivity());
            stageDialog.setTitle(getString(R.string.main_stage_select))
                    .setGradeIndex(viewModel.findGradeIndex())
                    .setTermIndex(viewModel.findTermIndex())
                    .setGrades(grades)
                    .setTerms(terms)
                    .setListener(
                            this::onStageSelected
                    );
            new XPopup.Builder(getActivity())
                    .e(true)
                    .a(stageDialog.h());
        }
    }

    /**
     * Setting the grade item fires the observer that sends the stage to the web page; the
     * selection is then saved.
     */
    private void onStageSelected(StageSwitchItem item) {
        viewModel.getGradeItem().setValue(item);
        viewModel.saveStageSelection(item);
    }

    /**************** pop ***************/
    public void observeBizPopEvents() {
        LiveBus.get("lb_key_bizpop", String.class)
                .observe(this, content -> {
                    showBizPopup(content);
                });
    }

    private void showBizPopup(String content) {
        Gson gson = new Gson();
        BizPopEventBean popEvent = gson.fromJson(content, BizPopEventBean.class);
        // If the event JSON does not decode to an object, no pop-up is built.
        if (popEvent != null) {
            BusinessPopupView pop = new BusinessPopupView(getContext());
            pop.setTemplatePic(popEvent.getTemplatePic());
            pop.setTemplateTitle(popEvent.getTemplateTitle());
            pop.setTemplateType(popEvent.getTemplateType());
            pop.setTemplateContent(popEvent.getTemplateContent());
            pop.setTemplateBtnText(popEvent.getTemplateBtnText());
            pop.setTemplateBtnColor(popEvent.getTemplateBtnColor());
            pop.setListener(ParentHomeFragment::doNothing, () -> {
                openBizPopUrl(popEvent, pop);
            });
            Boolean visible = viewModel.getVisibleFlag().getValue();
            // Shown only while the visible flag is true; events that arrive while hidden are not
            // shown later.
            if (visible)
                new XPopup.Builder(getContext())
                        .e(true)
                        .c(false)
                        .b(ScreenUtils.getScreenWidth())
                        .a(pop.h());
        }
    }

    private static void openBizPopUrl(BizPopEventBean popEvent, BusinessPopupView view) {
        // Without a URL the action does nothing.
        if (!TextUtils.isEmpty(popEvent.getHttpUrl())) {
            ARouter.getInstance().build("/Web/common")
                    .withString("url", popEvent.getHttpUrl())
                    .navigation();
            view.s();
        }
    }

    private static void doNothing() {
    }


    /************************************************/
    private void sendStageToWeb(StageSwitchItem item) {
        if (webFragment != null) {
            // Example for a signed-in user with a null item: studyStageCode, gradeCode and
            // termCode are "0001" and userStatus is "0". A HashMap gives the JSON keys no fixed
            // order.
            JSONObject jsonObject = new JSONObject(buildStageParams(item));
            // Calls the page's onUxNativeMessage function with "stu_main" and the stage JSON.
            webFragment.callJs("onUxNativeMessage",
                    "stu_main",
                    jsonObject.toString()
            );
        }
    }

    private HashMap<String, String> buildStageParams(StageSwitchItem item) {
        // "0" means signed in and "1" means not.
        String userStatus = LoginManager.getInstance().isLogin() ? "0" : "1";
        HashMap<String, String> map = new HashMap<>();
        // When the item is null, each code falls back to "0001".
        map.put("studyStageCode", (item != null ? item.getStageCode() : "0001"));
        map.put("gradeCode", (item != null ? item.getGradeCode() : "0001"));
        map.put("userStatus", userStatus);
        map.put("termCode", (item != null ? item.getTermCode() : "0001"));
        return map;
    }

    private void loadStageUrl(StageSwitchItem item) {
        if (webFragment != null) {
            webFragment.loadUrl(buildStageUrl(item));
        }
    }

    private String buildStageUrl(StageSwitchItem item) {
        // Joins webUrl, '?' and a query built from the same parameters that sendStageToWeb uses.
        return webUrl + "?" + UrlUtils.buildQuery(buildStageParams(item));
    }


    public void startMessageService() {
        ((MessageService) ARouter.getInstance().build("/router_module_message/service_message").navigation()).start();
    }


    @Override
    public void showMessage(String text){

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {

    }
}
