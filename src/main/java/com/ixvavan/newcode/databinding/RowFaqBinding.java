/*
 * Exposes the arrow image and title text of row_faq as fields, with static factories to inflate
 * that layout or bind an existing view from it. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, each passing this
 * layout id. Component-free overloads substitute DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_faq: one titled row with an arrow; its LinearLayout root takes added children.
 */
public abstract class RowFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ibArrow;

  @NonNull
  public final AppCompatTextView txtFaqTitle;

  /**
   * The arrow comes before the title here; subclasses must follow that order.
   */
  protected RowFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ibArrow, AppCompatTextView txtFaqTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibArrow = ibArrow;
    this.txtFaqTitle = txtFaqTitle;
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller must attach the returned root; root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, root, attachToRoot, component);
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, null, false, component);
  }

  public static RowFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses R.layout.row_faq.
    return (RowFaqBinding)bind(component, view, R.layout.row_faq);
  }
}
