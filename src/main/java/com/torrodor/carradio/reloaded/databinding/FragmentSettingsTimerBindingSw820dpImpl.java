/*
 * Binds the timer settings views: a static table maps 24 view ids to slots 1–24, and mapBindings
 * fills a 25-slot array from the inflated tree, with the root in slot 0. The private constructor
 * casts each slot and passes the views up to FragmentSettingsTimerBinding. After that the class
 * tracks a single dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsTimerBindingSw820dpImpl extends FragmentSettingsTimerBinding {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots must stay below the
        // 25 passed to mapBindings, and no id may use slot 0, which is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsScrollView, 1);
        sViewsWithIds.put(R.id.settingsContainer, 2);

        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.timerText, 4);
        sViewsWithIds.put(R.id.timerToggle, 5);

        sViewsWithIds.put(R.id.period, 6);
        sViewsWithIds.put(R.id.periodText, 7);
        sViewsWithIds.put(R.id.periodBtnGroup, 8);
        sViewsWithIds.put(R.id.onceBtn, 9);
        sViewsWithIds.put(R.id.onceText, 10);
        sViewsWithIds.put(R.id.everyDayBtn, 11);
        sViewsWithIds.put(R.id.everyDayText, 12);
        sViewsWithIds.put(R.id.weekdayBtn, 13);
        sViewsWithIds.put(R.id.weekdayText, 14);
        sViewsWithIds.put(R.id.weekendBtn, 15);
        sViewsWithIds.put(R.id.weekendText, 16);

        sViewsWithIds.put(R.id.sleep, 17);
        sViewsWithIds.put(R.id.sleepText, 18);
        sViewsWithIds.put(R.id.selectSleepTime, 19);
        sViewsWithIds.put(R.id.resetSleepText, 20);

        sViewsWithIds.put(R.id.wakeUp, 21);
        sViewsWithIds.put(R.id.wakeUpText, 22);
        sViewsWithIds.put(R.id.selectWakeUpTime, 23);
        sViewsWithIds.put(R.id.resetWakeUpText, 24);
    }

    public FragmentSettingsTimerBindingSw820dpImpl(@Nullable final DataBindingComponent bindingComponent,
                                                   @NonNull final View root) {
        // 25 is the array size: slot 0 plus the 24 mapped slots. Giving a new id a slot of 25 or
        // higher needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsTimerBindingSw820dpImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by view name
        // rather than slot order; the first, bindings[11], is the view mapped from
        // R.id.everyDayBtn. A cast throws ClassCastException if the layout puts an id on a view of
        // another type. The 0 is the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0,
                (AppCompatRadioButton) bindings[11],
                (TextView) bindings[12],
                (AppCompatRadioButton) bindings[9],
                (TextView) bindings[10],
                (LinearLayout) bindings[6],
                (RadioGroup) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[20],
                (TextView) bindings[24],
                (TextView)bindings[19],
                (TextView) bindings[23],
                (LinearLayout) bindings[2],
                (ScrollView) bindings[1],
                (LinearLayout) bindings[17],
                (TextView) bindings[18],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (SwitchCompat) bindings[5],
                (LinearLayout) bindings[21],
                (TextView) bindings[22],
                (AppCompatRadioButton) bindings[13],
                (TextView) bindings[14],
                (AppCompatRadioButton) bindings[15],
                (TextView) bindings[16]
        );
        // The root's tag is cleared, and setRootTag then stores this binding on the root, so a
        // later bind on that view finds this instance.
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock orders this write with the read in hasPendingBindings and the clear in
            // executeBindings, which may run on another thread.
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
     * With a local field count of 0 nothing is observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags under the lock and updates no view. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

}
