/*
 * Holds the views of the list_item_station_with_frequency row as final fields set once in the
 * constructor: the frequency and mhz texts alongside the station name, slogan, genre and metadata
 * texts. inflate and bind resolve R.layout.list_item_station_with_frequency and hand off to
 * ViewDataBinding, which builds the concrete subclass that supplies these views. Overloads without
 * a component use DataBindingUtil's default.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class ListItemStationWithFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView mhz;

  @NonNull
  public final TextView stationGenre;

  @NonNull
  public final TextView stationNameView;

  @NonNull
  public final TextView stationSlogan;

  /**
   * Each view parameter is stored unchanged in the matching field; _localFieldCount is passed up
   * for ViewDataBinding's observable-field tracking.
   */
  protected ListItemStationWithFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView frequency, TextView metadata, TextView mhz,
      TextView stationGenre, TextView stationNameView, TextView stationSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequency = frequency;
    this.metadata = metadata;
    this.mhz = mhz;
    this.stationGenre = stationGenre;
    this.stationNameView = stationNameView;
    this.stationSlogan = stationSlogan;
  }

  @NonNull
  public static ListItemStationWithFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStationWithFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; with attachToRoot false it only lends layout parameters, and the row is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationWithFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemStationWithFrequencyBinding>inflateInternal(inflater, R.layout.list_item_station_with_frequency, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemStationWithFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the row comes back detached.
    return ViewDataBinding.<ListItemStationWithFrequencyBinding>inflateInternal(inflater, R.layout.list_item_station_with_frequency, null, false, component);
  }

  @NonNull
  public static ListItemStationWithFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationWithFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from list_item_station_with_frequency, because bind resolves the binding
    // by that layout id before the cast.
    return (ListItemStationWithFrequencyBinding)bind(component, view, R.layout.list_item_station_with_frequency);
  }
}
