/*
 * Binds the volume settings views: a static table maps 27 view ids to slots 1–27, and mapBindings
 * fills a 28-slot array from the inflated tree, with the root in slot 0. The private constructor
 * casts each slot and passes the views up to FragmentSettingsVolumeBinding. No view values are
 * set; the class keeps one dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsVolumeBindingImpl extends FragmentSettingsVolumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding reads as pending until invalidateAll sets
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The slots here and the casts in the private constructor must agree. For example,
        // R.id.speedToggle maps to 19, so bindings[19] is cast to SwitchCompat and passed as
        // speedToggle. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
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

    public FragmentSettingsVolumeBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                                   @NonNull final View root) {
        // 28 is the array size: the root in slot 0 plus 27 mapped slots. A new id given slot 28 or
        // higher requires this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsVolumeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter order, not slot order, so the
        // first, bindings[15], is the view mapped from R.id.appControl. Each cast throws
        // ClassCastException if the layout's view type differs. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0,
                (AppCompatRadioButton) bindings[15],
                (RadioGroup) bindings[14],
                (AppCompatRadioButton) bindings[16],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[25],
                (AppCompatImageButton) bindings[18],
                (AppCompatImageButton) bindings[21],
                (AppCompatImageButton) bindings[26],
                (AppCompatImageButton) bindings[4],
                (AppCompatImageButton) bindings[7],
                (AppCompatImageButton) bindings[13],
                (AppCompatRadioButton) bindings[23],
                (AppCompatRadioButton) bindings[24],
                (LinearLayout) bindings[2],
                (ScrollView) bindings[1],
                (RadioGroup) bindings[22],
                (LinearLayout) bindings[20],
                (SwitchCompat) bindings[27],
                (SwitchCompat) bindings[19],
                (AppCompatRadioButton) bindings[11],
                (AppCompatRadioButton) bindings[9],
                (AppCompatRadioButton) bindings[10],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[12],
                (RadioGroup) bindings[8],
                (LinearLayout) bindings[6],
                (SwitchCompat) bindings[5]
        );
        // The root's tag is cleared, and setRootTag stores this binding on the root so a later
        // bind on the same view returns this instance.
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps it consistent with hasPendingBindings and
            // executeBindings, which read or clear it from possibly other threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * With no observed fields, a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flags and updates no view. After a rebind, hasPendingBindings returns false
     * until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

}
