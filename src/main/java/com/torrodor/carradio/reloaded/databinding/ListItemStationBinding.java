/*
 * Holds the views of the list_item_station row as final fields set once in the constructor: the
 * logo container and logo image, plus the name, slogan, genre and metadata texts. Its static
 * inflate and bind methods resolve R.layout.list_item_station and delegate to ViewDataBinding,
 * which creates the concrete subclass that fills these fields. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class ListItemStationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView stationGenre;

  @NonNull
  public final ImageView stationLogo;

  @NonNull
  public final TextView stationNameView;

  @NonNull
  public final TextView stationSlogan;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its per-field tracking of
   * observable values.
   */
  protected ListItemStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout logoContainer, TextView metadata, TextView stationGenre, ImageView stationLogo,
      TextView stationNameView, TextView stationSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoContainer = logoContainer;
    this.metadata = metadata;
    this.stationGenre = stationGenre;
    this.stationLogo = stationLogo;
    this.stationNameView = stationNameView;
    this.stationSlogan = stationSlogan;
  }

  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated row is
    // returned without being added to it.
    return ViewDataBinding.<ListItemStationBinding>inflateInternal(inflater, R.layout.list_item_station, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned row is detached and has no layout parameters taken
    // from a container.
    return ViewDataBinding.<ListItemStationBinding>inflateInternal(inflater, R.layout.list_item_station, null, false, component);
  }

  @NonNull
  public static ListItemStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from list_item_station, since the binding is resolved by
    // that layout id.
    return (ListItemStationBinding)bind(component, view, R.layout.list_item_station);
  }
}
