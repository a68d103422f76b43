/*
 * Declares the typed view holder for the bottomsheet_theme_option layout: a RecyclerView list, an
 * apply button, a title text view and a plain View beside the title, all as final public fields.
 * The static inflate and bind overloads resolve the layout id and delegate creation to
 * ViewDataBinding, which returns the concrete binding that fills these fields.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public abstract class BottomsheetThemeOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetSupportList;

  @NonNull
  public final AppCompatButton tvButtonApply;

  @NonNull
  public final AppCompatTextView tvSupportTitle;

  /**
   * Typed as a plain View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View viewSupportTitle;

  /**
   * _localFieldCount counts observable slots. BottomsheetThemeOptionBindingImpl passes 0, so
   * nothing here is observed.
   */
  protected BottomsheetThemeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetSupportList, AppCompatButton tvButtonApply,
      AppCompatTextView tvSupportTitle, View viewSupportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSupportList = bottomSheetSupportList;
    this.tvButtonApply = tvButtonApply;
    this.tvSupportTitle = tvSupportTitle;
    this.viewSupportTitle = viewSupportTitle;
  }

  @NonNull
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through to the binding. With attachToRoot false, root still supplies
    // layout params but the view is not added.
    return ViewDataBinding.<BottomsheetThemeOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_theme_option, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached, with no parent layout params applied.
    return ViewDataBinding.<BottomsheetThemeOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_theme_option, null, false, component);
  }

  public static BottomsheetThemeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetThemeOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated bottomsheet_theme_option layout with its layout tag
    // intact, or the lookup does not yield this type.
    return (BottomsheetThemeOptionBinding)bind(component, view, R.layout.bottomsheet_theme_option);
  }
}
