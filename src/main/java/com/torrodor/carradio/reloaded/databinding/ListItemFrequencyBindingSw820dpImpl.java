/*
 * Sets the frequencyCode text view of the frequency list row to the bound Station's frequency
 * string, in the variant for the sw820dp resource qualifier. A station passed through setVariable
 * or setStation is stored in mStation and flagged with bit 0x1, and a rebind is requested;
 * invalidateAll writes bit 0x2 instead. executeBindings takes a snapshot of the flags and zeroes
 * them while holding the lock, then updates the text when either bit is set. Both side indicator
 * views are found by id, but no value is bound to them.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.BR;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Station;

public class ListItemFrequencyBindingSw820dpImpl extends ListItemFrequencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has four slots: these two ids fill slots 2 and 3, and the constructor
        // reads slot 0 as the root LinearLayout and slot 1 as frequencyCode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftSideIndicator, 2);
        sViewsWithIds.put(R.id.rightSideIndicator, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemFrequencyBindingSw820dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFrequencyBindingSw820dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.frequencyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.station is accepted; for other ids the method returns false and nothing is
        // stored.
        if (BR.station == variableId) {
            setStation((Station) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStation(@Nullable Station Station) {
        // mStation is written before the flag bit is raised, so whichever rebind observes bit 0x1
        // also finds the new station.
        this.mStation = Station;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.station);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags inside one lock means a setStation call made while this
        // pass runs raises a fresh bit, and the next rebind picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationFreq = null;
        com.torrodor.carradio.reloaded.model.media.Station station = mStation;

        if ((dirtyFlags & 0x3L) != 0) {
                if (station != null) {
                    // read station.freq
                    stationFreq = station.getFreq();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frequencyCode, stationFreq);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): station
        flag 1 (0x2L): null
    flag mapping end*/
}
