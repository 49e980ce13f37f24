/*
 * Gives fragment_car_radio_dialog a typed binding that holds its two buttons and its message text
 * as final, non-null fields, each set once by the constructor. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_car_radio_dialog. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torrodor.carradio.reloaded.R;

/**
 * Typed references to the views of fragment_car_radio_dialog.
 */
public abstract class FragmentCarRadioDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView premiumDialogMessage;

  /**
   * Takes the views in alphabetical field order, so a subclass must pass cancelButton,
   * positiveButton and premiumDialogMessage in that order, whatever their position in the layout.
   */
  protected FragmentCarRadioDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button positiveButton, TextView premiumDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.positiveButton = positiveButton;
    this.premiumDialogMessage = premiumDialogMessage;
  }

  @NonNull
  public static FragmentCarRadioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog layout is added to root; with false, root is used only for
    // layout params and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarRadioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarRadioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarRadioDialogBinding>inflateInternal(inflater, R.layout.fragment_car_radio_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCarRadioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and so with no parent layout params.
    return ViewDataBinding.<FragmentCarRadioDialogBinding>inflateInternal(inflater, R.layout.fragment_car_radio_dialog, null, false, component);
  }

  public static FragmentCarRadioDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarRadioDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated fragment_car_radio_dialog for the cast to hold.
    return (FragmentCarRadioDialogBinding)bind(component, view, R.layout.fragment_car_radio_dialog);
  }
}
