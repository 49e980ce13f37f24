/*
 * Holds typed references to the views of the fragment_settings_timer layout and offers static
 * factories that inflate that layout or bind it to a view tree that already exists. Subclasses
 * resolve the views from the layout and pass them to the protected constructor, which stores each
 * one in a public final field, so callers reach a view without a findViewById lookup. The bind and
 * inflate overloads without a component argument supply DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads cast the ViewDataBinding that bind or
 * inflateInternal returns to this type.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class FragmentSettingsTimerBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps the same view
   * references for its whole life.
   */
  public final AppCompatRadioButton everyDayBtn;

  public final TextView everyDayText;

  public final AppCompatRadioButton onceBtn;

  public final TextView onceText;

  public final LinearLayout period;

  public final RadioGroup periodBtnGroup;

  public final TextView periodText;

  public final TextView resetSleepText;

  public final TextView resetWakeUpText;

  public final TextView selectSleepTime;

  public final TextView selectWakeUpTime;

  public final LinearLayout settingsContainer;

  public final ScrollView settingsScrollView;

  public final LinearLayout sleep;

  public final TextView sleepText;

  public final LinearLayout timer;

  public final TextView timerText;

  public final SwitchCompat timerToggle;

  public final LinearLayout wakeUp;

  public final TextView wakeUpText;

  public final AppCompatRadioButton weekdayBtn;

  public final TextView weekdayText;

  public final AppCompatRadioButton weekendBtn;

  public final TextView weekendText;

  /**
   * The parameter order here must match the order in which each subclass casts its bindings array.
   * Many parameters share the type TextView or LinearLayout, so swapping two of them would still
   * compile but would point fields at the wrong views. _localFieldCount goes straight to
   * ViewDataBinding, and every implementation in this package passes 0.
   */
  protected FragmentSettingsTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton everyDayBtn, TextView everyDayText, AppCompatRadioButton onceBtn,
      TextView onceText, LinearLayout period, RadioGroup periodBtnGroup, TextView periodText,
      TextView resetSleepText, TextView resetWakeUpText, TextView selectSleepTime,
      TextView selectWakeUpTime, LinearLayout settingsContainer, ScrollView settingsScrollView,
      LinearLayout sleep, TextView sleepText, LinearLayout timer, TextView timerText,
      SwitchCompat timerToggle, LinearLayout wakeUp, TextView wakeUpText,
      AppCompatRadioButton weekdayBtn, TextView weekdayText, AppCompatRadioButton weekendBtn,
      TextView weekendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.everyDayBtn = everyDayBtn;
    this.everyDayText = everyDayText;
    this.onceBtn = onceBtn;
    this.onceText = onceText;
    this.period = period;
    this.periodBtnGroup = periodBtnGroup;
    this.periodText = periodText;
    this.resetSleepText = resetSleepText;
    this.resetWakeUpText = resetWakeUpText;
    this.selectSleepTime = selectSleepTime;
    this.selectWakeUpTime = selectWakeUpTime;
    this.settingsContainer = settingsContainer;
    this.settingsScrollView = settingsScrollView;
    this.sleep = sleep;
    this.sleepText = sleepText;
    this.timer = timer;
    this.timerText = timerText;
    this.timerToggle = timerToggle;
    this.wakeUp = wakeUp;
    this.wakeUpText = wakeUpText;
    this.weekdayBtn = weekdayBtn;
    this.weekdayText = weekdayText;
    this.weekendBtn = weekendBtn;
    this.weekendText = weekendText;
  }

  /**
   * The view must come from an inflated fragment_settings_timer layout, because the delegate below
   * casts the result to this type.
   */
  public static FragmentSettingsTimerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsTimerBinding bind(View view, Object component) {
    // The cast assumes that the binding the library builds for this layout id is one of this
    // class's subclasses, such as the Impl classes in this package.
    return (FragmentSettingsTimerBinding)bind(component, view, R.layout.fragment_settings_timer);
  }

  public static FragmentSettingsTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
   * caller must add the returned binding's root to a parent itself.
   */
  public static FragmentSettingsTimerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsTimerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentSettingsTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_timer, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSettingsTimerBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and attachToRoot false mean the inflated root gets no layout parameters from a
    // parent, and nothing attaches it to a hierarchy.
    return (FragmentSettingsTimerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_timer, null, false, component);
  }
}
