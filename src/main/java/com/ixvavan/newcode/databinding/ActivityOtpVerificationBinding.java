/*
 * Exposes the views of the activity_otp_verification layout and the nested binding of its included
 * header as fixed public fields, set once by a subclass constructor. The inflate overloads create
 * a new tree through ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap
 * a tree that already exists through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_otp_verification: an included header, logo and app name, the code field,
 * timer, resend and verify.
 */
public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * This is the nested binding of the included common_header, not a view; the subclass forwards
   * rebinds and the lifecycle owner to it.
   */
  @NonNull
  public final CommonHeaderBinding layoutOTPVerifyHeader;

  /**
   * The field is typed as a plain AppCompatEditText, so reading the entered code goes through its
   * Editable text.
   */
  @NonNull
  public final AppCompatEditText pinView;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView textViewPAIResendCode;

  @NonNull
  public final AppCompatTextView textViewTimer;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * The subclass passes views in this parameter order. Several share a type, so a swapped pair
   * still compiles but binds the wrong view, for example timer and resend.
   */
  protected ActivityOtpVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageLogo, CommonHeaderBinding layoutOTPVerifyHeader,
      AppCompatEditText pinView, AppCompatTextView textAppName,
      AppCompatTextView textViewPAIResendCode, AppCompatTextView textViewTimer,
      AppCompatTextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.layoutOTPVerifyHeader = layoutOTPVerifyHeader;
    this.pinView = pinView;
    this.textAppName = textAppName;
    this.textViewPAIResendCode = textViewPAIResendCode;
    this.textViewTimer = textViewTimer;
    this.tvVerify = tvVerify;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving the new tree detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  /**
   * The view should be the root of a tree already inflated from activity_otp_verification.
   */
  public static ActivityOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtpVerificationBinding)bind(component, view, R.layout.activity_otp_verification);
  }
}
