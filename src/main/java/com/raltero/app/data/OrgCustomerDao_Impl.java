/*
 * Stores and reads customer profile rows scoped to an organization in the org_customer_profiles
 * table through Room, and the four query methods hand their results back through a Kotlin
 * coroutine continuation. The two writes, insert and clearByOrg, run through
 * CoroutinesRoom.execute with the transaction flag set and wrap their statement in begin,
 * mark-successful and end calls. The two reads bind their arguments on the calling thread and then
 * map cursor columns into OrgCustomerProfile objects inside the callable. The constructor builds
 * the insertion adapter and the delete statement once, and both are reused against the same
 * RoomDatabase.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OrgCustomerDao_Impl implements OrgCustomerDao {
  /**
   * Every statement, cursor and transaction in this class runs against this handle, which is also
   * passed to CoroutinesRoom so the work is run on the executor Room picks.
   */
  private final RoomDatabase __db;

  /**
   * The bind order inside this adapter must match the column list in its createQuery, because
   * values are placed by position and not by name.
   */
  private final EntityInsertionAdapter<OrgCustomerProfile> __insertionAdapterOfOrgCustomerProfile;

  /**
   * A single compiled DELETE that clearByOrg borrows with acquire and hands back with release;
   * every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearByOrg;

  public OrgCustomerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrgCustomerProfile = new EntityInsertionAdapter<OrgCustomerProfile>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique key replace the stored row instead of
        // failing, so calling insert again with the same profile overwrites it.
        return "INSERT OR REPLACE INTO `org_customer_profiles` (`id`,`orgId`,`companyKey`,`companyInfo`,`industry`,`profileText`,`contributorIds`,`mergeCount`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final OrgCustomerProfile entity) {
        // Positions 1 to 10 follow the column list above: seven text columns come first, then
        // mergeCount, updatedAt and createdAt as integers.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getOrgId());
        statement.bindString(3, entity.getCompanyKey());
        statement.bindString(4, entity.getCompanyInfo());
        statement.bindString(5, entity.getIndustry());
        statement.bindString(6, entity.getProfileText());
        statement.bindString(7, entity.getContributorIds());
        // mergeCount is an int on the entity and is read back with getInt, but bindLong widens it,
        // so a value such as 3 is stored as 3L.
        statement.bindLong(8, entity.getMergeCount());
        statement.bindLong(9, entity.getUpdatedAt());
        statement.bindLong(10, entity.getCreatedAt());
      }
    };
    this.__preparedStmtOfClearByOrg = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is filled with the orgId at each call to clearByOrg.
        final String _query = "DELETE FROM org_customer_profiles WHERE orgId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final OrgCustomerProfile p, final Continuation<? super Unit> $completion) {
    // Passing true marks the callable as a write transaction, so Room routes it to its transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The adapter's insert runs inside this transaction. If it throws,
        // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrgCustomerProfile.insert(p);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object listByOrg(final String orgId,
      final Continuation<? super List<OrgCustomerProfile>> $completion) {
    // Newest updatedAt comes first. Rows that share the same updatedAt have no defined order among
    // themselves.
    final String _sql = "SELECT * FROM org_customer_profiles WHERE orgId = ? ORDER BY updatedAt DESC";
    // The pooled query is sized for one argument. It is bound before the callable runs and
    // returned to the pool only in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orgId);
    // This signal ties the query to the coroutine, so cancelling the caller can stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrgCustomerProfile>>() {
      @Override
      @NonNull
      public List<OrgCustomerProfile> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfCompanyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "companyKey");
          final int _cursorIndexOfCompanyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInfo");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfProfileText = CursorUtil.getColumnIndexOrThrow(_cursor, "profileText");
          final int _cursorIndexOfContributorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contributorIds");
          final int _cursorIndexOfMergeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is presized to the cursor's row count. An org with no rows yields an empty
          // list, not null.
          final List<OrgCustomerProfile> _result = new ArrayList<OrgCustomerProfile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrgCustomerProfile _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpCompanyKey;
            _tmpCompanyKey = _cursor.getString(_cursorIndexOfCompanyKey);
            final String _tmpCompanyInfo;
            _tmpCompanyInfo = _cursor.getString(_cursorIndexOfCompanyInfo);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            final String _tmpProfileText;
            _tmpProfileText = _cursor.getString(_cursorIndexOfProfileText);
            final String _tmpContributorIds;
            _tmpContributorIds = _cursor.getString(_cursorIndexOfContributorIds);
            final int _tmpMergeCount;
            _tmpMergeCount = _cursor.getInt(_cursorIndexOfMergeCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new OrgCustomerProfile(_tmpId,_tmpOrgId,_tmpCompanyKey,_tmpCompanyInfo,_tmpIndustry,_tmpProfileText,_tmpContributorIds,_tmpMergeCount,_tmpUpdatedAt,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every path, including when
          // building a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByOrgAndCompany(final String orgId, final String companyKey,
      final Continuation<? super OrgCustomerProfile> $completion) {
    // There is no ORDER BY here. If several rows share both orgId and companyKey, LIMIT 1 returns
    // whichever one SQLite reaches first.
    final String _sql = "SELECT * FROM org_customer_profiles WHERE orgId = ? AND companyKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindString(_argIndex, companyKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrgCustomerProfile>() {
      @Override
      @Nullable
      public OrgCustomerProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfCompanyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "companyKey");
          final int _cursorIndexOfCompanyInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyInfo");
          final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
          final int _cursorIndexOfProfileText = CursorUtil.getColumnIndexOrThrow(_cursor, "profileText");
          final int _cursorIndexOfContributorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "contributorIds");
          final int _cursorIndexOfMergeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final OrgCustomerProfile _result;
          // Only the first row is mapped. moveToFirst is false when nothing matches, and the
          // result is then null, which matches the @Nullable return.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpCompanyKey;
            _tmpCompanyKey = _cursor.getString(_cursorIndexOfCompanyKey);
            final String _tmpCompanyInfo;
            _tmpCompanyInfo = _cursor.getString(_cursorIndexOfCompanyInfo);
            final String _tmpIndustry;
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            final String _tmpProfileText;
            _tmpProfileText = _cursor.getString(_cursorIndexOfProfileText);
            final String _tmpContributorIds;
            _tmpContributorIds = _cursor.getString(_cursorIndexOfContributorIds);
            final int _tmpMergeCount;
            _tmpMergeCount = _cursor.getInt(_cursorIndexOfMergeCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new OrgCustomerProfile(_tmpId,_tmpOrgId,_tmpCompanyKey,_tmpCompanyInfo,_tmpIndustry,_tmpProfileText,_tmpContributorIds,_tmpMergeCount,_tmpUpdatedAt,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearByOrg(final String orgId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction begins. The outer finally
        // returns it even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByOrg.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, orgId);
        try {
          __db.beginTransaction();
          try {
            // Deletes every profile of the given org. The affected-row count is discarded, so an
            // org with no rows completes the same way as one with many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearByOrg.release(_stmt);
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
