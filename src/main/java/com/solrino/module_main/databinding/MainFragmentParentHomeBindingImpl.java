/*
 * Binds the parent home layout to a ParentHomeFragmentViewModel by observing four LiveData values
 * from the model (title, grade item, stage mark and user info). It copies them into the subtitle,
 * stage, name and avatar views, and it routes clicks on four views back to the model.
 * setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. Each LiveData is fetched and registered again on every pass that touches its bit, so
 * swapping the view model moves the observation to the new model.
 */
package com.solrino.module_main.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_main.BindingVariables;
import com.solrino.module_main.R;
import com.solrino.module_main.bean.StageSwitchItem;
import com.solrino.module_main.generated.callback.ClickHandler;
import com.vcom.lib_base.bean.CacheUserInfo;
import com.vcom.lib_base.constant.ImageUrlProvideConstant;
import com.vcom.lib_base.util.NameUtils;

public class MainFragmentParentHomeBindingImpl extends MainFragmentParentHomeBinding implements ClickHandler.ClickListener {

    /**
     * These are views that have an id but no bound expression; mapBindings places them at indexes
     * 6 to 8 of the bindings array so the constructor can hand them to the base class.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_guideline3, 6);
        sViewsWithIds.put(R.id.main_scan, 7);
        sViewsWithIds.put(R.id.main_web_root_view, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback is a ClickHandler that forwards to onClick with its own id: executeBindings
     * wires id 1 to the avatar, 2 to the name, 3 to the left icon and 4 to the subtitle.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    // local field ids of the observed LiveData
    private static final int STAGE_MARK = 2;
    /**
     * These ids are the slots passed to updateLiveDataRegistration and come back as localFieldId
     * in onFieldChange; they must stay below the count of 4 given to the base constructor.
     */
    private static final int USER_INFO = 3;
    private static final int STAGE_ITEM = 1;
    private static final int TITLE = 0;
    /**
     * Bits of pending work: 0x1 title, 0x2 stage item, 0x4 stage mark, 0x8 user info, 0x10
     * view model, 0x20 full rebind. All six together give 0x3f. The start value -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentParentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a nine-slot array: the root and the bound
        // views at 0 to 5, and the id-only views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainFragmentParentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout markers that mapBindings read to find each view, now that the
        // references are held in fields.
        this.stageText.setTag(null);
        this.leftIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every LiveData and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough because every mask that executeBindings
                // tests contains 0x20; for example, 0x20 & 0x31 is non-zero, so the subtitle is
                // rebound too.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-rebind bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, so the caller can
        // tell that it was not applied.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.solrino.module_main.ui.home.ParentHomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.solrino.module_main.ui.home.ParentHomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // All four LiveData masks (0x31, 0x32, 0x34, 0x38) contain 0x10, so a new view model
            // makes the next pass read and register every LiveData again.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the bindable property before scheduling the rebind that applies
        // it.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered under one of the local ids changes; returning true tells
        // the base class the binding is dirty and needs a rebind, and false means the change was
        // ignored.
        switch (localFieldId) {
            case TITLE :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case STAGE_ITEM :
                return onChangeStageItem((MutableLiveData<StageSwitchItem>) object, fieldId);
            case STAGE_MARK :
                return onChangeStageMark((MutableLiveData<Drawable>) object, fieldId);
            case USER_INFO :
                return onChangeUserInfo((MutableLiveData<CacheUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> TitleLiveData, int fieldId) {
        // Only a change reported for the whole value counts; any other field id leaves the flags
        // untouched.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStageItem(MutableLiveData<StageSwitchItem> StageItemLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStageMark(MutableLiveData<Drawable> StageMarkLiveData, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(MutableLiveData<CacheUserInfo> UserInfoLiveData, int fieldId) {
        // Sets the user-info bit, which feeds both the avatar and the name view.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that arrives while
            // the views are being updated sets a fresh bit and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleLiveDataGetValue = null;
        android.graphics.drawable.Drawable stageMarkLiveDataGetValue = null;
        com.vcom.lib_base.bean.CacheUserInfo userInfoLiveDataGetValue = null;
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;
        java.lang.String userInfoAvatarUrl = null;
        MutableLiveData<StageSwitchItem> stageItemLiveData = null;
        com.solrino.module_main.bean.StageSwitchItem stageItemLiveDataGetValue = null;
        java.lang.String userInfoUserName = null;
        MutableLiveData<CacheUserInfo> userInfoLiveData = null;
        java.lang.String stageItemLiveDataGetValueDisplayString = null;
        java.lang.String userInfoLiveDataGetValueRealName = null;
        java.lang.String userInfoDisplayName = null;
        MutableLiveData<Drawable> StageMarkLiveData = null;
        MutableLiveData<String> titleLiveData = null;

        // 0x3f covers every bit; when none is set, the value reads are skipped, and the view
        // updates below test the same bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each block tests its own bit plus 0x10 and 0x20. For example, a title change alone
            // gives 0x1, which matches 0x31 but none of 0x32, 0x34 or 0x38, so only the title is
            // read again.
            if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel != null
                        boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // read viewModel.getSelectedCode()
                    titleLiveData = viewModel.getSelectedCode();
                }
                // When no view model is set, this passes null, which drops any earlier observation
                // under this id, so changes in an old model no longer mark the binding dirty.
                updateLiveDataRegistration(TITLE, titleLiveData);


                if (titleLiveData != null) {
                    // read viewModel.getSelectedCode().getValue()
                    titleLiveDataGetValue = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel != null
                        boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // read viewModel.getGradeItem()
                    stageItemLiveData = viewModel.getGradeItem();
                }
                updateLiveDataRegistration(STAGE_ITEM, stageItemLiveData);


                if (stageItemLiveData != null) {
                    // read viewModel.getGradeItem().getValue()
                    stageItemLiveDataGetValue = stageItemLiveData.getValue();
                }


                // A null grade item leaves the display string null, and that null is still passed
                // to setText below.
                if (stageItemLiveDataGetValue != null) {
                    // read viewModel.getGradeItem().getValue().getDisplayString()
                    stageItemLiveDataGetValueDisplayString = stageItemLiveDataGetValue.getDisplayString();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel != null
                        boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // read viewModel.getStageMark()
                    StageMarkLiveData = viewModel.getStageMark();
                }
                updateLiveDataRegistration(STAGE_MARK, StageMarkLiveData);


                if (StageMarkLiveData != null) {
                    // read viewModel.getStageMark().getValue()
                    stageMarkLiveDataGetValue = StageMarkLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel != null
                        boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    // read viewModel.getUserInfo()
                    userInfoLiveData = viewModel.getUserInfo();
                }
                updateLiveDataRegistration(USER_INFO, userInfoLiveData);


                if (userInfoLiveData != null) {
                    // read viewModel.getUserInfo().getValue()
                    userInfoLiveDataGetValue = userInfoLiveData.getValue();
                }


                if (userInfoLiveDataGetValue != null) {
                    // read viewModel.getUserInfo().getValue().getRealName()
                    userInfoLiveDataGetValueRealName = userInfoLiveDataGetValue.getRealName();
                    // read viewModel.getUserInfo().getValue().getUserName()
                    userInfoUserName = userInfoLiveDataGetValue.getUserName();
                }

                        // These calls run even when the user info value is null, so NameUtils and
                        // the URL builder then receive null name arguments.
                        userInfoDisplayName = NameUtils.getDisplayName(userInfoLiveDataGetValueRealName);
                        userInfoAvatarUrl = ImageUrlProvideConstant.getBaseAvaTarUrl(userInfoUserName, 50);
            }
        }
        // The right drawable of stageText comes from viewModel.getStageMark(), while its text comes
        // from the grade item.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.stageText, stageMarkLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.stageText, stageItemLiveDataGetValueDisplayString);
        }
        // The click listeners depend only on the fixed callbacks, so they are attached only on a
        // full rebind (0x20), not on view model or LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.leftIcon.setOnClickListener(mCallback3);
            this.subtitleText.setOnClickListener(mCallback4);
            this.avatarView.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, titleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The avatar load and the name view take the same display name, derived from the real
            // name, while the image URL comes from the user name.
            com.vcom.lib_base.adapter.image.ImageViewAdapter.loadImage(this.avatarView, userInfoAvatarUrl, (android.graphics.drawable.Drawable)null, true, 0, userInfoDisplayName, 0);
            TextViewBindingAdapter.setText(this.nameText, userInfoDisplayName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each ClickHandler was built with: 1 and 2 (avatar and name) open the
        // user's own info, and 3 and 4 (left icon and subtitle) open the portal.
        switch(sourceId) {
            case 1:
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel = mViewModel;


        // With no view model set, the click is dropped without any action.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openMyInfo();
        }
                break;
            case 2:
        // localize variables for thread safety
        // viewModel
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        viewModelJavaLangObjectNull1 = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull1) {



            viewModel1.openMyInfo();
        }
                break;
            case 3:
        // localize variables for thread safety
        // viewModel
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;


        viewModelJavaLangObjectNull2 = (viewModel2) != (null);
        if (viewModelJavaLangObjectNull2) {



            viewModel2.openPortal();
        }
                break;
            case 4:
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        com.solrino.module_main.ui.home.ParentHomeFragmentViewModel viewModel3 = mViewModel;


        viewModelJavaLangObjectNull3 = (viewModel3) != (null);
        if (viewModelJavaLangObjectNull3) {



            viewModel3.openPortal();
        }
        break;
    }
}
}
