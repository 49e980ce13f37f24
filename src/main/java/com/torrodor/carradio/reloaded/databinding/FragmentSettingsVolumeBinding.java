/*
 * Declares the binding type for the volume settings layout, holding one public final reference per
 * view that has an id, each set once by the protected constructor. The static inflate and bind
 * methods hand R.layout.fragment_settings_volume to the data binding library, which builds one of
 * the Impl subclasses. That subclass maps the view tree and passes the views up through the
 * constructor. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated Object-component overloads, which do the actual work.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public abstract class FragmentSettingsVolumeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatRadioButton appControl;
    @NonNull
    public final RadioGroup chooseControlBtnGroup;
    @NonNull
    public final AppCompatRadioButton deviceControl;
    @NonNull
    public final LinearLayout enableSpeedLayout;
    @NonNull
    public final LinearLayout enableSpeedSignLayout;
    /**
     * Nothing in this class sets a listener or value on these buttons or on any other field;
     * callers wire them after inflate or bind returns.
     */
    @NonNull
    public final AppCompatImageButton infoCurrentSpeed;
    @NonNull
    public final AppCompatImageButton infoSpeedFormat;
    @NonNull
    public final AppCompatImageButton infoSpeedSigns;
    @NonNull
    public final AppCompatImageButton infoVolumeChange;
    @NonNull
    public final AppCompatImageButton infoVolumeChangeBy;
    @NonNull
    public final AppCompatImageButton infoVolumeFormat;
    @NonNull
    public final AppCompatRadioButton kmhBtn;
    @NonNull
    public final AppCompatRadioButton mileshBtn;
    @NonNull
    public final LinearLayout settingsContainer;
    @NonNull
    public final ScrollView settingsScrollView;
    @NonNull
    public final RadioGroup speedFormatBtnGroup;
    @NonNull
    public final LinearLayout speedFormatLayout;
    @NonNull
    public final SwitchCompat speedSignToggle;
    @NonNull
    public final SwitchCompat speedToggle;
    @NonNull
    public final AppCompatRadioButton upByHighBtn;
    @NonNull
    public final AppCompatRadioButton upByLowBtn;
    @NonNull
    public final AppCompatRadioButton upByMediumBtn;
    @NonNull
    public final LinearLayout volumeChange;
    @NonNull
    public final LinearLayout volumeChooseLayout;
    @NonNull
    public final RadioGroup volumeControlBtnGroup;
    @NonNull
    public final LinearLayout volumeControlLayout;
    @NonNull
    public final SwitchCompat volumeToggle;

    /**
     * The view parameters come in the same alphabetical order as the fields, so a subclass must
     * pass its cast slots in exactly this order. Swapping two parameters of the same type still
     * compiles but binds the wrong view. _localFieldCount tells ViewDataBinding how many
     * observable fields to track, and both subclasses pass 0.
     */
    protected FragmentSettingsVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatRadioButton appControl, RadioGroup chooseControlBtnGroup, AppCompatRadioButton deviceControl,
                                            LinearLayout enableSpeedLayout, LinearLayout enableSpeedSignLayout, AppCompatImageButton infoCurrentSpeed,
                                            AppCompatImageButton infoSpeedFormat, AppCompatImageButton infoSpeedSigns, AppCompatImageButton infoVolumeChange,
                                            AppCompatImageButton infoVolumeChangeBy, AppCompatImageButton infoVolumeFormat,
                                            AppCompatRadioButton kmhBtn, AppCompatRadioButton mileshBtn, LinearLayout settingsContainer,
                                            ScrollView settingsScrollView, RadioGroup speedFormatBtnGroup, LinearLayout speedFormatLayout,
                                            SwitchCompat speedSignToggle, SwitchCompat speedToggle, AppCompatRadioButton upByHighBtn,
                                            AppCompatRadioButton upByLowBtn, AppCompatRadioButton upByMediumBtn, LinearLayout volumeChange,
                                            LinearLayout volumeChooseLayout, RadioGroup volumeControlBtnGroup, LinearLayout volumeControlLayout,
                                            SwitchCompat volumeToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appControl = appControl;
        this.chooseControlBtnGroup = chooseControlBtnGroup;
        this.deviceControl = deviceControl;
        this.enableSpeedLayout = enableSpeedLayout;
        this.enableSpeedSignLayout = enableSpeedSignLayout;
        this.infoCurrentSpeed = infoCurrentSpeed;
        this.infoSpeedFormat = infoSpeedFormat;
        this.infoSpeedSigns = infoSpeedSigns;
        this.infoVolumeChange = infoVolumeChange;
        this.infoVolumeChangeBy = infoVolumeChangeBy;
        this.infoVolumeFormat = infoVolumeFormat;
        this.kmhBtn = kmhBtn;
        this.mileshBtn = mileshBtn;
        this.settingsContainer = settingsContainer;
        this.settingsScrollView = settingsScrollView;
        this.speedFormatBtnGroup = speedFormatBtnGroup;
        this.speedFormatLayout = speedFormatLayout;
        this.speedSignToggle = speedSignToggle;
        this.speedToggle = speedToggle;
        this.upByHighBtn = upByHighBtn;
        this.upByLowBtn = upByLowBtn;
        this.upByMediumBtn = upByMediumBtn;
        this.volumeChange = volumeChange;
        this.volumeChooseLayout = volumeChooseLayout;
        this.volumeControlBtnGroup = volumeControlBtnGroup;
        this.volumeControlLayout = volumeControlLayout;
        this.volumeToggle = volumeToggle;
    }

    /**
     * Inflates under root with the default binding component and returns the result of the
     * four-argument overload, which already casts to this type.
     */
    @NonNull
    public static FragmentSettingsVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static FragmentSettingsVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static FragmentSettingsVolumeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsVolumeBinding) bind(component, view, R.layout.fragment_settings_volume);
    }

    /**
     * Does the work for every root-based call: inflateInternal inflates
     * R.layout.fragment_settings_volume into root, attaching only when attachToRoot is true. It
     * returns the binding the library builds for that layout, cast to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSettingsVolumeBinding) ViewDataBinding.<FragmentSettingsVolumeBinding>inflateInternal(inflater, R.layout.fragment_settings_volume, root, attachToRoot, component);
    }

    /**
     * Behaves like the four-argument form with root set to null and attachToRoot set to false.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSettingsVolumeBinding) ViewDataBinding.<FragmentSettingsVolumeBinding>inflateInternal(inflater, R.layout.fragment_settings_volume, null, false, component);
    }

    /**
     * Entry point for a view inflated elsewhere, such as a fragment's own inflater. It forwards to
     * the two-argument bind with the default component.
     */
    @Nullable
    public static FragmentSettingsVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
