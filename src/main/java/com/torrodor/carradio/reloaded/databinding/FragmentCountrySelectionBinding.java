/*
 * Gives fragment_country_selection a typed binding with final, non-null fields for its country
 * RecyclerView, its two image buttons and its TextClock. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_country_selection. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(), and the ones that take a
 * component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_country_selection.
 */
public abstract class FragmentCountrySelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final ImageButton menu;

  /**
   * A TextClock keeps the time it shows current by itself, without calls from this binding.
   */
  @NonNull
  public final TextClock textClock;

  @NonNull
  public final ImageButton volumeControl;

  /**
   * Fields are set once here, in alphabetical order: countryRecyclerView, menu, textClock,
   * volumeControl. A subclass must pass its views in that order.
   */
  protected FragmentCountrySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView countryRecyclerView, ImageButton menu, TextClock textClock, ImageButton volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryRecyclerView = countryRecyclerView;
    this.menu = menu;
    this.textClock = textClock;
    this.volumeControl = volumeControl;
  }

  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only to compute
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountrySelectionBinding>inflateInternal(inflater, R.layout.fragment_country_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentCountrySelectionBinding>inflateInternal(inflater, R.layout.fragment_country_selection, null, false, component);
  }

  public static FragmentCountrySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountrySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_country_selection.
    return (FragmentCountrySelectionBinding)bind(component, view, R.layout.fragment_country_selection);
  }
}
