/*
 * Exposes the five views of the activity_splash layout as public final fields, each set once from
 * a subclass constructor. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal with the activity_splash layout id. The bind overloads attach to
 * an inflated tree through ViewDataBinding.bind. The forms without a component use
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_splash: the root whose arrangement is animated, the logo, and the client id
 * form.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editClientId;

  @NonNull
  public final AppCompatImageView imageSplash;

  @NonNull
  public final AppCompatImageView imgNextScreen;

  /**
   * layoutRoot is a ConstraintLayout reference kept separately from getRoot(), whose return type
   * is a plain View.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * The views must arrive in this order; both image fields share a type, so swapping them would
   * still compile.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editClientId, AppCompatImageView imageSplash,
      AppCompatImageView imgNextScreen, ConstraintLayout layoutRoot, AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editClientId = editClientId;
    this.imageSplash = imageSplash;
    this.imgNextScreen = imgNextScreen;
    this.layoutRoot = layoutRoot;
    this.tvLabel = tvLabel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must place
   * the returned root.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the new tree detached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from activity_splash.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
