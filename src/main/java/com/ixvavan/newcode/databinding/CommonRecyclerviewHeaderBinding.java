/*
 * Declares the typed view handles for common_recyclerview_header and the static ways to obtain
 * them. Each inflate overload funnels into ViewDataBinding.inflateInternal with this layout's id,
 * and each bind overload into ViewDataBinding.bind. The forms without a component pass
 * DataBindingUtil's default component. The constructor, reachable only from a subclass, sets up
 * the base class and then stores the four views it is handed.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvavan.newcode.R;

/**
 * Binding for common_recyclerview_header: an included header, a refreshable list and an action
 * button below it.
 */
public abstract class CommonRecyclerviewHeaderBinding extends ViewDataBinding {
  /**
   * This is the included header's own binding rather than a plain view; the header's child views
   * are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding headerCommonHistory;

  @NonNull
  public final RecyclerView recyclerViewCommon;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshCommon;

  @NonNull
  public final AppCompatTextView tvCommon;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the views arrive
   * already cast from the subclass's bindings array.
   */
  protected CommonRecyclerviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonHeaderBinding headerCommonHistory,
      RecyclerView recyclerViewCommon, SwipeRefreshLayout swipeToRefreshCommon,
      AppCompatTextView tvCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommonHistory = headerCommonHistory;
    this.recyclerViewCommon = recyclerViewCommon;
    this.swipeToRefreshCommon = swipeToRefreshCommon;
    this.tvCommon = tvCommon;
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters and the caller must add the returned view.
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and must be added by
    // the caller.
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, null, false, component);
  }

  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view) {
    // Binds through the default component; the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view came from common_recyclerview_header,
    // since bind resolves the binding class from the layout id.
    return (CommonRecyclerviewHeaderBinding)bind(component, view, R.layout.common_recyclerview_header);
  }
}
