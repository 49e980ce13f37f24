/*
 * Binds a Country to a five-view list row, writing only the country's name into countryName.
 * setCountry and invalidateAll set bits in mDirtyFlags under this object's lock and request a
 * rebind. executeBindings later takes and clears those bits in one step and, if either bit was
 * set, reads getCountryName and passes it to TextViewBindingAdapter. The flag, station count and
 * select button views are only handed to the base class.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrodor.carradio.reloaded.BR;
import com.torrodor.carradio.reloaded.R;
import com.torrodor.carradio.reloaded.model.media.Country;

public class ListItemCountryBindingSw480dpImpl extends ListItemCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 2 to 4 of the bindings array are found by id. mapBindings fills slots 0
        // (countryInfo) and 1 (countryName) another way, and the constructor clears their tags.
        sViewsWithIds.put(R.id.countryFlag, 2);
        sViewsWithIds.put(R.id.stationSizeTextView, 3);
        sViewsWithIds.put(R.id.countrySelectBtn, 4);
    }
    // 0x1: country changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ListItemCountryBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemCountryBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange never has a change to report. The
        // casts fix which array slot feeds each view: 2 flag, 0 info, 1 name, 4 button, 3 station
        // count.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageButton) bindings[4]
                , (TextView) bindings[3]
        );
        this.countryInfo.setTag(null);
        this.countryName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first bind writes the name even if setCountry
        // is never called.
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
        // Only BR.country is accepted; other ids return false.
        if (BR.country == variableId) {
            setCountry((Country) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(@Nullable Country country) {
        this.mCountry = country;
        synchronized (this) {
            // OR keeps any bit already pending until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setCountry during the view update
        // sets new bits for a later bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String country1CountryName = null;
        com.torrodor.carradio.reloaded.model.media.Country country = mCountry;

        // Example: after only setCountry the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name
        // is read. A null country leaves the name null, and null reaches setText.
        if ((dirtyFlags & 0x3L) != 0) {


            if (country != null) {
                // read country.countryName
                country1CountryName = country.getCountryName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.countryName, country1CountryName);
        }
    }
}
