/*
 * Gives typed access to the container and two text views of row_earning_fliter_data, plus static
 * inflate and bind factories for that layout. Inflate overloads converge on
 * ViewDataBinding.inflateInternal and bind overloads on ViewDataBinding.bind, each passing this
 * layout id. The library's concrete subclass then locates the views. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is passed.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_earning_fliter_data: one earning period with its total.
 */
public abstract class RowEarningFliterDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEarningType;

  @NonNull
  public final AppCompatTextView txtEarningType;

  @NonNull
  public final AppCompatTextView txtEarningTypeAmount;

  /**
   * Parameter order is container, type text, amount text. Subclasses must match it, because the
   * fields are final and set only here.
   */
  protected RowEarningFliterDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEarningType, AppCompatTextView txtEarningType,
      AppCompatTextView txtEarningTypeAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEarningType = linearEarningType;
    this.txtEarningType = txtEarningType;
    this.txtEarningTypeAmount = txtEarningTypeAmount;
  }

  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only lends layout parameters, and the caller adds the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects row_earning_fliter_data.
    return ViewDataBinding.<RowEarningFliterDataBinding>inflateInternal(inflater, R.layout.row_earning_fliter_data, root, attachToRoot, component);
  }

  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowEarningFliterDataBinding>inflateInternal(inflater, R.layout.row_earning_fliter_data, null, false, component);
  }

  public static RowEarningFliterDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEarningFliterDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup is keyed by R.layout.row_earning_fliter_data.
    return (RowEarningFliterDataBinding)bind(component, view, R.layout.row_earning_fliter_data);
  }
}
