/*
 * Declares the typed view holder for the bottom_print_options layout: three AppCompatTextView
 * print choices and two divider sub-bindings, held in final public fields that are assigned once
 * in the constructor. The static inflate and bind factories supply the layout resource and hand
 * construction to ViewDataBinding, which returns the concrete binding for that layout. Callers
 * then read the fields directly.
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

import com.ixvavan.newcode.R;

public abstract class BottomPrintOptionsBinding extends ViewDataBinding {
  /**
   * Exposes the divider with id border as a CommonDividerBinding rather than as a raw view, so
   * callers reach it through getRoot().
   */
  @NonNull
  public final CommonDividerBinding border;

  @NonNull
  public final AppCompatTextView tvAForPrint;

  @NonNull
  public final AppCompatTextView tvSunmiPrint;

  @NonNull
  public final CommonDividerBinding tvSunmidivider;

  @NonNull
  public final AppCompatTextView tvThermalPrint;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   * BottomPrintOptionsBindingImpl passes 0 because this layout observes nothing.
   */
  protected BottomPrintOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonDividerBinding border, AppCompatTextView tvAForPrint, AppCompatTextView tvSunmiPrint,
      CommonDividerBinding tvSunmidivider, AppCompatTextView tvThermalPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.tvAForPrint = tvAForPrint;
    this.tvSunmiPrint = tvSunmiPrint;
    this.tvSunmidivider = tvSunmidivider;
    this.tvThermalPrint = tvThermalPrint;
  }

  @NonNull
  public static BottomPrintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPrintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When root is null, the XML
    // root's layout params have no parent to be resolved against.
    return ViewDataBinding.<BottomPrintOptionsBinding>inflateInternal(inflater, R.layout.bottom_print_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPrintOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPrintOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<BottomPrintOptionsBinding>inflateInternal(inflater, R.layout.bottom_print_options, null, false, component);
  }

  public static BottomPrintOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPrintOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated bottom_print_options layout that still carries its
    // layout tag; only then is the cast to this type valid.
    return (BottomPrintOptionsBinding)bind(component, view, R.layout.bottom_print_options);
  }
}
