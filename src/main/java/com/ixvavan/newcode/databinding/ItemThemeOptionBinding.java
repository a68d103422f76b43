/*
 * Exposes the radio button of item_theme_option and creates instances, either by inflating that
 * layout or by binding a view already inflated from it. The inflate overloads call inflateInternal
 * with R.layout.item_theme_option, and bind uses the same layout id. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for item_theme_option: one theme choice, a radio button.
 */
public abstract class ItemThemeOptionBinding extends ViewDataBinding {
  /**
   * The RadioButton with id tvItemThemeTitle. This binding sets neither its checked state nor its
   * text.
   */
  @NonNull
  public final RadioButton tvItemThemeTitle;

  protected ItemThemeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton tvItemThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemThemeTitle = tvItemThemeTitle;
  }

  @NonNull
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThemeOptionBinding>inflateInternal(inflater, R.layout.item_theme_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must attach the view.
    return ViewDataBinding.<ItemThemeOptionBinding>inflateInternal(inflater, R.layout.item_theme_option, null, false, component);
  }

  public static ItemThemeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_theme_option, since that layout id selects the
    // binding class.
    return (ItemThemeOptionBinding)bind(component, view, R.layout.item_theme_option);
  }
}
