/*
 * Locates the 28 views of one settings layout and passes them to the FragmentSettingsVolumeBinding
 * parent as typed references, keeping the CoordinatorLayout root for itself. The public
 * constructor runs mapBindings with the id-to-slot table from the static block, and the private
 * constructor casts each slot and then marks the binding dirty. Its only state is one dirty-flag
 * word guarded by synchronized(this): invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. No variables or observable
 * fields are bound, so a binding pass only resets that flag.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsVolumeBindingSw600dpImpl extends FragmentSettingsVolumeBinding {

    /**
     * Null because no other layouts are included, so mapBindings creates no child bindings and
     * hasPendingBindings has none to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slots run from 1 to 27
        // with no gaps or duplicates, and slot 0 is read below as the CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsScrollView, 1);
        sViewsWithIds.put(R.id.settingsContainer, 2);
        sViewsWithIds.put(R.id.volumeChange, 3);
        sViewsWithIds.put(R.id.infoVolumeChange, 4);
        sViewsWithIds.put(R.id.volumeToggle, 5);
        sViewsWithIds.put(R.id.volumeControlLayout, 6);
        sViewsWithIds.put(R.id.infoVolumeChangeBy, 7);
        sViewsWithIds.put(R.id.volumeControlBtnGroup, 8);
        sViewsWithIds.put(R.id.upByLowBtn, 9);
        sViewsWithIds.put(R.id.upByMediumBtn, 10);
        sViewsWithIds.put(R.id.upByHighBtn, 11);
        sViewsWithIds.put(R.id.volumeChooseLayout, 12);
        sViewsWithIds.put(R.id.infoVolumeFormat, 13);
        sViewsWithIds.put(R.id.chooseControlBtnGroup, 14);
        sViewsWithIds.put(R.id.appControl, 15);
        sViewsWithIds.put(R.id.deviceControl, 16);
        sViewsWithIds.put(R.id.enableSpeedLayout, 17);
        sViewsWithIds.put(R.id.infoCurrentSpeed, 18);
        sViewsWithIds.put(R.id.speedToggle, 19);
        sViewsWithIds.put(R.id.speedFormatLayout, 20);
        sViewsWithIds.put(R.id.infoSpeedFormat, 21);
        sViewsWithIds.put(R.id.speedFormatBtnGroup, 22);
        sViewsWithIds.put(R.id.kmhBtn, 23);
        sViewsWithIds.put(R.id.mileshBtn, 24);
        sViewsWithIds.put(R.id.enableSpeedSignLayout, 25);
        sViewsWithIds.put(R.id.infoSpeedSigns, 26);
        sViewsWithIds.put(R.id.speedSignToggle, 27);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public FragmentSettingsVolumeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the largest slot in sViewsWithIds, so a smaller count would leave no
        // room for slot 27 (speedSignToggle).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsVolumeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then the views in the parent constructor's parameter
        // order rather than slot order. For example, R.id.appControl was given slot 15, so
        // bindings[15] goes first as an AppCompatRadioButton. A cast throws ClassCastException if
        // the view at that id has another type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Drops the tag left on the root layout view, then setRootTag attaches this binding to the
        // root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is requested only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, in place of the -1 start
                // value. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so this binding's monitor is not held while the rebind is
        // scheduled.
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
        // Returns true for every variableId and ignores the value; nothing is stored or marked
        // dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable can report a change, so nothing
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there are no expressions or variables to apply.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
