/*
 * Holds typed references for the finance screen: the included header binding, a text view for the
 * earning total and a RecyclerView for the earning list. The subclass constructor sets them once.
 * The static inflate overloads build a tree from R.layout.activity_my_finance, with or without a
 * parent, and bind wraps a tree that is already inflated. Overloads without a component argument
 * pass DataBindingUtil's default component along.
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

import com.ixvavan.newcode.R;

/**
 * Binding for activity_my_finance: an included header, the total earning and the list of earning
 * periods.
 */
public abstract class ActivityMyFinanceBinding extends ViewDataBinding {
  /**
   * The header's binding; the header's own views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutMyEarningHeader;

  @NonNull
  public final RecyclerView recyclerMyEarning;

  @NonNull
  public final AppCompatTextView tvMyEarning;

  /**
   * The subclass passes 1 here, counting the observed header.
   */
  protected ActivityMyFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutMyEarningHeader, RecyclerView recyclerMyEarning,
      AppCompatTextView tvMyEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyEarningHeader = layoutMyEarningHeader;
    this.recyclerMyEarning = recyclerMyEarning;
    this.tvMyEarning = tvMyEarning;
  }

  @NonNull
  public static ActivityMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot controls whether the result joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_finance and returns its binding of this type.
    return ViewDataBinding.<ActivityMyFinanceBinding>inflateInternal(inflater, R.layout.activity_my_finance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, which leaves adding the root to the caller.
    return ViewDataBinding.<ActivityMyFinanceBinding>inflateInternal(inflater, R.layout.activity_my_finance, null, false, component);
  }

  public static ActivityMyFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which is expected to be the root of activity_my_finance.
    return (ActivityMyFinanceBinding)bind(component, view, R.layout.activity_my_finance);
  }
}
