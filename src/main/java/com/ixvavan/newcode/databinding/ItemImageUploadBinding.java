/*
 * Gives typed access to the image view of item_image_upload and creates instances, either by
 * inflating that layout or by binding a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper keyed by R.layout.item_image_upload, and that helper
 * returns the concrete subclass. The overloads without a component argument only supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for item_image_upload: one uploaded document thumbnail.
 */
public abstract class ItemImageUploadBinding extends ViewDataBinding {
  /**
   * The constructor assigns this once, from the view the subclass maps for id imgDocument.
   */
  @NonNull
  public final AppCompatImageView imgDocument;

  protected ItemImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDocument = imgDocument;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. True adds the new view to root; false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageUploadBinding>inflateInternal(inflater, R.layout.item_image_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a container.
    return ViewDataBinding.<ItemImageUploadBinding>inflateInternal(inflater, R.layout.item_image_upload, null, false, component);
  }

  public static ItemImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_image_upload, because the lookup is keyed
    // by that layout id.
    return (ItemImageUploadBinding)bind(component, view, R.layout.item_image_upload);
  }
}
