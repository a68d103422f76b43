/*
 * Holds typed references to the login screen's views: the e-mail and password fields, logo, app
 * name, forgot-password and login texts, and the included header binding. The subclass constructor
 * fills these once. The inflate overloads create a tree from R.layout.activity_log_in, either
 * under a parent or detached, and bind wraps an existing one. Overloads without a component
 * argument supply DataBindingUtil's default component.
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
 * Binding for activity_log_in: an included header, logo and app name, the e-mail and password
 * fields, forgot password and the login button.
 */
public abstract class ActivityLogInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * This is the header include's binding rather than a view, and the header's views are reached
   * through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutLoginHeader;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvLogin;

  /**
   * _localFieldCount counts observed fields; 1 is passed by the subclass, for the header.
   */
  protected ActivityLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editEmail, AppCompatEditText editPassword, AppCompatImageView imageLogo,
      CommonHeaderBinding layoutLoginHeader, AppCompatTextView textAppName,
      AppCompatTextView tvForgotPassword, AppCompatTextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.imageLogo = imageLogo;
    this.layoutLoginHeader = layoutLoginHeader;
    this.textAppName = textAppName;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true the result is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_log_in and returns its binding. When root is given, it
    // supplies the layout params for the new root.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, null, false, component);
  }

  public static ActivityLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated view; the cast depends on that view's layout being activity_log_in.
    return (ActivityLogInBinding)bind(component, view, R.layout.activity_log_in);
  }
}
