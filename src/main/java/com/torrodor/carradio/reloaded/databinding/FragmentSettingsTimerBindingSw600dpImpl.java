/*
 * Binds the Sw600dp variant of fragment_settings_timer, which declares no variables and observes
 * no fields. The public constructor has mapBindings scan the root view into a 25-slot array
 * indexed by the static id table. The private constructor casts each slot into the matching
 * FragmentSettingsTimerBinding field and records this binding on the root. A dirty-flag long, read
 * and written only inside synchronized blocks, tracks whether a rebind is pending. Since no
 * expressions exist, executeBindings simply clears it.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsTimerBindingSw600dpImpl extends FragmentSettingsTimerBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Assigns each view id in this variant a slot index. The root takes slot 0, so the ids fill
   * slots 1 to 24.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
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
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentSettingsTimerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 25 covers the 24 indexed views plus the root, and it must be at least the largest
    // index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsTimerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 observes no fields. The order of these casts follows the superclass constructor's
    // parameters, not the slot order. For example, everyDayBtn comes first and is taken from slot
    // 11.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.RadioGroup) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[23]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ScrollView) bindings[1]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.SwitchCompat) bindings[5]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
      , (android.widget.TextView) bindings[16]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flag with bit 0 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough here, because there is nothing to invalidate selectively.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check happens under the lock, so it sees a flag that another thread set through
      // invalidateAll.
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
    // No fields are observed, so this always reports that no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire binding pass, because this layout has no expressions.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
