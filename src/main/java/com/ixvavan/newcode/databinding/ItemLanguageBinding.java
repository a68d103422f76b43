/*
 * Holds the row container, title text and selection image of item_language, and creates instances
 * by inflating that layout or binding an already inflated view. The three-argument and
 * one-argument inflate overloads delegate to component-taking versions with
 * DataBindingUtil.getDefaultComponent(). Those versions call ViewDataBinding.inflateInternal with
 * R.layout.item_language, and bind goes through ViewDataBinding.bind with the same id.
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
 * Binding for item_language: one language row with its selection mark.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
  /**
   * The subclass passes array slot 3 here, the view with id imageItemLanguageSelect.
   */
  @NonNull
  public final AppCompatImageView imageItemLanguageSelect;

  /**
   * This is an inner LinearLayout reached by id linearItemLanguage, separate from the layout's
   * root view.
   */
  @NonNull
  public final LinearLayout linearItemLanguage;

  @NonNull
  public final AppCompatTextView tvItemLanguageTitle;

  /**
   * The parameter order here, not the slot order, decides which argument lands in which field. The
   * subclass casts each slot to match this order.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageItemLanguageSelect, LinearLayout linearItemLanguage,
      AppCompatTextView tvItemLanguageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemLanguageSelect = imageItemLanguageSelect;
    this.linearItemLanguage = linearItemLanguage;
    this.tvItemLanguageTitle = tvItemLanguageTitle;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding chosen for R.layout.item_language, already holding the resolved
    // views.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_language, because the lookup uses that layout id.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
