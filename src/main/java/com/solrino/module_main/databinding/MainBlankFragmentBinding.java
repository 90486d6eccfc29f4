/*
 * Abstract binding for main_blank_fragment exposing its single WebView; the static inflate and
 * bind methods reach MainBlankFragmentBindingImpl through ViewDataBinding by layout id. The
 * overloads without a component use DataBindingUtil's default component, and the ones that take a
 * component are marked deprecated.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;

/**
 * Base binding for main_blank_fragment.
 */
public abstract class MainBlankFragmentBinding extends ViewDataBinding {
  /**
   * Filled from the view with id main_web_view, slot 1 of the subclass's bindings array.
   */
  public final WebView webView;

  protected MainBlankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static MainBlankFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBlankFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The generic argument only types the returned binding; the layout id decides which class is
    // built.
    return ViewDataBinding.<MainBlankFragmentBinding>inflateInternal(inflater, R.layout.main_blank_fragment, root, attachToRoot, component);
  }

  public static MainBlankFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBlankFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<MainBlankFragmentBinding>inflateInternal(inflater, R.layout.main_blank_fragment, null, false, component);
  }

  public static MainBlankFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBlankFragmentBinding bind(View view, Object component) {
    return (MainBlankFragmentBinding)bind(component, view, R.layout.main_blank_fragment);
  }
}
