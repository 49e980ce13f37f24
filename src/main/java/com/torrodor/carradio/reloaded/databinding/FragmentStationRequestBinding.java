/*
 * Gives typed access to the four id-carrying views of fragment_station_request: two buttons, a
 * spinner and a text field. The inflate overloads fill in DataBindingUtil's default component when
 * none is passed and end in inflateInternal with R.layout.fragment_station_request. bind instead
 * attaches to a view tree that is already inflated from that layout.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_station_request.
 */
public abstract class FragmentStationRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Spinner countrySelector;

  @NonNull
  public final EditText editStationName;

  @NonNull
  public final Button submitBtn;

  /**
   * A subclass passes the views in this parameter order, and each field then refers to that same
   * view for the life of the binding.
   */
  protected FragmentStationRequestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelBtn, Spinner countrySelector, EditText editStationName, Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.countrySelector = countrySelector;
    this.editStationName = editStationName;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static FragmentStationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentStationRequestBinding>inflateInternal(inflater, R.layout.fragment_station_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view gets no layout params from a container and stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentStationRequestBinding>inflateInternal(inflater, R.layout.fragment_station_request, null, false, component);
  }

  public static FragmentStationRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStationRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_station_request; the layout id selects which
    // binding class is built, which is what lets the cast succeed.
    return (FragmentStationRequestBinding)bind(component, view, R.layout.fragment_station_request);
  }
}
