/*
 * Types the activity_dashboard layout: the fields hold the fragment container, three indicator
 * views and the bottom navigation, each found by id and set once in the constructor. There is no
 * include, so every field is a plain view. Static inflate overloads create a new tree from the
 * layout, while bind overloads wrap an existing one. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ixvavan.newcode.R;

/**
 * Binding for activity_dashboard: the fragment container, three tab indicators and the bottom
 * navigation.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * The indicators are typed as plain View, so only View methods are reachable through them.
   */
  @NonNull
  public final View bottomIndicator1;

  @NonNull
  public final View bottomIndicator2;

  @NonNull
  public final View bottomIndicator3;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The FrameLayout into which the screen places its content.
   */
  @NonNull
  public final FrameLayout dashboardContainer;

  /**
   * Arguments follow alphabetical field order: the three indicators, then bottomNavigation, then
   * dashboardContainer.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomIndicator1, View bottomIndicator2, View bottomIndicator3,
      BottomNavigationView bottomNavigation, FrameLayout dashboardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIndicator1 = bottomIndicator1;
    this.bottomIndicator2 = bottomIndicator2;
    this.bottomIndicator3 = bottomIndicator3;
    this.bottomNavigation = bottomNavigation;
    this.dashboardContainer = dashboardContainer;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot says whether the tree is also added to it.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is returned unattached.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; view must be an activity_dashboard root for the
    // cast to hold.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
