/*
 * Exposes the four views of the item_view_send_message layout as public fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind, so the concrete subclass the library selects does the
 * actual view lookup. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() themselves.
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
 * Binding for item_view_send_message: a sent chat message with its date, text or image, and time.
 */
public abstract class ItemViewSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageSendAttachedImage;

  @NonNull
  public final AppCompatTextView txtMessageTime;

  @NonNull
  public final AppCompatTextView txtSentDate;

  @NonNull
  public final AppCompatTextView txtSentMessage;

  /**
   * Subclasses must pass the views in this parameter order (image, time, date, message). The
   * fields are final, so each view stays fixed for the binding's lifetime.
   */
  protected ItemViewSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageSendAttachedImage, AppCompatTextView txtMessageTime,
      AppCompatTextView txtSentDate, AppCompatTextView txtSentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSendAttachedImage = imageSendAttachedImage;
    this.txtMessageTime = txtMessageTime;
    this.txtSentDate = txtSentDate;
    this.txtSentMessage = txtSentMessage;
  }

  @NonNull
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that ties this factory to item_view_send_message.
    return ViewDataBinding.<ItemViewSendMessageBinding>inflateInternal(inflater, R.layout.item_view_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewSendMessageBinding>inflateInternal(inflater, R.layout.item_view_send_message, null, false, component);
  }

  public static ItemViewSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds because the lookup is keyed by R.layout.item_view_send_message.
    return (ItemViewSendMessageBinding)bind(component, view, R.layout.item_view_send_message);
  }
}
