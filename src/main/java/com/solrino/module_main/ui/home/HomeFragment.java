/*
 * Builds a tabbed home screen where each page is a web fragment, one per column list entry from
 * the view model, with a title strip kept in step with the pager. A column update rebuilds the
 * page and title lists, the navigator and the pager adapter. User info, message events, business
 * pop-ups, selected codes and external tab requests arrive as LiveBus events and go to the view
 * model or the pager. Choosing a tab whose page has already loaded opens that page's URL and moves
 * the pager back to the previous tab 100 ms later. Web pages report touches, so the pager's own
 * swiping is turned off and turned back on 800 ms after the finger lifts.
 */
package com.solrino.module_main.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.solrino.module_main.R;
import com.solrino.module_main.adapter.ViewPagerAdapter;
import com.solrino.module_main.bean.ColumnInfo;
import com.solrino.module_main.bus.ApplySkinEvent;
import com.solrino.module_main.databinding.MainFragmentHomeBinding;
import com.solrino.module_main.ui.view.indicator.ScaleTransitionPagerTitleView;
import com.vcom.lib_base.bean.BizPopEventBean;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.bus.LiveBus;
import com.vcom.lib_base.bus.event.MessageEvent;
import com.vcom.lib_base.mvvm.BaseMvvmFragment;
import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;
import com.vcom.lib_base.service.manager.MessageManager;
import com.vcom.lib_base.service.manager.PageRouter;
import com.vcom.lib_base.service.provider.MessageService;
import com.vcom.lib_widget.NoScrollViewPager;
import com.vcom.lib_widget.dialog.bizdialog.BusinessPopupView;
import com.vcom.permission.PermissionRequester;
import com.vcom.utils.GsonUtils;
import com.vcom.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

/**
 * Serves as its own click listener for the two header buttons wired in onViewCreated.
 */
public class HomeFragment extends BaseMvvmFragment implements View.OnClickListener {

    /**
     * Assigned in initViewModel; onVisibleChanged and every observer callback read it.
     */
    private HomeFragmentViewModel viewModel;
    /**
     * Works with columnNames as parallel lists: index i in each belongs to the same column, and
     * both are cleared and refilled together on each column update.
     */
    List<Fragment> fragments;
    List<String> columnNames;
    /**
     * Index of the tab the pager shows; onPageSelected and setCurrentTab update it, and switchTab
     * receives it as the tab to return to.
     */
    private  int currentPosition = 0;
    /**
     * Runs both the 100 ms tab restore and the 800 ms paging re-enable.
     */
    Handler handler;
    /**
     * Kept as a single instance so onPagingEnabled can cancel a pending re-enable with
     * removeCallbacks.
     */
    Runnable enablePagingRunnable;

    /**
     * Delegates to initViewModel, which also registers all observers and binds the view model to
     * the layout, so the binding must already exist when this is called.
     */
    @Override
    public BaseViewModel createViewModel() {
        return initViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Titles read their colours from SkinCompatResources only when they are built, so a skin
        // change rebuilds the whole navigator to apply the new colours.
        LiveBus.get(ApplySkinEvent.class).observe(this, new Observer<ApplySkinEvent>() {
            @Override
            public void onChanged(ApplySkinEvent event) {
                setupNavigator();
            }});
        handler = new Handler();
        enablePagingRunnable = new Runnable() {
            @Override
            public void run() {
                // The runnable runs 800 ms after it is posted, so the pager is checked again
                // before use.
                if(((MainFragmentHomeBinding) binding).viewPager != null){
                    ((MainFragmentHomeBinding) binding).viewPager.setPagingEnabled(true);
                }
            }
        };

    }



    public HomeFragmentViewModel initViewModel() {
        // The provider is scoped to this fragment, and the observers below use this fragment as
        // their lifecycle owner.
        viewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);
        initObservers();
        ((MainFragmentHomeBinding)binding).setViewModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
        // This flag decides whether showBizPopup displays anything.
        viewModel.getVisibleFlag().setValue(isVisibleToUser);
        // Each time the screen becomes visible, messages are refreshed, or the message manager is
        // initialised the first time.
        if(isVisibleToUser) {
//            获取消息
            if (MessageManager.getInstance().isInitialized())
                MessageManager.getInstance().refresh(true);
            else
                MessageManager.getInstance().init();
        }
    }




    private void initObservers() {
        columnNames = new ArrayList<>();
        fragments = new ArrayList<>();
        viewModel.getColumns().observe(this, new Observer<List<ColumnInfo>>() {
            @Override
            public void onChanged(List<ColumnInfo> columnInfos) {
                // Both lists are cleared before the refill so a new column list replaces the old
                // one. On a null or empty list they stay empty, and the pager keeps its previous
                // adapter.
                columnNames.clear();
                fragments.clear();
                if (columnInfos == null || columnInfos.size() <= 0) ;
                else {
                    for (int i = 0; i < columnInfos.size(); i++) {
                        columnNames.add(columnInfos.get(i).getColumnsName());
                        // Each column's path and style go to its own web fragment, in column
                        // order, so tab i shows column i.
                        HomeWebFragment mWebFragment = HomeWebFragment.newInstance(columnInfos.get(i).getPath(), columnInfos.get(i).getStyle());
                        // Called once per column, always with the same pager.
                        bindPagerScrollListener(mWebFragment,((MainFragmentHomeBinding) binding).viewPager);
                        fragments.add(mWebFragment);
                    }
                    // Rebuilt only after columnNames is filled, because getCount and getTitleView
                    // read it by index.
                    setupNavigator();
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
                    adapter.setFragments(fragments);
                    ((MainFragmentHomeBinding)binding).viewPager.setAdapter(adapter);
                    ((MainFragmentHomeBinding)binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);

                }
            }
        });
        // The user detail arrives as a JSON string and is parsed in updateUserInfo.
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, detail -> updateUserInfo(detail));


        LiveBus.get(MessageEvent.class).observe(this, messageEvent -> handleMessage(messageEvent));

        observeBizPopEvents();
        startMessageService();

        viewModel.getNoticeCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

            }
        });

        // The selected code is passed straight to the view model.
        LiveBus.get("lb_key_uber_get", String.class).observe(this, uber -> updateUber(uber));
        //外部跳转进入主页
        LiveBus.get("lb_key_home_fragment", String.class).observe(this, url -> selectTabFromUrl(url));

    }

    private void updateUserInfo(String info) {
        // After parsing, refreshUserState recomputes state from the new user info.
        CacheUserInfo userInfo = GsonUtils.fromJson(info, CacheUserInfo.class);
        viewModel.getUserInfo().setValue(userInfo);
        viewModel.refreshUserState();
    }

    private void handleMessage(MessageEvent messageEvent) {
        // Only message type 1 refreshes the notice count; other types are ignored.
        if(1 == messageEvent.getMessageType()){//消息通知刷新
            if(viewModel != null)
                viewModel.fetchNoticeCount();
        }
    }

    private void updateUber(String code) {
        if(viewModel != null)
            viewModel.getSelectedCode().setValue(code);
    }

    private void selectTabFromUrl(String url) {
        if(!TextUtils.isEmpty(url)) {
            // Takes the text after the last '/' as the tab index. For example, ".../home/2" gives
            // "2", which leads to switchTab(false, currentPosition, 2). A URL ending in '/' gives
            // empty text and is ignored.
            String substring = url.substring(url.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(substring) ) {
                int position = Integer.valueOf(substring);
                switchTab(false,currentPosition,position);
            }
        }
    }


    /**************** pop ***************/

    public void observeBizPopEvents() {
        // Each pop-up event carries a JSON string that is decoded into a BizPopEventBean.
        LiveBus.get("lb_key_bizpop", String.class)
                .observe(this, content -> {
                    showBizPopup(content);
                });
    }

    private void showBizPopup(String content) {
        Gson gson = new Gson();
        // If the event does not decode to an object, no pop-up is built.
        BizPopEventBean popEvent = gson.fromJson(content, BizPopEventBean.class);
        if (popEvent != null) {
            BusinessPopupView pop = new BusinessPopupView(getContext());
            pop.setTemplatePic(popEvent.getTemplatePic());
            pop.setTemplateTitle(popEvent.getTemplateTitle());
            pop.setTemplateType(popEvent.getTemplateType());
            pop.setTemplateContent(popEvent.getTemplateContent());
            pop.setTemplateBtnText(popEvent.getTemplateBtnText());
            pop.setTemplateBtnColor(popEvent.getTemplateBtnColor());
            // The first action does nothing; the second opens the event's URL.
            pop.setListener(HomeFragment::doNothing, () -> {
                openBizPopUrl(popEvent, pop);
            });
            // The pop-up is shown only while the visible flag set in onVisibleChanged is true.
            // Events that arrive while hidden are not shown later.
            Boolean visible = viewModel.getVisibleFlag().getValue();
            if (visible) {
                new XPopup.Builder(getContext())
                        .e(true)
                        .c(false)
                        .b(ScreenUtils.getScreenWidth())
                        .a(pop.h());
            }
        }
    }

    private static void openBizPopUrl(BizPopEventBean popEvent, BusinessPopupView view) {
        // Without a URL the action does nothing. With one, the common web route opens the URL
        // before the view is called.
        if(!TextUtils.isEmpty(popEvent.getHttpUrl())) {
            ARouter.getInstance().build("/Web/common")
                    .withString("url", popEvent.getHttpUrl())
                    .navigation();
            view.s();
        }
    }



    private static void doNothing() {}

    /******************* navigator *******************/

    private void setupNavigator() {
        // A new navigator is built on each call and replaces the one on the indicator.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before the column list exists, so an early rebuild from a skin event
                // shows no titles.
                return columnNames == null ? 0 : columnNames.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The normal and selected colours are the same skin colour, so selection is not
                // shown by a colour change.
                simplePagerTitleView.setNormalColor(SkinCompatResources.getColor(getContext(), R.color.black85));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setEllipsize(null);
                // Padding is given in raw pixels, unlike the indicator sizes below, which are
                // converted from dp.
                simplePagerTitleView.setPadding(22, 0, 22, 0);
                // 设置选中状态的题目颜色
                simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(getContext(), R.color.black85));
                simplePagerTitleView.setText(columnNames.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title click is a non-scroll request, so switchTab either moves to an
                        // unloaded tab or opens a loaded page's URL.
                        switchTab(false,currentPosition,index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 20 dp width set below, whatever the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // 设置指示器颜色
                linePagerIndicator.setColors(getResources().getColor(R.color.color_main_blue));
                return linePagerIndicator;
            }
        });
        commonNavigator.a(currentPosition);
        ((MainFragmentHomeBinding)binding).magicIndicator.setNavigator(commonNavigator);

        // A navigator set up again replaces the page listeners of the one before.
        ((MainFragmentHomeBinding)binding).viewPager.clearOnPageChangeListeners();
        ((MainFragmentHomeBinding)binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to a new page asks switchTab as a scroll request. If that page has
                // loaded, its URL opens and the pager is moved back 100 ms later. Because
                // setCurrentTab assigns currentPosition first, that return does not call switchTab
                // again.
                if (position != currentPosition) switchTab(true,currentPosition,position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Links the indicator to the pager's scroll and selection so the line follows swipes.
        ViewPagerHelper.bind(((MainFragmentHomeBinding)binding).magicIndicator, ((MainFragmentHomeBinding)binding).viewPager);

    }

    @Override
    public void showMessage(String text){

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.main_fragment_home;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both header buttons use this fragment's onClick.
        view.findViewById(R.id.main_scan).setOnClickListener(this);
        view.findViewById(R.id.main_uber).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.main_scan) {
            openScan();
        } else if(v.getId() == R.id.main_uber) {
//            uber
            openUberPortal();
        }
    }

    /**
     * The parameter currentPosition hides the field and is the tab to return to. If the page has
     * loaded, its URL opens and the pager returns to that tab. If not, a click moves to index with
     * a smooth scroll, and a swipe needs nothing more.
     */
    private void switchTab(boolean reqByScroll, int currentPosition, int index) {
        boolean isLoadSuccess = false;
        String url = null;
        if (fragments!= null) {
            // Requires index to lie within the fragments list filled from the last column update.
            HomeWebFragment mWebFragment = ((HomeWebFragment) fragments.get(index));
            isLoadSuccess = mWebFragment.isLoadSuccess();
            url = mWebFragment.getUrl();
        }
        // On a swipe the pager has already moved, so an unloaded page needs no further action.
        if (reqByScroll && !isLoadSuccess) {
            return;
        }

        if (isLoadSuccess) {
            // 外层界面滑动页，复原到调用界面
            handler.postDelayed(()->{
                setCurrentTab(currentPosition);
            },100);
            if(!TextUtils.isEmpty(url)) {
                PageRouter.getInstance().openUrl(url, false);
            }

        } else {
            // 切换tab
            ((MainFragmentHomeBinding)binding).viewPager.setCurrentItem(index, true);
        }

    }


    // 切换指定位置的界面
    private void setCurrentTab(int pos) {
        // Assigned before moving so that the resulting onPageSelected sees an equal position and
        // does not call switchTab again.
        currentPosition = pos;
        ((MainFragmentHomeBinding)binding).viewPager.setCurrentItem(pos, false);
    }



    /**
     * Asks for camera permission with the two message resources. On grant, it starts the scanner
     * on the UI thread and opens the scanned text as a URL in the common web route. A denial does
     * nothing.
     */
    public void openScan() {

        /**
         * 1.检测相机权限是否被允许
         * 2.启动扫码
         * 3.用网页打开扫码结果
         */

        PermissionRequester.getInstance().request(getContext(), R.string.permission_camera_for_scan, R.string.permission_camera_for_scan_deny, new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.ailiwean.core.ui.a_2.a(getContext())
                                .a(true)
                                .forResult(new com.ailiwean.core.d() {
                            @Override
                            public void a(String barcode) {
                                // The scanned text is passed as the URL without change.
                                ARouter.getInstance().build("/Web/common").withString("url",barcode).navigation();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        });
                
        
    }

    private void openUberPortal() {
        // Opens a fixed area URL through the page router.
        PageRouter.getInstance().openAreaUrl("example-area://portal_url/ub_mobile_ui/");
    }

    /**
     * Looks up the message service by its ARouter path and starts it. initObservers calls this
     * each time it registers observers.
     */
    public void startMessageService() {
        ((MessageService) ARouter.getInstance().build("/router_module_message/service_message").navigation()).start();
    }

    /**
     * 让主界面的ViewPager 可以随着滑动到子Fragment的底部而需要停止滚动
     */
    private void bindPagerScrollListener(HomeWebFragment webFragment, NoScrollViewPager scrollPager) {
        // If either argument is missing, the paging listener is cleared.
        if(webFragment == null || scrollPager == null) {
            HomeWebFragment.setPagingListener(null);
        } else {
            HomeWebFragment.setPagingListener(new HomeWebFragment.PagingListener() {
                @Override
                public void onTouch(View v, MotionEvent event) {
                    // When a finger lifts or the gesture is cancelled, pager swiping is turned
                    // back on 800 ms later unless a page changes it first.
                    if(event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL
                    ) {
                        if(scrollPager != null)
                            handler.postDelayed(enablePagingRunnable,800);
                    }
                }

                @Override
                public void onPagingEnabled(boolean enable) {
                    if(scrollPager != null) {
                        scrollPager.setPagingEnabled(enable);
                        // An explicit setting from the page cancels any pending re-enable so that
                        // the delayed runnable cannot override it.
                        handler.removeCallbacks(enablePagingRunnable);
                    }
                }

                @Override
                public void onPagingRestore() {
                    // Turns paging on at once and leaves any pending re-enable in place.
                    if(scrollPager != null)
                        scrollPager.setPagingEnabled(true);
                }
            });
        }
    }




}
