/*
 * Holds the five id-carrying views of one list_item_country row together with the Country that row
 * shows. The country is written only through setCountry, which a subclass implements, and read
 * back through getCountry. The static inflate and bind factories create or attach the binding for
 * R.layout.list_item_country, filling in DataBindingUtil's default component when none is given.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Country;

/**
 * Typed references to the views of list_item_country, and its country variable.
 */
public abstract class ListItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final LinearLayout countryInfo;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageButton countrySelectBtn;

  @NonNull
  public final TextView stationSizeTextView;

  /**
   * Protected so the subclass that implements setCountry can store into it; getCountry reads it
   * back.
   */
  @Bindable
  protected Country mCountry;

  /**
   * A subclass passes the views in this order: flag, info, name, select button, station size.
   */
  protected ListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countryFlag, LinearLayout countryInfo, TextView countryName, ImageButton countrySelectBtn, TextView stationSizeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.countryInfo = countryInfo;
    this.countryName = countryName;
    this.countrySelectBtn = countrySelectBtn;
    this.stationSizeTextView = stationSizeTextView;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setCountry(@Nullable Country country);

  @Nullable
  public Country getCountry() {
    // Returns the field unchanged, which is null until something stores a country.
    return mCountry;
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the row.
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCountryBinding>inflateInternal(inflater, R.layout.list_item_country, null, false, component);
  }

  public static ListItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemCountryBinding)bind(component, view, R.layout.list_item_country);
  }
}
