/*
 * Abstract binding for the main_activity_main layout: it exposes the home container, unread-count
 * text and message container as fields, and its static inflate and bind methods go through
 * ViewDataBinding, which builds MainActivityMainBindingImpl for this layout id. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;

/**
 * Base binding for main_activity_main.
 */
public abstract class MainActivityMainBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views the subclass maps by id.
   */
  public final FrameLayout homeContainer;

  public final TextView messageCount;

  public final FrameLayout messageContainer;

  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeContainer, TextView messageCount, FrameLayout messageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContainer = homeContainer;
    this.messageCount = messageCount;
    this.messageContainer = messageContainer;
  }

  public static MainActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and the binding is still
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  public static MainActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent the tree is never attached; the caller adds getRoot() itself.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(View view, Object component) {
    // Looks up the binding for this layout id on a view that is already inflated.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
