/*
 * Abstract binding for the list_item_favourite_country layout, holding its flag, info and name
 * views plus a bindable Country. The static inflate and bind methods create instances through
 * ViewDataBinding for that layout. The non-deprecated ones supply DataBindingUtil's default
 * component. Subclasses store the country and update the views in setCountry.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Country;

public abstract class ListItemFavouriteCountryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView countryFlag;
    @NonNull
    public final LinearLayout countryInfo;
    @NonNull
    public final TextView countryName;
    // variables
    @Bindable
    protected Country mCountry;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The three views arrive already located by
     * the subclass from the inflated layout.
     */
    protected ListItemFavouriteCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countryFlag, LinearLayout countryInfo, TextView countryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryFlag = countryFlag;
        this.countryInfo = countryInfo;
        this.countryName = countryName;
    }

    @NonNull
    @Deprecated
    public static ListItemFavouriteCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the new view
        // is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_favourite_country, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ListItemFavouriteCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Like the four-argument form with no parent, so the view is never attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_favourite_country, null, false, component);
    }

    @NonNull
    public static ListItemFavouriteCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFavouriteCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemFavouriteCountryBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFavouriteCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // The shared bind returns the ViewDataBinding base type, so the result is cast to this
        // class.
        return (ListItemFavouriteCountryBinding) bind(component, view, R.layout.list_item_favourite_country);
    }

    public abstract void setCountry(@Nullable Country country);

    public Country getCountry() {
        // Returns whatever the subclass stored on the last setCountry, or null before any call.
        return mCountry;
    }
}
