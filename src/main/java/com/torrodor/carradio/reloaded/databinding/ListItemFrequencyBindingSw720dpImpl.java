/*
 * Fills the frequencyCode text view of a frequency list row with the frequency string of the bound
 * Station, in the variant for the sw720dp resource qualifier. setStation and invalidateAll raise
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock, and sets the text only if bit 0x1 (station) or bit 0x2 (invalidate all)
 * was raised. The left and right side indicators are only located by id and never receive data.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.BR;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Station;

public class ListItemFrequencyBindingSw720dpImpl extends ListItemFrequencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indicator ids map to slots 2 and 3 of the four-slot bindings array; slots 0 and 1, which
        // the constructor casts to the root LinearLayout and frequencyCode, are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftSideIndicator, 2);
        sViewsWithIds.put(R.id.rightSideIndicator, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemFrequencyBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFrequencyBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.frequencyCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first rebind writes frequencyCode even if no station is
        // ever set, which leaves the text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, which changes nothing because
                // executeBindings tests both bits through the same 0x3 mask.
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
        // BR.station is the id also passed to notifyPropertyChanged; any other id
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationFreq = null;
        com.torrodor.carradio.reloaded.model.media.Station station = mStation;

        // Example: after only setStation, dirtyFlags is 0x1 and 0x1 & 0x3 is 0x1, so getFreq is
        // read; a null station leaves stationFreq null, and that null is then written as the text.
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
