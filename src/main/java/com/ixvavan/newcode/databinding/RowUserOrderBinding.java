/*
 * Exposes the five views of the row_user_order layout: a container, two images, and order id and
 * message texts. Static factories either inflate R.layout.row_user_order through ViewDataBinding
 * or attach to an existing root view. The overloads without a component substitute
 * DataBindingUtil's default component before delegating, and the concrete subclass hands the
 * mapped views to the protected constructor for callers to use through the public fields.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for row_user_order: one order of a status list with driver image, id, message and call
 * button.
 */
public abstract class RowUserOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageDriverCall;

  @NonNull
  public final AppCompatImageView imageUserOrder;

  @NonNull
  public final LinearLayout linearUserOrder;

  @NonNull
  public final AppCompatTextView tvUserOrderId;

  @NonNull
  public final AppCompatTextView tvUserOrderMsg;

  /**
   * Keeps the five views as passed. The subclass must supply them in this parameter order, which
   * is alphabetical by field name.
   */
  protected RowUserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageDriverCall, AppCompatImageView imageUserOrder,
      LinearLayout linearUserOrder, AppCompatTextView tvUserOrderId,
      AppCompatTextView tvUserOrderMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDriverCall = imageDriverCall;
    this.imageUserOrder = imageUserOrder;
    this.linearUserOrder = linearUserOrder;
    this.tvUserOrderId = tvUserOrderId;
    this.tvUserOrderMsg = tvUserOrderMsg;
  }

  @NonNull
  public static RowUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new row is added to root only when attachToRoot is true; a non-null root with false
    // still provides layout parameters.
    return ViewDataBinding.<RowUserOrderBinding>inflateInternal(inflater, R.layout.row_user_order, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row comes back detached and without container layout parameters.
    return ViewDataBinding.<RowUserOrderBinding>inflateInternal(inflater, R.layout.row_user_order, null, false, component);
  }

  public static RowUserOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view should be a
    // row_user_order root for this cast.
    return (RowUserOrderBinding)bind(component, view, R.layout.row_user_order);
  }
}
