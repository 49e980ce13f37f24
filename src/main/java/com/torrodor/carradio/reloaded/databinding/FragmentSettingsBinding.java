/*
 * Holds typed references to the eight id-carrying views of fragment_settings and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every inflate overload without a component argument fills in DataBindingUtil's default component
 * and falls through to a form that calls inflateInternal with R.layout.fragment_settings. The
 * object it returns is the concrete subclass for that layout, cast to this type. The view fields
 * are final, so each one refers to the same view for the life of the binding.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_settings.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton volumeControl;

  /**
   * Stores the views handed in by a subclass, which finds them in the inflated tree, so the
   * subclass must pass them in exactly this parameter order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back, LinearLayout infoBar, TextView settingsTitle, TabLayout tabLayout, TextClock textClock, TextView versionText, ViewPager2 viewPager, ImageButton volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.infoBar = infoBar;
    this.settingsTitle = settingsTitle;
    this.tabLayout = tabLayout;
    this.textClock = textClock;
    this.versionText = versionText;
    this.viewPager = viewPager;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout params to the inflated view; with attachToRoot true the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
