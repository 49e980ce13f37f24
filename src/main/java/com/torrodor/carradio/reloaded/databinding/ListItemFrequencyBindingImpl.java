/*
 * The constructor only passes the component and the inflated root on, so any change to the bound
 * views or expressions belongs in ListItemFrequencyBindingSw720dpImpl.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the default list_item_frequency: its views and expressions are those of the Sw720dp variant.
 */
public class ListItemFrequencyBindingImpl extends ListItemFrequencyBindingSw720dpImpl {

    public ListItemFrequencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
