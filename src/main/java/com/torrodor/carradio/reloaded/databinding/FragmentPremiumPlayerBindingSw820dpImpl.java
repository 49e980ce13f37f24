/*
 * Wraps an already-inflated view tree for the premium player layout in a binding whose fields,
 * declared in FragmentPremiumPlayerBinding, point at its widgets. The public constructor collects
 * views into an array through the static id table and passes typed slots of that array to the base
 * constructor. The only mutable state is the dirty-flag word. Construction and invalidateAll set
 * it, requestRebind schedules a pass, and executeBindings clears it. Clearing is all a pass does,
 * because the binding has no variables or observed fields.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodor.carradio.reloaded.R;

public class FragmentPremiumPlayerBindingSw820dpImpl extends FragmentPremiumPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these 31 entries fill slots 1 to 31. An id that is not found in the tree leaves its slot
        // null.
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
        sViewsWithIds.put(R.id.controlBtnTopConstraint5, 10);
        sViewsWithIds.put(R.id.prevBtnLeftSideConstraint, 11);
        sViewsWithIds.put(R.id.nextBtnLeftSideConstraint, 12);
        sViewsWithIds.put(R.id.prevBtn, 13);
        sViewsWithIds.put(R.id.controlBtnMiddleConstraint, 14);
        sViewsWithIds.put(R.id.nextBtn, 15);
        sViewsWithIds.put(R.id.nextBtnRightSideConstraint, 16);
        sViewsWithIds.put(R.id.controlBtnBottomConstraint5, 17);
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

    public FragmentPremiumPlayerBindingSw820dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 is the 31 id slots plus slot 0. A view whose id is missing from
        // sViewsWithIds is never captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPremiumPlayerBindingSw820dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the static table gave that id: for example, slot 24 holds
        // playPauseBtn and slot 31 holds frequencyViewPager. A wrong index throws
        // ClassCastException or wires a field to the wrong widget. The 0 means no observable
        // fields are tracked. Eight Guideline parameters receive null instead of a looked-up view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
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
        this.constrainLayoutArrow.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Starts one initial pass. Without this call the flag would keep its all-ones field value,
        // but no rebind would ever be requested.
        invalidateAll();
    }

    /**
     * Replaces any earlier flag value with the single bit 0x1, then asks the base class to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock orders this write with the read in hasPendingBindings and the clear in
        // executeBindings, whichever threads call them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any nonzero value, such as the all-ones start value or 0x1 after
     * invalidateAll. Returns false once executeBindings has run.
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
     * Accepts every variable id and stores nothing, returning true even for an id this layout
     * never declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, because zero was passed as the local field count, so field changes
     * never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so the pass only clears the flags. hasPendingBindings
     * then reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
