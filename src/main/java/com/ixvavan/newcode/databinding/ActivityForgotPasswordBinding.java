/*
 * Holds typed references to the forgot-password screen's views and to the included header binding;
 * the subclass constructor fills them once and they are final after that. The static inflate
 * overloads create a new tree from R.layout.activity_forgot_password, either under a parent or
 * detached, while bind wraps a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component on to the overload that takes one.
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
 * Binding for activity_forgot_password: an included header, logo and app name, the e-mail field and
 * the done button.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * This is the included header's binding, not a View, so its views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutLoginHeader;

  @NonNull
  public final AppCompatTextView textAppName;

  @NonNull
  public final AppCompatTextView tvDone;

  /**
   * _localFieldCount is how many fields the binding observes; the subclass passes 1, for the
   * header.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editEmail, AppCompatImageView imageLogo,
      CommonHeaderBinding layoutLoginHeader, AppCompatTextView textAppName,
      AppCompatTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.imageLogo = imageLogo;
    this.layoutLoginHeader = layoutLoginHeader;
    this.textAppName = textAppName;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on with the default component. When attachToRoot is true the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding of the matching type.
    // When root is given, LayoutInflater uses it to build the new root's layout params.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast expects that view to come from
    // activity_forgot_password.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
