/*
 * Types the activity_change_phone_number layout: each public final field is a view found by id,
 * except the header, which is the included layout's own binding. Fields are set once in the
 * constructor and never replaced. The inflate overloads create a fresh tree from the layout and
 * return its binding, while the bind overloads wrap a tree already inflated elsewhere. Calls
 * without a component use DataBindingUtil's default one, which may be null.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_change_phone_number: an included header, logo and app name, the country code
 * and number fields, and the send OTP button.
 */
public abstract class ActivityChangePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Held as a binding, so the header's views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final CommonHeaderBinding layoutChangeNumberHeader;

  /**
   * A LinearLayout exposed by its id, so the group as a whole can be reached, not just its
   * children.
   */
  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final AppCompatTextView phoneCode;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView tvSendOTP;

  /**
   * Arguments run in alphabetical order of field name, from imageLogo to tvSendOTP, not in layout
   * order; the subclass matches each to its slot.
   */
  protected ActivityChangePhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageLogo,
      CommonHeaderBinding layoutChangeNumberHeader, LinearLayout layoutPhone,
      AppCompatTextView phoneCode, AppCompatEditText phoneEditText, AppCompatTextView textAppName,
      AppCompatTextView tvSendOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.layoutChangeNumberHeader = layoutChangeNumberHeader;
    this.layoutPhone = layoutPhone;
    this.phoneCode = phoneCode;
    this.phoneEditText = phoneEditText;
    this.textAppName = textAppName;
    this.tvSendOTP = tvSendOTP;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root; the binding is returned in both cases.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the tree is returned detached.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, null, false, component);
  }

  public static ActivityChangePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from activity_change_phone_number, because the layout id chooses the binding
    // class that the cast expects.
    return (ActivityChangePhoneNumberBinding)bind(component, view, R.layout.activity_change_phone_number);
  }
}
