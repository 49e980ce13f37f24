/*
 * Builds the favourite row binding from a two-slot mapping holding the root LinearLayout and
 * stationNameView. setFavourite, or setVariable with BR.favourite, stores the Favourite, sets bit
 * 0x1, notifies property listeners and schedules a rebind. executeBindings then only clears
 * mDirtyFlags, so hasPendingBindings turns false without any view being changed.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.BR;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Favourite;

/**
 * Binds list_item_favourite_station: the favourite variable has no expression, the adapter sets
 * the station name itself.
 */
public class ListItemFavouriteStationBindingImpl extends ListItemFavouriteStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stationNameView, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: favourite changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ListItemFavouriteStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for R.id.stationNameView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemFavouriteStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first executeBindings once the views are in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.favourite is accepted; other ids return false.
        if (BR.favourite == variableId) {
            // The cast throws ClassCastException if the value is not a Favourite; null passes
            // through.
            setFavourite((Favourite) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFavourite(@Nullable Favourite favourite) {
        // Stored before the flag is set and listeners are told, so a callback that reads
        // getFavourite sees the new value.
        this.mFavourite = favourite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reaches callbacks added with addOnPropertyChangedCallback for this property.
        notifyPropertyChanged(BR.favourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits are dropped at once and no view is written.
            mDirtyFlags = 0;
        }
    }
}
