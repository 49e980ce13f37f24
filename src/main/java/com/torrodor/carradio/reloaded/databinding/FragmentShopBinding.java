/*
 * Declares typed, non-null references to the views of the R.layout.fragment_shop layout, plus
 * static factories that inflate that layout or bind an existing view of it. A concrete subclass
 * calls the protected constructor with the views it located, and each field is assigned there
 * once. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. Those call ViewDataBinding.inflateInternal or bind
 * with the fragment_shop layout id. This abstract class keeps no binding state of its own beyond
 * what ViewDataBinding holds.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class FragmentShopBinding extends ViewDataBinding {
  /**
   * The fields are public and final and are filled only by the constructor, so callers can read
   * them after inflate or bind returns but cannot replace a view.
   */
  @NonNull
  public final LinearLayout appTheme;

  @NonNull
  public final LinearLayout arrowButton;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton btnBuyArrowChange;

  @NonNull
  public final AppCompatButton btnBuyColorPack1;

  @NonNull
  public final AppCompatButton btnBuyColorPack2;

  @NonNull
  public final AppCompatButton btnBuyPremium;

  @NonNull
  public final AppCompatButton btnBuyTimer;

  @NonNull
  public final AppCompatButton btnBuyVolumeChange;

  @NonNull
  public final AppCompatButton btnSpeedLimit;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final LinearLayout colorPack1;

  @NonNull
  public final LinearLayout colorPack2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final LinearLayout monthlySubscribe;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ScrollView shopScrollView;

  @NonNull
  public final LinearLayout speedLimitLayout;

  @NonNull
  public final TextView speedLimitText;

  @NonNull
  public final CheckBox subscribeCheckbox;

  @NonNull
  public final TextView tetxColor1;

  @NonNull
  public final TextView tetxColor2;

  @NonNull
  public final TextView textArrow;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView textSubscribe;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textVolumeChange;

  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final LinearLayout volumeChange;

  @NonNull
  public final ImageButton volumeControl;

  /**
   * Hands the component, root and observable-field count to ViewDataBinding, then copies each view
   * argument into the field of the same name without checks. A subclass must therefore pass the
   * views in exactly this parameter order, or fields get the wrong views.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appTheme, LinearLayout arrowButton, ImageButton back,
      AppCompatButton btnBuyArrowChange, AppCompatButton btnBuyColorPack1,
      AppCompatButton btnBuyColorPack2, AppCompatButton btnBuyPremium, AppCompatButton btnBuyTimer,
      AppCompatButton btnBuyVolumeChange, AppCompatButton btnSpeedLimit,
      AppCompatButton btnSubscribe, LinearLayout colorPack1, LinearLayout colorPack2,
      ImageView imageView, LinearLayout infoBar, LinearLayout monthlySubscribe,
      LinearLayout settingsContainer, TextView settingsTitle, ScrollView shopScrollView,
      LinearLayout speedLimitLayout, TextView speedLimitText, CheckBox subscribeCheckbox,
      TextView tetxColor1, TextView tetxColor2, TextView textArrow, TextClock textClock,
      TextView textPremium, TextView textSubscribe, TextView textTimer, TextView textVolumeChange,
      LinearLayout timer, LinearLayout volumeChange, ImageButton volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTheme = appTheme;
    this.arrowButton = arrowButton;
    this.back = back;
    this.btnBuyArrowChange = btnBuyArrowChange;
    this.btnBuyColorPack1 = btnBuyColorPack1;
    this.btnBuyColorPack2 = btnBuyColorPack2;
    this.btnBuyPremium = btnBuyPremium;
    this.btnBuyTimer = btnBuyTimer;
    this.btnBuyVolumeChange = btnBuyVolumeChange;
    this.btnSpeedLimit = btnSpeedLimit;
    this.btnSubscribe = btnSubscribe;
    this.colorPack1 = colorPack1;
    this.colorPack2 = colorPack2;
    this.imageView = imageView;
    this.infoBar = infoBar;
    this.monthlySubscribe = monthlySubscribe;
    this.settingsContainer = settingsContainer;
    this.settingsTitle = settingsTitle;
    this.shopScrollView = shopScrollView;
    this.speedLimitLayout = speedLimitLayout;
    this.speedLimitText = speedLimitText;
    this.subscribeCheckbox = subscribeCheckbox;
    this.tetxColor1 = tetxColor1;
    this.tetxColor2 = tetxColor2;
    this.textArrow = textArrow;
    this.textClock = textClock;
    this.textPremium = textPremium;
    this.textSubscribe = textSubscribe;
    this.textTimer = textTimer;
    this.textVolumeChange = textVolumeChange;
    this.timer = timer;
    this.volumeChange = volumeChange;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated fragment_shop layout, and looks up or creates its
    // binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common path of the inflate overloads: inflateInternal inflates R.layout.fragment_shop and
    // returns its binding typed as FragmentShopBinding.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for R.layout.fragment_shop. The cast holds only when view
    // came from that layout.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
