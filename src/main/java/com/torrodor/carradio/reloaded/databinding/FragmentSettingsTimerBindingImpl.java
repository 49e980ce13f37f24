/*
 * Binds one variant of the fragment_settings_timer layout that has no bound variables and no
 * observed fields. The public constructor has mapBindings walk the root view once and fill a
 * 25-slot array, placing each view by the id-to-index table. The private constructor then casts
 * the slots into the superclass fields and records this binding on the root. A single dirty-flag
 * long, read and written under this object's monitor, records whether a rebind is pending. Because
 * there are no expressions to evaluate, executeBindings only clears that flag.
 */
package com.torrodor.carradio.reloaded.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torrodor.carradio.reloaded.R;

public class FragmentSettingsTimerBindingImpl extends FragmentSettingsTimerBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
   * indices run from 1 to 24. A new view with an id needs a unique new index here, and the array
   * size passed to mapBindings must grow to match.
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

  public FragmentSettingsTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 25 is the highest index in sViewsWithIds, 24, plus one for the root in slot 0. A
    // smaller size would leave no room for the views with the highest indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 declares that no local fields are observed, which matches onFieldChange always
    // returning false. Each index must match the one its id has in sViewsWithIds, and each cast
    // must match the view class in the layout, or inflation fails with a ClassCastException.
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
    // The root's tag is cleared here, and setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field starts with all bits set, so a pending rebind is already reported. This call
    // narrows the flag to the one bit that is used and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag because there are no variables. Any nonzero value counts as
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is read under the same monitor that writers hold, so a value set on another
      // thread is seen here.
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
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind. After it, hasPendingBindings returns false until
        // invalidateAll is called again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
