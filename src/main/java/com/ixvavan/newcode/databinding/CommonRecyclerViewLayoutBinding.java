/*
 * Declares the typed view holder for common_recycler_view_layout: a nested CommonHeaderBinding
 * from an include, a RecyclerView, and a LinearLayout with a text view for the no-result state,
 * all as final public fields. The static factories resolve the layout and let ViewDataBinding
 * build the concrete subclass. Because the header is a full binding rather than a view, callers
 * reach its widgets through layoutCommonHeader.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public abstract class CommonRecyclerViewLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view. Its own root is layoutCommonHeader.getRoot().
   */
  @NonNull
  public final CommonHeaderBinding layoutCommonHeader;

  @NonNull
  public final LinearLayout linearNoResultFound;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final AppCompatTextView tvNoResultFound;

  /**
   * _localFieldCount is 1 in the Impl; that one slot tracks the nested header.
   */
  protected CommonRecyclerViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonHeaderBinding layoutCommonHeader,
      LinearLayout linearNoResultFound, RecyclerView recyclerCommon,
      AppCompatTextView tvNoResultFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommonHeader = layoutCommonHeader;
    this.linearNoResultFound = linearNoResultFound;
    this.recyclerCommon = recyclerCommon;
    this.tvNoResultFound = tvNoResultFound;
  }

  @NonNull
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates both this layout and the included header in one call. The view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<CommonRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent; the caller must place it.
    return ViewDataBinding.<CommonRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_recycler_view_layout, null, false, component);
  }

  public static CommonRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be an inflated common_recycler_view_layout root with its layout tag, or the result
    // is not this type.
    return (CommonRecyclerViewLayoutBinding)bind(component, view, R.layout.common_recycler_view_layout);
  }
}
