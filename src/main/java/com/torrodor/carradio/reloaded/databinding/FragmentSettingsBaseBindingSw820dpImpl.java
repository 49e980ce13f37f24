/*
 * Looks up the 36 identified views of a settings layout whose root is a CoordinatorLayout, casts
 * each to its widget type and passes them to the FragmentSettingsBaseBinding superclass, so
 * callers reach them as fields instead of searching the tree. Construction runs in a fixed order:
 * the public constructor maps the view tree into a 37-slot array, and the private one casts and
 * passes the slots up, tags the root and marks the binding dirty. There are no binding expressions
 * or observed fields, so a rebind only clears the dirty flag, which is read and written under the
 * object's lock.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBaseBindingSw820dpImpl extends FragmentSettingsBaseBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings and every slot holds a plain
     * view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * numbering starts at 1. It is filled once when the class loads and shared by all instances.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index cast in the private constructor; changing one
        // without the other hands the superclass the wrong view or throws ClassCastException.
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.settingsScrollView, 1);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.settingsContainer, 2);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.appTheme, 3);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.themeBtnGroup, 4);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.greyBtn, 5);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.yellowBtn, 6);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.greenBtn, 7);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.orangeBtn, 8);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.blueBtn, 9);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.limeBtn, 10);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.pinkBtn, 11);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.turkizBtn, 12);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.redBtn, 13);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.magentaBtn, 14);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.showClock, 15);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.clockToggle, 16);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.showLogos, 17);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.logoToggle, 18);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.wheelFunction, 19);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.wheelBtnGroup, 20);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.wheelMhzBtn, 21);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.wheelFavouritesBtn, 22);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.stationRequest, 23);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.stationRequestBtn, 24);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.arrowBtn, 25);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.arrowBtnGroup, 26);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.leftArrowBtn, 27);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.bothSideArrowBtn, 28);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.rightArrowBtn, 29);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.switchRemoveStation, 30);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.infoRemoveStation, 31);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.removeStationToggle, 32);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.showSearch, 33);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.searchToggle, 34);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.musicSearchLayout, 35);
        sViewsWithIds.put(com.torrodor.carradio.reloaded.R.id.musicSearchToggle, 36);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSettingsBaseBindingSw820dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: slot 0 for the root plus the 36 ids mapped above. mapBindings
        // walks the tree under root and puts each view whose id is mapped into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBaseBindingSw820dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never reacts.
        // Arguments follow the superclass parameter order, not slot order: slot 3 (appTheme) comes
        // first, then slot 25 (arrowBtn).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RadioGroup) bindings[26]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.SwitchCompat) bindings[36]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[29]
            , (androidx.appcompat.widget.SwitchCompat) bindings[34]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            );
        // Slot 0 is the layout root, which mapBindings finds by its tag rather than by id.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on, now that the views are mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit replaces the all-ones value the field holds from its initializer
                // until the constructor reaches this call; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and asks the library to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings next runs.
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
        // No observable fields are registered, so there is no change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
