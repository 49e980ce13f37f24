/*
 * Collects the default player layout's views into the shared binding type without binding any data
 * to them. The public constructor has mapBindings walk the inflated tree once into a 32-slot
 * array, with sViewsWithIds deciding which id lands at which index. The private constructor then
 * hands those slots to the superclass in the order that type's constructor takes them. A single
 * long of dirty flags is the only mutable state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under the instance lock.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodor.carradio.reloaded.R;

/**
 * Differs from its sibling variants only in the ids looked up for the top and bottom control
 * guidelines and in which superclass positions receive them.
 */
public class FragmentPremiumPlayerBindingImpl extends FragmentPremiumPlayerBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included-layout
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root layout, so ids start at 1 and the highest, 31, fits the
        // array size of 32 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsBar, 1);
        sViewsWithIds.put(R.id.volumeControl, 2);
        sViewsWithIds.put(R.id.globalListBtn, 3);
        sViewsWithIds.put(R.id.favCountryRecyclerView, 4);
        sViewsWithIds.put(R.id.textSpeed, 5);
        sViewsWithIds.put(R.id.textClock, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.menu, 8);
        sViewsWithIds.put(R.id.menuSeparator, 9);
        // Top control guideline; each sibling variant looks up its own suffixed id at this same
        // index 10.
        sViewsWithIds.put(R.id.controlBtnTopConstraint, 10);
        sViewsWithIds.put(R.id.prevBtnLeftSideConstraint, 11);
        sViewsWithIds.put(R.id.nextBtnLeftSideConstraint, 12);
        sViewsWithIds.put(R.id.prevBtn, 13);
        sViewsWithIds.put(R.id.controlBtnMiddleConstraint, 14);
        sViewsWithIds.put(R.id.nextBtn, 15);
        sViewsWithIds.put(R.id.nextBtnRightSideConstraint, 16);
        // Bottom control guideline at index 17, also looked up by a different id in each sibling
        // variant.
        sViewsWithIds.put(R.id.controlBtnBottomConstraint, 17);
        sViewsWithIds.put(R.id.stationViewPager, 18);
        sViewsWithIds.put(R.id.globalFavBtnLayout, 19);
        sViewsWithIds.put(R.id.globalFavBtn, 20);
        sViewsWithIds.put(R.id.removeStationBtn, 21);
        sViewsWithIds.put(R.id.searchAppleMusic, 22);
        sViewsWithIds.put(R.id.searchSpotify, 23);
        sViewsWithIds.put(R.id.playPauseBtn, 24);
        sViewsWithIds.put(R.id.premiumFavStationRecyclerView, 25);
        sViewsWithIds.put(R.id.bottomMenuSeparator, 26);
        sViewsWithIds.put(R.id.kmhImage, 27);
        sViewsWithIds.put(R.id.speedSignKmHText, 28);
        sViewsWithIds.put(R.id.speedSignBackgroundMph, 29);
        sViewsWithIds.put(R.id.speedSignMpH, 30);
        sViewsWithIds.put(R.id.frequencyViewPager, 31);
    }

    public FragmentPremiumPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the fields can be assigned, so it runs in the argument of
        // the delegating constructor; a size below 32 would leave no room for index 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass position expects, and a view not found in the
     * tree stays null. Index 17 goes directly after the root ConstraintLayout argument and index
     * 10 directly after index 14, with null in the neighbouring Guideline positions.
     */
    private FragmentPremiumPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // views that only exist in other layout variants are passed as null
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , null
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (android.widget.TextClock) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        // Clears this view's tag once the views have been located.
        this.constrainLayoutArrow.setTag(null);
        // Stores this binding in the root view's tag so it can later be found from the view; it
        // runs after the super call, when every field is assigned.
        setRootTag(root);
        // Queues the first rebind before the constructor returns.
        invalidateAll();
    }

    /**
     * Sets no view values because no variables exist, so a rebind only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Written under the same lock that invalidateAll and hasPendingBindings use, so none
            // of them sees a half-done update.
            mDirtyFlags = 0;
        }
    }
    /**
     * True from construction until the first executeBindings, because the field starts with all 64
     * bits set and invalidateAll leaves it at 1.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so any earlier value, including the all-ones start,
                // becomes exactly 1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this
        // instance's monitor.
        requestRebind();
    }

    /**
     * Accepts any variable id and value, keeps neither, and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks this binding
        // dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
