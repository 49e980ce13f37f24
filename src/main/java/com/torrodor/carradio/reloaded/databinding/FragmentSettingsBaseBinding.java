/*
 * Declares the widgets of the settings layout as public final fields, plus static entry points
 * that inflate that layout or bind an existing view to it. A subclass finds each view and passes
 * all 36 to the constructor in one call. The inflate and bind overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * overloads pass R.layout.fragment_settings_base to ViewDataBinding.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

/**
 * The fields are declared in alphabetical order, and the constructor parameters follow the same
 * order rather than the order of views in the layout.
 */
public abstract class FragmentSettingsBaseBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding keeps pointing at the views
   * it was built with for its whole life.
   */
  @NonNull
  public final LinearLayout appTheme;

  @NonNull
  public final LinearLayout arrowBtn;

  @NonNull
  public final RadioGroup arrowBtnGroup;

  @NonNull
  public final AppCompatRadioButton blueBtn;

  @NonNull
  public final AppCompatRadioButton bothSideArrowBtn;

  @NonNull
  public final SwitchCompat clockToggle;

  @NonNull
  public final AppCompatRadioButton greenBtn;

  @NonNull
  public final AppCompatRadioButton greyBtn;

  @NonNull
  public final AppCompatImageButton infoRemoveStation;

  @NonNull
  public final AppCompatRadioButton leftArrowBtn;

  @NonNull
  public final AppCompatRadioButton limeBtn;

  @NonNull
  public final SwitchCompat logoToggle;

  @NonNull
  public final AppCompatRadioButton magentaBtn;

  @NonNull
  public final LinearLayout musicSearchLayout;

  @NonNull
  public final SwitchCompat musicSearchToggle;

  @NonNull
  public final AppCompatRadioButton orangeBtn;

  @NonNull
  public final AppCompatRadioButton pinkBtn;

  @NonNull
  public final AppCompatRadioButton redBtn;

  @NonNull
  public final SwitchCompat removeStationToggle;

  @NonNull
  public final AppCompatRadioButton rightArrowBtn;

  @NonNull
  public final SwitchCompat searchToggle;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final ScrollView settingsScrollView;

  @NonNull
  public final LinearLayout showClock;

  @NonNull
  public final LinearLayout showLogos;

  @NonNull
  public final LinearLayout showSearch;

  @NonNull
  public final LinearLayout stationRequest;

  @NonNull
  public final AppCompatImageButton stationRequestBtn;

  @NonNull
  public final LinearLayout switchRemoveStation;

  @NonNull
  public final RadioGroup themeBtnGroup;

  @NonNull
  public final AppCompatRadioButton turkizBtn;

  @NonNull
  public final RadioGroup wheelBtnGroup;

  @NonNull
  public final AppCompatRadioButton wheelFavouritesBtn;

  @NonNull
  public final LinearLayout wheelFunction;

  @NonNull
  public final AppCompatRadioButton wheelMhzBtn;

  @NonNull
  public final AppCompatRadioButton yellowBtn;

  /**
   * Takes the 36 views in alphabetical order. Many parameters share a type: for example,
   * arrowBtnGroup, themeBtnGroup and wheelBtnGroup are all RadioGroup, and most buttons are
   * AppCompatRadioButton. Swapping two arguments of the same type still compiles, so callers must
   * match the order exactly.
   */
  protected FragmentSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appTheme, LinearLayout arrowBtn, RadioGroup arrowBtnGroup,
      AppCompatRadioButton blueBtn, AppCompatRadioButton bothSideArrowBtn,
      SwitchCompat clockToggle, AppCompatRadioButton greenBtn, AppCompatRadioButton greyBtn,
      AppCompatImageButton infoRemoveStation, AppCompatRadioButton leftArrowBtn,
      AppCompatRadioButton limeBtn, SwitchCompat logoToggle, AppCompatRadioButton magentaBtn,
      LinearLayout musicSearchLayout, SwitchCompat musicSearchToggle, AppCompatRadioButton orangeBtn,
      AppCompatRadioButton pinkBtn, AppCompatRadioButton redBtn, SwitchCompat removeStationToggle,
      AppCompatRadioButton rightArrowBtn, SwitchCompat searchToggle, LinearLayout settingsContainer,
      ScrollView settingsScrollView, LinearLayout showClock, LinearLayout showLogos,
      LinearLayout showSearch, LinearLayout stationRequest, AppCompatImageButton stationRequestBtn,
      LinearLayout switchRemoveStation, RadioGroup themeBtnGroup, AppCompatRadioButton turkizBtn,
      RadioGroup wheelBtnGroup, AppCompatRadioButton wheelFavouritesBtn, LinearLayout wheelFunction,
      AppCompatRadioButton wheelMhzBtn, AppCompatRadioButton yellowBtn) {
    // _localFieldCount goes to the base class before any field is set. No field is read here, so
    // assignment order does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTheme = appTheme;
    this.arrowBtn = arrowBtn;
    this.arrowBtnGroup = arrowBtnGroup;
    this.blueBtn = blueBtn;
    this.bothSideArrowBtn = bothSideArrowBtn;
    this.clockToggle = clockToggle;
    this.greenBtn = greenBtn;
    this.greyBtn = greyBtn;
    this.infoRemoveStation = infoRemoveStation;
    this.leftArrowBtn = leftArrowBtn;
    this.limeBtn = limeBtn;
    this.logoToggle = logoToggle;
    this.magentaBtn = magentaBtn;
    this.musicSearchLayout = musicSearchLayout;
    this.musicSearchToggle = musicSearchToggle;
    this.orangeBtn = orangeBtn;
    this.pinkBtn = pinkBtn;
    this.redBtn = redBtn;
    this.removeStationToggle = removeStationToggle;
    this.rightArrowBtn = rightArrowBtn;
    this.searchToggle = searchToggle;
    this.settingsContainer = settingsContainer;
    this.settingsScrollView = settingsScrollView;
    this.showClock = showClock;
    this.showLogos = showLogos;
    this.showSearch = showSearch;
    this.stationRequest = stationRequest;
    this.stationRequestBtn = stationRequestBtn;
    this.switchRemoveStation = switchRemoveStation;
    this.themeBtnGroup = themeBtnGroup;
    this.turkizBtn = turkizBtn;
    this.wheelBtnGroup = wheelBtnGroup;
    this.wheelFavouritesBtn = wheelFavouritesBtn;
    this.wheelFunction = wheelFunction;
    this.wheelMhzBtn = wheelMhzBtn;
    this.yellowBtn = yellowBtn;
  }

  @NonNull
  public static FragmentSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it ends in the overload that inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, and root may be null. The
    // component may also be null.
    return ViewDataBinding.<FragmentSettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_settings_base, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and the caller must add it
    // to a parent.
    return ViewDataBinding.<FragmentSettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_settings_base, null, false, component);
  }

  public static FragmentSettingsBaseBinding bind(@NonNull View view) {
    // The view passed in must come from this layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base class to return a binding built for fragment_settings_base from
    // this view.
    return (FragmentSettingsBaseBinding)bind(component, view, R.layout.fragment_settings_base);
  }
}
