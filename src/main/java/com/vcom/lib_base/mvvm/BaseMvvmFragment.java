package com.vcom.lib_base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.vcom.lib_base.mvvm.viewmodel.BaseViewModel;

/**
 * A fragment with a data-bound layout and a view model. The binding is inflated first, then the
 * view model is created; once the view exists initView, initListener and initData run in turn.
 * onVisibleChanged follows resume, pause and hiding.
 */
public abstract class BaseMvvmFragment extends Fragment {
    protected ViewDataBinding binding;
    protected BaseViewModel viewModel;
    protected Context context;
    private boolean visible;

    public abstract BaseViewModel createViewModel();

    public abstract BaseViewModel initViewModel();

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The layout variable that gets the view model; 0 for none. */
    public abstract int getVariableId();

    public abstract void showMessage(String text);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        if (getVariableId() > 0) {
            binding.setVariable(getVariableId(), viewModel);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(!hidden && isResumed());
    }

    private void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            onVisibleChanged(visible);
        }
    }

    /** The fragment became visible to the user, or stopped being so. */
    protected void onVisibleChanged(boolean isVisibleToUser) {
    }
}
