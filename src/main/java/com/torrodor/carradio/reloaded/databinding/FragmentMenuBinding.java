/*
 * Gives fragment_menu a typed binding with final, non-null fields for its back, country, premium,
 * settings and volume buttons and its TextClock. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_menu. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextClock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_menu.
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton countryButton;

  @NonNull
  public final ImageButton premiumButton;

  @NonNull
  public final ImageButton settingsButton;

  /**
   * A TextClock keeps the time it shows current without calls from this binding.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final ImageButton volumeControl;

  /**
   * Sets the six views once, in alphabetical field order. Five of them share the ImageButton type,
   * so passing them out of order still compiles but binds the wrong button.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back, ImageButton countryButton, ImageButton premiumButton, ImageButton settingsButton, TextClock textClock, ImageButton volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.countryButton = countryButton;
    this.premiumButton = premiumButton;
    this.settingsButton = settingsButton;
    this.textClock = textClock;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_menu for the cast to hold.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
