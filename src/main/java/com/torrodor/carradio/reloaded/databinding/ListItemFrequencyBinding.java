/*
 * Ties one list_item_frequency row to a Station. It exposes the frequencyCode text view and the
 * two side indicator views, and keeps the station set through the abstract setStation for
 * getStation to return. The inflate overloads supply DataBindingUtil's default component when none
 * is passed and call inflateInternal with R.layout.list_item_frequency; bind attaches to a row
 * already inflated from that layout.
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
import com.torrodor.carradio.reloaded.model.media.Station;

/**
 * Typed references to the views of list_item_frequency, and its station variable.
 */
public abstract class ListItemFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView frequencyCode;

  /**
   * Typed only as View, so only View members such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View leftSideIndicator;

  @NonNull
  public final View rightSideIndicator;

  /**
   * Protected so the subclass that implements setStation can store into it; null until then.
   */
  @Bindable
  protected Station mStation;

  /**
   * A subclass supplies the text view first, then the left and right indicators, in this order.
   */
  protected ListItemFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView frequencyCode, View leftSideIndicator, View rightSideIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyCode = frequencyCode;
    this.leftSideIndicator = leftSideIndicator;
    this.rightSideIndicator = rightSideIndicator;
  }

  public abstract void setStation(@Nullable Station station);

  @Nullable
  public Station getStation() {
    return mStation;
  }

  @NonNull
  public static ListItemFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives the row its layout params.
    return ViewDataBinding.<ListItemFrequencyBinding>inflateInternal(inflater, R.layout.list_item_frequency, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFrequencyBinding>inflateInternal(inflater, R.layout.list_item_frequency, null, false, component);
  }

  public static ListItemFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemFrequencyBinding)bind(component, view, R.layout.list_item_frequency);
  }
}
