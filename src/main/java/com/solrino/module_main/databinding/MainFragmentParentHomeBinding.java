/*
 * Declares the typed view binding for the parent home screen layout: it holds final references to
 * eight views of that layout plus the bindable view model, and leaves setViewModel to its
 * subclass. The static inflate and bind methods all end in inflateInternal or the base bind with
 * the same layout resource, so callers get a concrete binding without naming the subclass. The
 * overloads that take no component pass the default binding component.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.solrino.module_main.ui.home.ParentHomeFragmentViewModel;

public abstract class MainFragmentParentHomeBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor; the subclass decides which layout
   * view goes into which field.
   */
  public final Guideline guideline;

  public final ImageView scanView;

  public final TextView stageText;

  public final ImageView leftIcon;

  public final TextView subtitleText;

  public final ImageView avatarView;

  public final FrameLayout webRootLayout;

  public final TextView nameText;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as it is, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected ParentHomeFragmentViewModel mViewModel;

  protected MainFragmentParentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView scanView, TextView stageText, ImageView leftIcon,
      TextView subtitleText, ImageView avatarView, FrameLayout webRootLayout, TextView nameText) {
    // The local field count tells the base class how many observed fields to track; the subclass
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.scanView = scanView;
    this.stageText = stageText;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
    this.webRootLayout = webRootLayout;
    this.nameText = nameText;
  }

  public abstract void setViewModel(ParentHomeFragmentViewModel viewModel);

  public ParentHomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  public static MainFragmentParentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentParentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainFragmentParentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_parent_home, root, attachToRoot, component);
  }

  public static MainFragmentParentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentParentHomeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MainFragmentParentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_parent_home, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static MainFragmentParentHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentParentHomeBinding bind(View view, Object component) {
    return (MainFragmentParentHomeBinding)bind(component, view, R.layout.main_fragment_parent_home);
  }
}
