/*
 * Collects the 36 identified views of a settings layout, plus its CoordinatorLayout root, in one
 * pass and hands them to FragmentSettingsBaseBinding as typed references. The static id table
 * tells mapBindings which array slot each view fills, and the private constructor casts every slot
 * and passes it on in the superclass's parameter order. With no variables or observable fields,
 * the only state is the dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsBaseBindingSw480dpImpl extends FragmentSettingsBaseBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings resolves only views inside this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 36 and slot 0 is kept
     * for the root, so this table and the casts below must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsScrollView, 1);
        sViewsWithIds.put(R.id.settingsContainer, 2);
        sViewsWithIds.put(R.id.appTheme, 3);
        sViewsWithIds.put(R.id.themeBtnGroup, 4);
        sViewsWithIds.put(R.id.greyBtn, 5);
        sViewsWithIds.put(R.id.yellowBtn, 6);
        sViewsWithIds.put(R.id.greenBtn, 7);
        sViewsWithIds.put(R.id.orangeBtn, 8);
        sViewsWithIds.put(R.id.blueBtn, 9);
        sViewsWithIds.put(R.id.limeBtn, 10);
        sViewsWithIds.put(R.id.pinkBtn, 11);
        sViewsWithIds.put(R.id.turkizBtn, 12);
        sViewsWithIds.put(R.id.redBtn, 13);
        sViewsWithIds.put(R.id.magentaBtn, 14);
        sViewsWithIds.put(R.id.showClock, 15);
        sViewsWithIds.put(R.id.clockToggle, 16);
        sViewsWithIds.put(R.id.showLogos, 17);
        sViewsWithIds.put(R.id.logoToggle, 18);
        sViewsWithIds.put(R.id.wheelFunction, 19);
        sViewsWithIds.put(R.id.wheelBtnGroup, 20);
        sViewsWithIds.put(R.id.wheelMhzBtn, 21);
        sViewsWithIds.put(R.id.wheelFavouritesBtn, 22);
        sViewsWithIds.put(R.id.stationRequest, 23);
        sViewsWithIds.put(R.id.stationRequestBtn, 24);
        sViewsWithIds.put(R.id.arrowBtn, 25);
        sViewsWithIds.put(R.id.arrowBtnGroup, 26);
        sViewsWithIds.put(R.id.leftArrowBtn, 27);
        sViewsWithIds.put(R.id.bothSideArrowBtn, 28);
        sViewsWithIds.put(R.id.rightArrowBtn, 29);
        sViewsWithIds.put(R.id.switchRemoveStation, 30);
        sViewsWithIds.put(R.id.infoRemoveStation, 31);
        sViewsWithIds.put(R.id.removeStationToggle, 32);
        sViewsWithIds.put(R.id.showSearch, 33);
        sViewsWithIds.put(R.id.searchToggle, 34);
        sViewsWithIds.put(R.id.musicSearchLayout, 35);
        sViewsWithIds.put(R.id.musicSearchToggle, 36);
    }
    /**
     * Root taken from slot 0; it has no id in the table and is not passed to the superclass, so
     * this field is its only typed reference here.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSettingsBaseBindingSw480dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: slot 0 for the root plus slots 1 to 36, so it must stay above
        // the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass constructor, not slot order: for example, slot 3
     * (appTheme) goes first and slot 1 (settingsScrollView) goes twenty-third. A view of the wrong
     * type in the tree makes its cast throw ClassCastException.
     */
    private FragmentSettingsBaseBindingSw480dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is ViewDataBinding's count of locally observed fields, which is why onFieldChange
        // has nothing to handle.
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
        // Slot 0 always holds the root that mapBindings was given, so the layout's outermost view
        // must be a CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view is in place, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock that hasPendingBindings and executeBindings also
     * take, then asks the library to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction, since the flag starts at all ones and invalidateAll sets 0x1, until
     * executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist: any id and value, including null, is ignored and the call still returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no binding expressions, a pass only clears the flag, so hasPendingBindings stays false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * No fields are observed, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
