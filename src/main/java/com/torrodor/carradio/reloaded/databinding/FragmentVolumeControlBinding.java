/*
 * Exposes the back, volume-down and volume-up buttons and the volume level text of
 * fragment_volume_control as final fields. Callers get an instance from an inflate overload, or
 * from bind on a tree already inflated from that layout. The inflate overloads default the
 * component to DataBindingUtil's and call inflateInternal with R.layout.fragment_volume_control.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_volume_control.
 */
public abstract class FragmentVolumeControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton volumeDown;

  @NonNull
  public final TextView volumeLevel;

  @NonNull
  public final ImageButton volumeUp;

  /**
   * volumeLevel is a TextView and the other three are ImageButtons; a subclass must pass them in
   * this order.
   */
  protected FragmentVolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back, ImageButton volumeDown, TextView volumeLevel, ImageButton volumeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.volumeDown = volumeDown;
    this.volumeLevel = volumeLevel;
    this.volumeUp = volumeUp;
  }

  @NonNull
  public static FragmentVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVolumeControlBinding>inflateInternal(inflater, R.layout.fragment_volume_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view gets no layout params from a container.
    return ViewDataBinding.<FragmentVolumeControlBinding>inflateInternal(inflater, R.layout.fragment_volume_control, null, false, component);
  }

  public static FragmentVolumeControlBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVolumeControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVolumeControlBinding)bind(component, view, R.layout.fragment_volume_control);
  }
}
