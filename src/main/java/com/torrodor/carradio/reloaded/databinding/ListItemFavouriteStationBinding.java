/*
 * Wraps one list_item_favourite_station row, holding the stationNameView text view and the
 * Favourite that row stands for. The favourite is set through the abstract setFavourite, which a
 * subclass implements, and read through getFavourite. The inflate and bind factories use
 * DataBindingUtil's default component when none is given and end in inflateInternal or bind for
 * R.layout.list_item_favourite_station.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Favourite;

/**
 * Typed references to the views of list_item_favourite_station, and its favourite variable.
 */
public abstract class ListItemFavouriteStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView stationNameView;

  /**
   * Protected so the implementing subclass can store into it; getFavourite returns it unchanged.
   */
  @Bindable
  protected Favourite mFavourite;

  protected ListItemFavouriteStationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stationNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationNameView = stationNameView;
  }

  public abstract void setFavourite(@Nullable Favourite favourite);

  @Nullable
  public Favourite getFavourite() {
    // Null until a favourite has been stored, since the field starts at its default.
    return mFavourite;
  }

  @NonNull
  public static ListItemFavouriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFavouriteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFavouriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false root only supplies layout params; with true the row is also added to
    // it.
    return ViewDataBinding.<ListItemFavouriteStationBinding>inflateInternal(inflater, R.layout.list_item_favourite_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemFavouriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFavouriteStationBinding>inflateInternal(inflater, R.layout.list_item_favourite_station, null, false, component);
  }

  public static ListItemFavouriteStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFavouriteStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a row already inflated from this layout rather than inflating a new one.
    return (ListItemFavouriteStationBinding)bind(component, view, R.layout.list_item_favourite_station);
  }
}
