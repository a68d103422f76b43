/*
 * Exposes the three views of the row_notification_sound layout and creates bindings for it, either
 * by inflating the layout or by attaching to an existing root view. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and defer to the deprecated overloads,
 * which pass R.layout.row_notification_sound to ViewDataBinding. The resulting object is the
 * concrete subclass, which hands the mapped views to the protected constructor.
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
 * Binding for row_notification_sound: one notification sound with its selection mark.
 */
public abstract class RowNotificationSoundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotificationSelect;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final AppCompatTextView tvNotificationName;

  /**
   * Stores the views the subclass mapped. The argument order (select image, container, name) must
   * match the subclass's super call, since all three are passed by position.
   */
  protected RowNotificationSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNotificationSelect, LinearLayout linearNotification,
      AppCompatTextView tvNotificationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationSelect = imgNotificationSelect;
    this.linearNotification = linearNotification;
    this.tvNotificationName = tvNotificationName;
  }

  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the three-argument form shares one inflation path with the
    // deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root. A non-null root with false still
    // provides layout parameters for the inflated view.
    return ViewDataBinding.<RowNotificationSoundBinding>inflateInternal(inflater, R.layout.row_notification_sound, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<RowNotificationSoundBinding>inflateInternal(inflater, R.layout.row_notification_sound, null, false, component);
  }

  public static RowNotificationSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNotificationSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a row_notification_sound layout, because the layout id
    // decides which binding is built before the cast.
    return (RowNotificationSoundBinding)bind(component, view, R.layout.row_notification_sound);
  }
}
