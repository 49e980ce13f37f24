/*
 * Builds the fragment_shop binding by mapping the view tree once into an indexed array and handing
 * each slot, cast to its widget type, to the base constructor. The layout has no variables and no
 * observable fields, so mDirtyFlags is the only state. The constructor sets it through
 * invalidateAll, which schedules a rebind, and executeBindings clears it without touching any
 * view. hasPendingBindings is therefore true only between an invalidateAll and the next
 * executeBindings.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrodor.carradio.reloaded.R;

/**
 * Binding for fragment_shop. It has no variables; its views are found by id.
 */
public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // 33 ids take slots 1 to 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appTheme, 1);
        sViewsWithIds.put(R.id.arrowButton, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.btnBuyArrowChange, 4);
        sViewsWithIds.put(R.id.btnBuyColorPack1, 5);
        sViewsWithIds.put(R.id.btnBuyColorPack2, 6);
        sViewsWithIds.put(R.id.btnBuyPremium, 7);
        sViewsWithIds.put(R.id.btnBuyTimer, 8);
        sViewsWithIds.put(R.id.btnBuyVolumeChange, 9);
        sViewsWithIds.put(R.id.btnSpeedLimit, 10);
        sViewsWithIds.put(R.id.btnSubscribe, 11);
        sViewsWithIds.put(R.id.colorPack1, 12);
        sViewsWithIds.put(R.id.colorPack2, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.infoBar, 15);
        sViewsWithIds.put(R.id.monthlySubscribe, 16);
        sViewsWithIds.put(R.id.settingsContainer, 17);
        sViewsWithIds.put(R.id.settingsTitle, 18);
        sViewsWithIds.put(R.id.shopScrollView, 19);
        sViewsWithIds.put(R.id.speedLimitLayout, 20);
        sViewsWithIds.put(R.id.speedLimitText, 21);
        sViewsWithIds.put(R.id.subscribeCheckbox, 22);
        sViewsWithIds.put(R.id.tetxColor1, 23);
        sViewsWithIds.put(R.id.tetxColor2, 24);
        sViewsWithIds.put(R.id.textArrow, 25);
        sViewsWithIds.put(R.id.textClock, 26);
        sViewsWithIds.put(R.id.textPremium, 27);
        sViewsWithIds.put(R.id.textSubscribe, 28);
        sViewsWithIds.put(R.id.textTimer, 29);
        sViewsWithIds.put(R.id.textVolumeChange, 30);
        sViewsWithIds.put(R.id.timer, 31);
        sViewsWithIds.put(R.id.volumeChange, 32);
        sViewsWithIds.put(R.id.volumeControl, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills 34 slots, one for each id in
        // sViewsWithIds plus the root; for example the view with R.id.back lands in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched. Each cast must match the widget type
        // in the layout, or building the binding throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextClock) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageButton) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag the root carried for mapping; setRootTag then stores this binding on
        // the root so a later bind() on that view returns it instead of mapping again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, after every view field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
