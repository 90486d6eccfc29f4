/*
 * Abstract binding for main_fragment_home: it holds the avatar, name, uber text, scan button,
 * indicator and pager views plus a bindable view model, and its inflate and bind helpers reach
 * MainFragmentHomeBindingImpl by layout id. That subclass implements setViewModel, observes the
 * model's selected code and user info, and writes them into the uber text, the name and the
 * avatar.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.solrino.module_main.ui.home.HomeFragmentViewModel;
import com.vcom.lib_widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for main_fragment_home. The subclass reacts to setViewModel.
 */
public abstract class MainFragmentHomeBinding extends ViewDataBinding {
  /**
   * Bound views: the subclass sets their image, text and click listeners from the view model.
   */
  public final ImageView avatarView;

  public final TextView nameText;

  public final TextView uberText;

  /**
   * Reached only by id; no binding expression touches the scan, indicator or pager views.
   */
  public final ImageView scanView;

  public final MagicIndicator magicIndicator;

  public final NoScrollViewPager viewPager;

  /**
   * Written only by the subclass's setViewModel, which also marks the view model dirty and
   * requests a rebind.
   */
  @Bindable
  protected HomeFragmentViewModel mViewModel;

  protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, TextView nameText, TextView uberText, ImageView scanView,
      MagicIndicator magicIndicator, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.uberText = uberText;
    this.scanView = scanView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(HomeFragmentViewModel viewModel);

  /**
   * Null until setViewModel is first called.
   */
  public HomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public static MainFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
  }

  public static MainFragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
  }

  public static MainFragmentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding bind(View view, Object component) {
    // Reuses the binding for a view already inflated from main_fragment_home.
    return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
  }
}
