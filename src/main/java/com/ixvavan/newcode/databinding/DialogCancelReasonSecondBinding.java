/*
 * Holds typed handles to the reason field and the two action texts of dialog_cancel_reason_second,
 * and offers static inflate and bind entry points. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The forms without
 * a component pass DataBindingUtil's default one. The protected constructor stores the views a
 * subclass has already looked up.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for dialog_cancel_reason_second: the cancel-reason dialog, a reason field with OK and
 * Cancel.
 */
public abstract class DialogCancelReasonSecondBinding extends ViewDataBinding {
  /**
   * The editable reason field.
   */
  @NonNull
  public final AppCompatEditText edDialogReason;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOK;

  /**
   * The views are passed in the order of the field declarations, and the subclass's casts must
   * keep that order.
   */
  protected DialogCancelReasonSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edDialogReason, AppCompatTextView tvCancel,
      AppCompatTextView tvOK) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edDialogReason = edDialogReason;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @NonNull
  public static DialogCancelReasonSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelReasonSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout parameters and, when attachToRoot is true, receives the
    // inflated view.
    return ViewDataBinding.<DialogCancelReasonSecondBinding>inflateInternal(inflater, R.layout.dialog_cancel_reason_second, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelReasonSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelReasonSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller must place the returned root itself.
    return ViewDataBinding.<DialogCancelReasonSecondBinding>inflateInternal(inflater, R.layout.dialog_cancel_reason_second, null, false, component);
  }

  public static DialogCancelReasonSecondBinding bind(@NonNull View view) {
    // Binds through the default component; view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelReasonSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of dialog_cancel_reason_second, since bind resolves the
    // binding from the layout id.
    return (DialogCancelReasonSecondBinding)bind(component, view, R.layout.dialog_cancel_reason_second);
  }
}
