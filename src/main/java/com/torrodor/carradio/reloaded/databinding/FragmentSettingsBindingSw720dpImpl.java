/*
 * Maps eight views of a settings layout with a ConstraintLayout root into a 9-slot array and
 * passes them, cast to their types, to FragmentSettingsBinding. The constructor tags the root with
 * this binding and marks it dirty, and the dirty flag is then the only state that changes. A
 * rebind evaluates no expressions; it just resets that flag.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingSw720dpImpl extends FragmentSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 for the eight ids; slot 0 always holds the root.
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

    public FragmentSettingsBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus one slot per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, so slot 6 (tabLayout) comes fourth and slot
        // 7 (viewPager) seventh; the casts must match the layout's view types.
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
        // Removes the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with one set bit; nonzero means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work from invalidateAll until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
