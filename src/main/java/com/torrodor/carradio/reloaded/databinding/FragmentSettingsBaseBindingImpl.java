/*
 * Builds the settings binding over an existing view tree. It looks up 36 views through the static
 * id table and hands them to the base constructor in alphabetical order, and keeps the root
 * CoordinatorLayout in a private field. The dirty-flag word is set at construction and by
 * invalidateAll, and executeBindings clears it. Clearing is the whole pass, because the binding
 * has no variables.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsBaseBindingImpl extends FragmentSettingsBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are mapped.
        sIncludes = null;
        // Gives the 36 ids slots 1 to 36 in layout order. Slot 0 stays free for the root.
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
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSettingsBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 37 is the 36 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table gave its id. For example, the first argument,
        // appTheme, reads slot 3, and the last, yellowBtn, reads slot 6. Changing a number in the
        // table without changing the matching index here breaks the cast or swaps two widgets.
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
        // The root sits in slot 0, which no id entry uses.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Starts the first pass. Without this call the all-ones field value would stay pending and
        // no rebind would be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 whatever the previous value was.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock orders this read with writes from invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, returning true even for ids this layout never
        // declares.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because zero observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
