/*
 * Gives typed access to the main_fragment_message layout, whose one exposed view is a
 * SwipeRecyclerView. Callers either inflate the layout through an inflate overload or wrap an
 * already inflated view with bind. The overloads without a component pass DataBindingUtil's
 * default component on, so each path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.main_fragment_message. A concrete subclass supplies the list view through the
 * constructor.
 */
package com.solrino.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrino.module_main.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Base binding for main_fragment_message.
 */
public abstract class MainFragmentMessageBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it stays the same view for the binding's lifetime.
   */
  public final SwipeRecyclerView recyclerView;

  protected MainFragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static MainFragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params and attachToRoot decides whether the new
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MainFragmentMessageBinding>inflateInternal(inflater, R.layout.main_fragment_message, root, attachToRoot, component);
  }

  public static MainFragmentMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMessageBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the new root is attached nowhere and gets no layout params from a
    // parent.
    return ViewDataBinding.<MainFragmentMessageBinding>inflateInternal(inflater, R.layout.main_fragment_message, null, false, component);
  }

  public static MainFragmentMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMessageBinding bind(View view, Object component) {
    return (MainFragmentMessageBinding)bind(component, view, R.layout.main_fragment_message);
  }
}
