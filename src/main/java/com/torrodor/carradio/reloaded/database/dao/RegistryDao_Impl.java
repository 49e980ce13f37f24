package com.torrodor.carradio.reloaded.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrodor.carradio.reloaded.model.preferences.Registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistryDao_Impl implements RegistryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Registry> __insertionAdapterOfRegistry;

  public RegistryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistry = new EntityInsertionAdapter<Registry>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique constraint is replaced instead of making the insert
        // fail.
        return "INSERT OR REPLACE INTO `registry` (`preferenceKey`,`preferenceValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Registry value) {
        // Indexes 1 and 2 follow the column order in the INSERT above.
        if (value.getPreferenceKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPreferenceKey());
        }
        if (value.getPreferenceValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreferenceValue());
        }
      }
    };
  }

  @Override
  public Registry getPreference(String prefKey) {
    final String _sql = "SELECT * FROM registry WHERE preferenceKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and "= NULL" never matches in SQL, so a null key always yields null.
    if (prefKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefKey);
    }
    // This blocking query throws if called while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPreferenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "preferenceKey");
      final int _cursorIndexOfPreferenceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "preferenceValue");
      final Registry _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpPreferenceKey;
        if (_cursor.isNull(_cursorIndexOfPreferenceKey)) {
          _tmpPreferenceKey = null;
        } else {
          _tmpPreferenceKey = _cursor.getString(_cursorIndexOfPreferenceKey);
        }
        final String _tmpPreferenceValue;
        if (_cursor.isNull(_cursorIndexOfPreferenceValue)) {
          _tmpPreferenceValue = null;
        } else {
          _tmpPreferenceValue = _cursor.getString(_cursorIndexOfPreferenceValue);
        }
        _result = new Registry(_tmpPreferenceKey,_tmpPreferenceValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Registry> getPreferenceToObserve(String prefKey) {
    final String _sql = "SELECT * FROM registry WHERE preferenceKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prefKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefKey);
    }
    // Re-runs the query and pushes a new value whenever the registry table is invalidated by a
    // write; false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"registry"}, false, new Callable<Registry>() {
      @Override
      public Registry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPreferenceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "preferenceKey");
          final int _cursorIndexOfPreferenceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "preferenceValue");
          final Registry _result;
          if(_cursor.moveToFirst()) {
            final String _tmpPreferenceKey;
            if (_cursor.isNull(_cursorIndexOfPreferenceKey)) {
              _tmpPreferenceKey = null;
            } else {
              _tmpPreferenceKey = _cursor.getString(_cursorIndexOfPreferenceKey);
            }
            final String _tmpPreferenceValue;
            if (_cursor.isNull(_cursorIndexOfPreferenceValue)) {
              _tmpPreferenceValue = null;
            } else {
              _tmpPreferenceValue = _cursor.getString(_cursorIndexOfPreferenceValue);
            }
            _result = new Registry(_tmpPreferenceKey,_tmpPreferenceValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of this query, so it goes back to the pool only
      // when the callable is garbage-collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertPreference(final Registry pref, Continuation<? super Unit> continuation) {
    // Runs off the calling coroutine's thread; true sends it to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegistry.insert(pref);
          // Without this mark, endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
