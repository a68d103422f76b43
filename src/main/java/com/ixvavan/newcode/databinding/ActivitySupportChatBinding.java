/*
 * Exposes the support chat screen's views as typed final fields, with the included header held as
 * its own CommonHeaderBinding rather than as a view. It also supplies static factories for the
 * activity_support_chat layout. The inflate overloads create the view tree and its concrete
 * binding through inflateInternal, and the bind overloads attach to a tree that already exists.
 * Each overload without a component argument fills in DataBindingUtil's default and forwards to
 * its component-taking counterpart.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_support_chat: an included header, the message list, day label, loading
 * indicator and the message bar.
 */
public abstract class ActivitySupportChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edMessage;

  @NonNull
  public final AppCompatImageView imageAttachImage;

  /**
   * A nested binding, not a view; the header's views are reached through its own fields.
   */
  @NonNull
  public final CommonHeaderBinding layoutSupportChatHeader;

  @NonNull
  public final ProgressBar progressSupportChat;

  @NonNull
  public final RecyclerView recyclerSupportChat;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView txtSend;

  /**
   * Subclasses pass in the views and the nested header they located; the count tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivitySupportChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edMessage, AppCompatImageView imageAttachImage,
      CommonHeaderBinding layoutSupportChatHeader, ProgressBar progressSupportChat,
      RecyclerView recyclerSupportChat, AppCompatTextView tvDay, AppCompatTextView txtSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMessage = edMessage;
    this.imageAttachImage = imageAttachImage;
    this.layoutSupportChatHeader = layoutSupportChatHeader;
    this.progressSupportChat = progressSupportChat;
    this.recyclerSupportChat = recyclerSupportChat;
    this.tvDay = tvDay;
    this.txtSend = txtSend;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters to the inflated view;
    // with true, the view is added to it.
    return ViewDataBinding.<ActivitySupportChatBinding>inflateInternal(inflater, R.layout.activity_support_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<ActivitySupportChatBinding>inflateInternal(inflater, R.layout.activity_support_chat, null, false, component);
  }

  public static ActivitySupportChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from this layout, since the lookup uses its
    // resource id.
    return (ActivitySupportChatBinding)bind(component, view, R.layout.activity_support_chat);
  }
}
