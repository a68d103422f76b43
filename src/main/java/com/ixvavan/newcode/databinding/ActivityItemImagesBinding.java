/*
 * Holds typed references for the item-images screen: the included header binding, a ViewPager and
 * a PageIndicatorView. The subclass constructor sets these once. The static inflate overloads
 * build a fresh tree from R.layout.activity_item_images, and bind wraps an already inflated one.
 * Overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_item_images: an included header, the image pager and its page indicator.
 */
public abstract class ActivityItemImagesBinding extends ViewDataBinding {
  /**
   * The header's binding object, through which the header's own views are reached.
   */
  @NonNull
  public final CommonHeaderBinding headerItemImage;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * The subclass passes 1 for _localFieldCount, the header being the only observed field.
   */
  protected ActivityItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding headerItemImage, PageIndicatorView pageIndicatorView,
      ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerItemImage = headerItemImage;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_item_images and returns the binding of this type for it.
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the returned root has no parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, null, false, component);
  }

  public static ActivityItemImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the view is expected to be the root of activity_item_images.
    return (ActivityItemImagesBinding)bind(component, view, R.layout.activity_item_images);
  }
}
