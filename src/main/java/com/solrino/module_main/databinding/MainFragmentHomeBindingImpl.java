package com.solrino.module_main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.BindingVariables;
import com.solrino.module_main.R;
import com.solrino.module_main.generated.callback.ClickHandler;
import com.solrino.module_main.ui.home.HomeFragmentViewModel;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.constant.ImageUrlProvideConstant;
import com.vcom.lib_base.util.NameUtils;

/**
 * The view model's selected code drives the uber text and its user info drives the name and
 * avatar. Clicks on the avatar and the name open the user's info.
 */
public class MainFragmentHomeBindingImpl extends MainFragmentHomeBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take the slots after the bound views 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_scan, 4);
        sViewsWithIds.put(R.id.main_magic_indicator, 5);
        sViewsWithIds.put(R.id.main_view_pager, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // local field ids of the observed LiveData
    private static final int SELECTED_CODE = 0;
    private static final int USER_INFO = 1;
    /**
     * Bits of pending work: 0x1 selected code, 0x2 user info, 0x4 view model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.vcom.lib_widget.NoScrollViewPager) bindings[6]
            );
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        this.uberText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes the full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (BindingVariables.viewModel == variableId) {
            setViewModel((HomeFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives with fieldId "all"; local field n sets dirty bit 1 << n.
        if (fieldId != BindingVariables.all || localFieldId > USER_INFO) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragmentViewModel viewModel = mViewModel;
        java.lang.String selectedCode = null;
        java.lang.String userInfoDisplayName = null;
        java.lang.String userInfoAvatarUrl = null;

        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> selectedCodeLiveData = viewModel != null ? viewModel.getSelectedCode() : null;
            // Passing null when there is no view model drops the old observer.
            updateLiveDataRegistration(SELECTED_CODE, selectedCodeLiveData);
            if (selectedCodeLiveData != null) {
                selectedCode = selectedCodeLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<CacheUserInfo> userInfoLiveData = viewModel != null ? viewModel.getUserInfo() : null;
            updateLiveDataRegistration(USER_INFO, userInfoLiveData);
            CacheUserInfo userInfo = userInfoLiveData != null ? userInfoLiveData.getValue() : null;
            java.lang.String realName = null;
            java.lang.String userName = null;
            if (userInfo != null) {
                realName = userInfo.getRealName();
                userName = userInfo.getUserName();
            }
            // These run even when user info is null, passing null name arguments.
            userInfoDisplayName = NameUtils.getDisplayName(realName);
            userInfoAvatarUrl = ImageUrlProvideConstant.getBaseAvaTarUrl(userName, 50);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatarView.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.uberText, selectedCode);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.vcom.lib_base.adapter.image.ImageViewAdapter.loadImage(this.avatarView, userInfoAvatarUrl, (android.graphics.drawable.Drawable)null, true, 0, userInfoDisplayName, 0);
            TextViewBindingAdapter.setText(this.nameText, userInfoDisplayName);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Sources 1 (avatar) and 2 (name) both open the user's info. The view model is read once
        // so the null check and the call use the same reference.
        HomeFragmentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openMyInfo();
        }
    }
}
