/*
 * Types the activity_change_password layout for the screen that uses it. Each public final field
 * holds either a view found by id or the included header's own binding, and the constructor sets
 * each one once. The static inflate overloads build a new view tree from the layout and return its
 * binding. The bind overloads wrap a view that is already inflated. Overloads without a component
 * pass DataBindingUtil's default component, which may be null, and the layout id then selects the
 * concrete subclass that is built.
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
 * Binding for activity_change_password: an included header, the current, new and repeated password
 * fields, and the change button.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edChangePasswordCurrent;

  @NonNull
  public final AppCompatEditText edChangePasswordNew;

  @NonNull
  public final AppCompatEditText edChangePasswordRepeatNew;

  /**
   * The include is held as a binding, not a view, so the header's own views are reached through
   * this field.
   */
  @NonNull
  public final CommonHeaderBinding layoutChangePasswordCommonHeader;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the subclass passes
   * one, for the header binding it watches.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText edChangePasswordCurrent,
      AppCompatEditText edChangePasswordNew, AppCompatEditText edChangePasswordRepeatNew,
      CommonHeaderBinding layoutChangePasswordCommonHeader, AppCompatTextView tvChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edChangePasswordCurrent = edChangePasswordCurrent;
    this.edChangePasswordNew = edChangePasswordNew;
    this.edChangePasswordRepeatNew = edChangePasswordRepeatNew;
    this.layoutChangePasswordCommonHeader = layoutChangePasswordCommonHeader;
    this.tvChangePassword = tvChangePassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument call is the usual entry; it only adds the default component and
    // delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies the layout parameters for the top view; attachToRoot decides
    // whether the new tree is also added to it. Either way the binding is returned, not the
    // parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree stays detached and the top view's layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_change_password tree; the layout id decides which
    // binding class is created for it, and the cast relies on that.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
