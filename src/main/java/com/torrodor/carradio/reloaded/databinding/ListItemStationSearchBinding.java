/*
 * Exposes the views of the list_item_station_search row as final fields assigned once by the
 * constructor: the station info layout with the station and country names, and an add-station
 * layout with its image button. Callers get an instance through inflate or bind, which look up
 * R.layout.list_item_station_search and delegate to ViewDataBinding. Overloads without a component
 * argument pass DataBindingUtil's default one.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class ListItemStationSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton addStationBtn;

  @NonNull
  public final LinearLayout addStationLayout;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout stationInfo;

  @NonNull
  public final TextView stationName;

  /**
   * The view arguments arrive in field order, and _localFieldCount goes to ViewDataBinding for
   * observable-field tracking.
   */
  protected ListItemStationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton addStationBtn, LinearLayout addStationLayout,
      TextView countryName, LinearLayout stationInfo, TextView stationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addStationBtn = addStationBtn;
    this.addStationLayout = addStationLayout;
    this.countryName = countryName;
    this.stationInfo = stationInfo;
    this.stationName = stationName;
  }

  @NonNull
  public static ListItemStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; when it is false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStationSearchBinding>inflateInternal(inflater, R.layout.list_item_station_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent gives a detached row whose layout parameters are not derived from any
    // container.
    return ViewDataBinding.<ListItemStationSearchBinding>inflateInternal(inflater, R.layout.list_item_station_search, null, false, component);
  }

  @NonNull
  public static ListItemStationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the list_item_station_search id, so the view must come from
    // that layout for the cast to hold.
    return (ListItemStationSearchBinding)bind(component, view, R.layout.list_item_station_search);
  }
}
