/*
 * Gives fragment_premium_player a typed binding that holds its views as final fields, each set
 * once by the constructor. The views are pagers, recycler views, player and search buttons, speed
 * sign buttons, a TextClock and the guidelines named after the control buttons. Fields marked
 * @NonNull exist in every width variant, and the @Nullable ones are guidelines that a variant may
 * lack. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_premium_player, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_premium_player. Each width variant has one guideline of each control row group, so the others are null.
 */
public abstract class FragmentPremiumPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bottomMenuSeparator;

  @NonNull
  public final ConstraintLayout constrainLayoutArrow;

  /**
   * Of controlBtnBottomConstraint to controlBtnBottomConstraint5, code must find the one that is
   * not null before using it.
   */
  @Nullable
  public final Guideline controlBtnBottomConstraint;

  @Nullable
  public final Guideline controlBtnBottomConstraint2;

  @Nullable
  public final Guideline controlBtnBottomConstraint3;

  @Nullable
  public final Guideline controlBtnBottomConstraint4;

  @Nullable
  public final Guideline controlBtnBottomConstraint5;

  @NonNull
  public final Guideline controlBtnMiddleConstraint;

  /**
   * The top group works the same way: test controlBtnTopConstraint to controlBtnTopConstraint5 for
   * null before use.
   */
  @Nullable
  public final Guideline controlBtnTopConstraint;

  @Nullable
  public final Guideline controlBtnTopConstraint2;

  @Nullable
  public final Guideline controlBtnTopConstraint3;

  @Nullable
  public final Guideline controlBtnTopConstraint4;

  @Nullable
  public final Guideline controlBtnTopConstraint5;

  @NonNull
  public final RecyclerView favCountryRecyclerView;

  /**
   * frequencyViewPager and stationViewPager are both ViewPager2, and each needs its own adapter
   * before it shows pages.
   */
  @NonNull
  public final ViewPager2 frequencyViewPager;

  @NonNull
  public final AppCompatImageButton globalFavBtn;

  @NonNull
  public final LinearLayout globalFavBtnLayout;

  @NonNull
  public final TextView globalListBtn;

  @NonNull
  public final ImageButton kmhImage;

  @NonNull
  public final AppCompatImageButton menu;

  /**
   * Unlike bottomMenuSeparator, which is an AppCompatImageView, this field is typed only as View,
   * so other methods need a cast.
   */
  @NonNull
  public final View menuSeparator;

  @NonNull
  public final AppCompatImageButton nextBtn;

  @NonNull
  public final Guideline nextBtnLeftSideConstraint;

  @NonNull
  public final Guideline nextBtnRightSideConstraint;

  @NonNull
  public final AppCompatImageButton playPauseBtn;

  /**
   * premiumFavStationRecyclerView and favCountryRecyclerView are separate RecyclerViews, and each
   * needs its own adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView premiumFavStationRecyclerView;

  @NonNull
  public final AppCompatImageButton prevBtn;

  @NonNull
  public final Guideline prevBtnLeftSideConstraint;

  @NonNull
  public final AppCompatImageButton removeStationBtn;

  @NonNull
  public final AppCompatImageButton search;

  @NonNull
  public final AppCompatImageButton searchAppleMusic;

  @NonNull
  public final AppCompatImageButton searchSpotify;

  @NonNull
  public final LinearLayout settingsBar;

  @NonNull
  public final AppCompatButton speedSignBackgroundMph;

  @NonNull
  public final AppCompatButton speedSignKmHText;

  @NonNull
  public final AppCompatButton speedSignMpH;

  @NonNull
  public final ViewPager2 stationViewPager;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatImageButton volumeControl;

  protected FragmentPremiumPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView bottomMenuSeparator, ConstraintLayout constrainLayoutArrow, Guideline controlBtnBottomConstraint, Guideline controlBtnBottomConstraint2, Guideline controlBtnBottomConstraint3, Guideline controlBtnBottomConstraint4, Guideline controlBtnBottomConstraint5, Guideline controlBtnMiddleConstraint, Guideline controlBtnTopConstraint, Guideline controlBtnTopConstraint2, Guideline controlBtnTopConstraint3, Guideline controlBtnTopConstraint4, Guideline controlBtnTopConstraint5, RecyclerView favCountryRecyclerView, ViewPager2 frequencyViewPager, AppCompatImageButton globalFavBtn, LinearLayout globalFavBtnLayout, TextView globalListBtn, ImageButton kmhImage, AppCompatImageButton menu, View menuSeparator, AppCompatImageButton nextBtn, Guideline nextBtnLeftSideConstraint, Guideline nextBtnRightSideConstraint, AppCompatImageButton playPauseBtn, RecyclerView premiumFavStationRecyclerView, AppCompatImageButton prevBtn, Guideline prevBtnLeftSideConstraint, AppCompatImageButton removeStationBtn, AppCompatImageButton search, AppCompatImageButton searchAppleMusic, AppCompatImageButton searchSpotify, LinearLayout settingsBar, AppCompatButton speedSignBackgroundMph, AppCompatButton speedSignKmHText, AppCompatButton speedSignMpH, ViewPager2 stationViewPager, TextClock textClock, TextView textSpeed, AppCompatImageButton volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenuSeparator = bottomMenuSeparator;
    this.constrainLayoutArrow = constrainLayoutArrow;
    this.controlBtnBottomConstraint = controlBtnBottomConstraint;
    this.controlBtnBottomConstraint2 = controlBtnBottomConstraint2;
    this.controlBtnBottomConstraint3 = controlBtnBottomConstraint3;
    this.controlBtnBottomConstraint4 = controlBtnBottomConstraint4;
    this.controlBtnBottomConstraint5 = controlBtnBottomConstraint5;
    this.controlBtnMiddleConstraint = controlBtnMiddleConstraint;
    this.controlBtnTopConstraint = controlBtnTopConstraint;
    this.controlBtnTopConstraint2 = controlBtnTopConstraint2;
    this.controlBtnTopConstraint3 = controlBtnTopConstraint3;
    this.controlBtnTopConstraint4 = controlBtnTopConstraint4;
    this.controlBtnTopConstraint5 = controlBtnTopConstraint5;
    this.favCountryRecyclerView = favCountryRecyclerView;
    this.frequencyViewPager = frequencyViewPager;
    this.globalFavBtn = globalFavBtn;
    this.globalFavBtnLayout = globalFavBtnLayout;
    this.globalListBtn = globalListBtn;
    this.kmhImage = kmhImage;
    this.menu = menu;
    this.menuSeparator = menuSeparator;
    this.nextBtn = nextBtn;
    this.nextBtnLeftSideConstraint = nextBtnLeftSideConstraint;
    this.nextBtnRightSideConstraint = nextBtnRightSideConstraint;
    this.playPauseBtn = playPauseBtn;
    this.premiumFavStationRecyclerView = premiumFavStationRecyclerView;
    this.prevBtn = prevBtn;
    this.prevBtnLeftSideConstraint = prevBtnLeftSideConstraint;
    this.removeStationBtn = removeStationBtn;
    this.search = search;
    this.searchAppleMusic = searchAppleMusic;
    this.searchSpotify = searchSpotify;
    this.settingsBar = settingsBar;
    this.speedSignBackgroundMph = speedSignBackgroundMph;
    this.speedSignKmHText = speedSignKmHText;
    this.speedSignMpH = speedSignMpH;
    this.stationViewPager = stationViewPager;
    this.textClock = textClock;
    this.textSpeed = textSpeed;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static FragmentPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the player layout is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every width variant shares this one layout id. The device configuration picks which variant
    // is inflated, so which nullable guidelines are set is known only at run time.
    return ViewDataBinding.<FragmentPremiumPlayerBinding>inflateInternal(inflater, R.layout.fragment_premium_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentPremiumPlayerBinding>inflateInternal(inflater, R.layout.fragment_premium_player, null, false, component);
  }

  public static FragmentPremiumPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_premium_player for the cast to hold.
    return (FragmentPremiumPlayerBinding)bind(component, view, R.layout.fragment_premium_player);
  }
}
