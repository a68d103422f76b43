/*
 * Holds the date, message text, attached image and time views of item_view_receive_message, and
 * creates instances by inflating that layout or binding a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_view_receive_message, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for item_view_receive_message: a received chat message with its date, text or image, and
 * time.
 */
public abstract class ItemViewReceiveMessageBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 3, the view with id imageReceivedAttachedImage. Nothing here loads an
   * image into it.
   */
  @NonNull
  public final AppCompatImageView imageReceivedAttachedImage;

  /**
   * Slot 4, id txtMessageTime.
   */
  @NonNull
  public final AppCompatTextView txtMessageTime;

  /**
   * Slot 2, id txtReceiveMessage.
   */
  @NonNull
  public final AppCompatTextView txtReceiveMessage;

  /**
   * Slot 1, id txtSentDate. It is the first view registered, though it is listed last here.
   */
  @NonNull
  public final AppCompatTextView txtSentDate;

  /**
   * Fields are taken in this parameter order, so the subclass must cast its slots in the same
   * sequence.
   */
  protected ItemViewReceiveMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageReceivedAttachedImage,
      AppCompatTextView txtMessageTime, AppCompatTextView txtReceiveMessage,
      AppCompatTextView txtSentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReceivedAttachedImage = imageReceivedAttachedImage;
    this.txtMessageTime = txtMessageTime;
    this.txtReceiveMessage = txtReceiveMessage;
    this.txtSentDate = txtSentDate;
  }

  @NonNull
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemViewReceiveMessageBinding>inflateInternal(inflater, R.layout.item_view_receive_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemViewReceiveMessageBinding>inflateInternal(inflater, R.layout.item_view_receive_message, null, false, component);
  }

  public static ItemViewReceiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewReceiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from item_view_receive_message, whose layout id selects the
    // binding class.
    return (ItemViewReceiveMessageBinding)bind(component, view, R.layout.item_view_receive_message);
  }
}
