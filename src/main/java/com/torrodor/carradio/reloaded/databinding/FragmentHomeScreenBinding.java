/*
 * Gives fragment_home_screen a typed binding with final, non-null fields for its Lottie animation
 * view, its loading text and its menu button. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_screen. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_home_screen.
 */
public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageButton menu;

  /**
   * Assigns each view once, in alphabetical order: animationView, loadingText, menu. A subclass
   * must pass them in that order.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, TextView loadingText, ImageButton menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.loadingText = loadingText;
    this.menu = menu;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so there are no parent layout params.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home_screen for this cast to hold.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
