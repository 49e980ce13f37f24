/*
 * Finds eight views of a ConstraintLayout-rooted settings layout by id, casts them and hands them
 * to FragmentSettingsBinding, so callers read them as fields. The mapping happens once, in the
 * constructor chain, before the binding is tagged on its root and marked dirty. A rebind evaluates
 * nothing and only resets the flag that hasPendingBindings reads.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingSw480dpImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; numbering starts at 1 because slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.infoBar, 1);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.volumeControl, 2);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.textClock, 3);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.back, 4);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.settingsTitle, 5);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.tabLayout, 6);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.viewPager, 7);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.versionText, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSettingsBindingSw480dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root plus the eight ids above; a larger slot number in the
        // table would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingSw480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: slot 4 (back) comes first, slot 2
        // (volumeControl) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextClock) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to recognize the root, once mapping is done.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value; any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (the superclass got a count of 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
