/*
 * Gives typed access to the main_guest_mode_dialog layout, which exposes no child views, only the
 * root through getRoot. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the ones that take it. Those call ViewDataBinding's inflateInternal or bind
 * with R.layout.main_guest_mode_dialog.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;

/**
 * Base binding for main_guest_mode_dialog.
 */
public abstract class MainGuestModeDialogBinding extends ViewDataBinding {
  /**
   * Holds no view fields, so subclasses pass only the binding component, root and field count.
   */
  protected MainGuestModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MainGuestModeDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuestModeDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainGuestModeDialogBinding>inflateInternal(inflater, R.layout.main_guest_mode_dialog, root, attachToRoot, component);
  }

  public static MainGuestModeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuestModeDialogBinding inflate(LayoutInflater inflater, Object component) {
    // Inflated without a parent, so the root is attached nowhere.
    return ViewDataBinding.<MainGuestModeDialogBinding>inflateInternal(inflater, R.layout.main_guest_mode_dialog, null, false, component);
  }

  public static MainGuestModeDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuestModeDialogBinding bind(View view, Object component) {
    return (MainGuestModeDialogBinding)bind(component, view, R.layout.main_guest_mode_dialog);
  }
}
