/*
 * Declares the typed view holder for the common_header layout: a back image, a title, an end-side
 * LinearLayout, a print image, an all-option text, a framework Switch and a call image, each as a
 * final public field. The static factories choose the layout and leave construction to
 * ViewDataBinding. The same binding also serves as a nested include inside
 * CommonRecyclerViewLayoutBinding, whose Impl forwards invalidation, pending checks and lifecycle
 * calls to it.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class CommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imgCommonCall;

  @NonNull
  public final LinearLayout linearEnd;

  /**
   * This is the framework android.widget.Switch, not an AppCompat widget.
   */
  @NonNull
  public final Switch switchCommonHeader;

  @NonNull
  public final AppCompatTextView textViewAllOption;

  /**
   * Declared as AppCompatImageView, so it takes images rather than text.
   */
  @NonNull
  public final AppCompatImageView textViewPrint;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * _localFieldCount counts observable slots; CommonHeaderBindingImpl passes 0.
   */
  protected CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewBack, AppCompatImageView imgCommonCall, LinearLayout linearEnd,
      Switch switchCommonHeader, AppCompatTextView textViewAllOption,
      AppCompatImageView textViewPrint, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.imgCommonCall = imgCommonCall;
    this.linearEnd = linearEnd;
    this.switchCommonHeader = switchCommonHeader;
    this.textViewAllOption = textViewAllOption;
    this.textViewPrint = textViewPrint;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true. root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned header view is detached and its XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, null, false, component);
  }

  public static CommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an inflated common_header root carrying its layout tag for this cast to be
    // valid.
    return (CommonHeaderBinding)bind(component, view, R.layout.common_header);
  }
}
