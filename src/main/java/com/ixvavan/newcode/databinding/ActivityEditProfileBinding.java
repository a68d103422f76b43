/*
 * Types the activity_edit_profile layout. The public final fields hold the picture, the text
 * fields for store, owner and e-mail, the text views for codes, number and actions, and the
 * header's own binding. Each field is set once in the constructor. The inflate overloads build a
 * new tree from the layout and return its binding. The bind overloads wrap a tree that is already
 * inflated. Calls without a component use DataBindingUtil's default component, which may be null.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_edit_profile: an included header, the picture, the store, owner, number and
 * e-mail fields, and the save button.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * This field's prefix is ed while the other edit texts use et; callers must use the names
   * exactly as declared.
   */
  @NonNull
  public final AppCompatEditText edEditProfileEmail;

  @NonNull
  public final AppCompatEditText etEditProfileOwnerName;

  @NonNull
  public final AppCompatEditText etEditProfileStoreName;

  /**
   * An edit text, unlike the owner number further down, which is held only as a text view.
   */
  @NonNull
  public final AppCompatEditText etEditProfileStoreNumber;

  @NonNull
  public final AppCompatImageView imageEditProfileDriverDP;

  /**
   * The included header's binding; its views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutEditProfileHeader;

  @NonNull
  public final AppCompatTextView tvEditProfileChangeNumber;

  @NonNull
  public final AppCompatTextView tvEditProfileCountryCode;

  /**
   * Typed as a text view, not an edit text, so the owner's number is displayed here rather than
   * held in an edit field.
   */
  @NonNull
  public final AppCompatTextView tvEditProfileOwnerNumber;

  @NonNull
  public final AppCompatTextView tvEditProfileSave;

  /**
   * The ten arguments are in alphabetical order of field name, edEditProfileEmail first and
   * tvEditProfileSave last; callers must keep that order, because several neighbouring arguments
   * share a type and a swap would still compile.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edEditProfileEmail, AppCompatEditText etEditProfileOwnerName,
      AppCompatEditText etEditProfileStoreName, AppCompatEditText etEditProfileStoreNumber,
      AppCompatImageView imageEditProfileDriverDP, CommonHeaderBinding layoutEditProfileHeader,
      AppCompatTextView tvEditProfileChangeNumber, AppCompatTextView tvEditProfileCountryCode,
      AppCompatTextView tvEditProfileOwnerNumber, AppCompatTextView tvEditProfileSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEditProfileEmail = edEditProfileEmail;
    this.etEditProfileOwnerName = etEditProfileOwnerName;
    this.etEditProfileStoreName = etEditProfileStoreName;
    this.etEditProfileStoreNumber = etEditProfileStoreNumber;
    this.imageEditProfileDriverDP = imageEditProfileDriverDP;
    this.layoutEditProfileHeader = layoutEditProfileHeader;
    this.tvEditProfileChangeNumber = tvEditProfileChangeNumber;
    this.tvEditProfileCountryCode = tvEditProfileCountryCode;
    this.tvEditProfileOwnerNumber = tvEditProfileOwnerNumber;
    this.tvEditProfileSave = tvEditProfileSave;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is added to it;
    // the binding is returned either way.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the tree stays detached, and the top view's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an activity_edit_profile root; the layout id picks the binding class that this
    // cast expects.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
