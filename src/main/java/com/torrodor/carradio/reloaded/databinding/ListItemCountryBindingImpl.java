/*
 * Provides the list_item_country binding by inheriting everything from
 * ListItemCountryBindingSw480dpImpl and adding only a constructor that forwards its arguments.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the default list_item_country: its views and expressions are those of the Sw480dp variant.
 */
public class ListItemCountryBindingImpl extends ListItemCountryBindingSw480dpImpl {

    public ListItemCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
