/*
 * Lists the eighteen views of fragment_profile that a caller works with: the store image and
 * texts, an edit link, eleven LinearLayout rows, the powered-by image, the version text, and the
 * binding of the included common header. Instances come only from the static inflate and bind
 * overloads. These hand this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, defaulting the component to DataBindingUtil's when none is passed. The
 * protected constructor records the root and field count in the base class, then stores each view
 * it receives.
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
 * Binding for fragment_profile: the profile tab, with the store card, one row per settings entry
 * and the version.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imagePoweredBy;

  @NonNull
  public final AppCompatImageView imageProfileStoreDP;

  /**
   * This is the binding object of the included common header, not a view; the header's views are
   * reached through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutProfileHeader;

  /**
   * Eleven LinearLayout row fields run from here to linearProfileTheme. The class only holds them
   * as views and attaches no listeners.
   */
  @NonNull
  public final LinearLayout linearProfileCallForHelp;

  @NonNull
  public final LinearLayout linearProfileChangePass;

  @NonNull
  public final LinearLayout linearProfileChatForHelp;

  @NonNull
  public final LinearLayout linearProfileFAQ;

  @NonNull
  public final LinearLayout linearProfileFinance;

  @NonNull
  public final LinearLayout linearProfileHistory;

  @NonNull
  public final LinearLayout linearProfileNotification;

  @NonNull
  public final LinearLayout linearProfilePages;

  @NonNull
  public final LinearLayout linearProfileSelectLanguage;

  @NonNull
  public final LinearLayout linearProfileSignout;

  @NonNull
  public final LinearLayout linearProfileTheme;

  @NonNull
  public final AppCompatTextView tvProfileStoreAddress;

  @NonNull
  public final AppCompatTextView tvProfileStoreName;

  /**
   * The version text; this class never writes to it, so its content is set by whoever uses the
   * binding.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView txtEditProfile;

  /**
   * The parameters are in alphabetical field order, which the subclass's casts must follow; each
   * value is stored unchanged.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imagePoweredBy, AppCompatImageView imageProfileStoreDP,
      CommonHeaderBinding layoutProfileHeader, LinearLayout linearProfileCallForHelp,
      LinearLayout linearProfileChangePass, LinearLayout linearProfileChatForHelp,
      LinearLayout linearProfileFAQ, LinearLayout linearProfileFinance,
      LinearLayout linearProfileHistory, LinearLayout linearProfileNotification,
      LinearLayout linearProfilePages, LinearLayout linearProfileSelectLanguage,
      LinearLayout linearProfileSignout, LinearLayout linearProfileTheme,
      AppCompatTextView tvProfileStoreAddress, AppCompatTextView tvProfileStoreName,
      AppCompatTextView tvVersion, AppCompatTextView txtEditProfile) {
    // The base class is initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePoweredBy = imagePoweredBy;
    this.imageProfileStoreDP = imageProfileStoreDP;
    this.layoutProfileHeader = layoutProfileHeader;
    this.linearProfileCallForHelp = linearProfileCallForHelp;
    this.linearProfileChangePass = linearProfileChangePass;
    this.linearProfileChatForHelp = linearProfileChatForHelp;
    this.linearProfileFAQ = linearProfileFAQ;
    this.linearProfileFinance = linearProfileFinance;
    this.linearProfileHistory = linearProfileHistory;
    this.linearProfileNotification = linearProfileNotification;
    this.linearProfilePages = linearProfilePages;
    this.linearProfileSelectLanguage = linearProfileSelectLanguage;
    this.linearProfileSignout = linearProfileSignout;
    this.linearProfileTheme = linearProfileTheme;
    this.tvProfileStoreAddress = tvProfileStoreAddress;
    this.tvProfileStoreName = tvProfileStoreName;
    this.tvVersion = tvVersion;
    this.txtEditProfile = txtEditProfile;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot decides whether the inflated view is added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller must add the returned root somewhere.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated fragment_profile.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding class from this layout id; a view from another
    // layout would not yield this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
