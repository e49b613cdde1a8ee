/*
 * Stores and reads User records in the `users` table of a Room database, as the UserDao
 * implementation. The constructor builds three reusable write statements: an insert-or-replace, an
 * update matched on id, and a delete by id. The suspend write methods run these inside a
 * transaction through CoroutinesRoom.execute. The three lookups each bind one string argument, run
 * a SELECT * off the caller's thread with a cancellation signal, and copy the first matching row
 * into a User, or return null when nothing matches. The column order in the SQL, the bind indices
 * and the User constructor arguments must stay in step across all of these paths.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance is tied to one RoomDatabase passed to the constructor. The statement holders in
 * the fields are created once and reused by every call, so one instance can serve the whole app.
 * Every public method except getRequiredConverters is a Kotlin suspend function seen from Java: it
 * takes a Continuation and returns an Object, which is either the result or a marker that the call
 * has suspended.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // This database is the single source for transactions, statement compilation and queries. Every
  // adapter and shared statement below is built against this same instance, so their writes join
  // the transactions begun here.
  private final RoomDatabase __db;

  // This holds the INSERT OR REPLACE statement and fills its 32 placeholders from a User. The
  // statement is compiled when it is first used and then reused, which saves preparing the SQL on
  // every insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // This holds the UPDATE statement. Its bind method fills the 32 SET values and the trailing id
  // used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // The delete statement is shared across calls. Each user must acquire it and then release it, so
  // that the next call can reuse the compiled statement instead of preparing a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  // The constructor only stores the database and wires up the SQL text and binding logic. No
  // statement is compiled and no query runs until one of the DAO methods is called.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a new row which conflicts with an existing row on a unique or
        // primary key constraint replaces the old row completely. For example, inserting a User
        // whose id is already stored overwrites every column, createdAt included, with the values
        // from the new object. The 32 column names and the 32 placeholders line up one-to-one with
        // bind indices 1 to 32 below.
        return "INSERT OR REPLACE INTO `users` (`id`,`nickname`,`avatar`,`phone`,`role`,`professionName`,`wechatOpenid`,`memberLevel`,`memberExpireAt`,`sessionQuota`,`sessionUsedThisMonth`,`aiMinutesTotal`,`aiMinutesUsed`,`cloudSyncEnabled`,`aiMinutesResetAt`,`deviceModel`,`deviceSN`,`orgId`,`department`,`isAdmin`,`managedOrgPath`,`portraitProfession`,`portraitSpecialties`,`portraitCommunicationStyle`,`portraitSceneTags`,`portraitCareerGoal`,`portraitSkillGaps`,`portraitSummary`,`portraitCorrectionLog`,`portraitUpdatedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
        // Bind indices are 1-based and follow the column list in createQuery. If a column is added
        // or reordered, the query text and these indices must change together, or values will land
        // in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getAvatar());
        statement.bindString(4, entity.getPhone());
        statement.bindString(5, entity.getRole());
        statement.bindString(6, entity.getProfessionName());
        statement.bindString(7, entity.getWechatOpenid());
        statement.bindString(8, entity.getMemberLevel());
        // Numeric fields are bound as SQLite INTEGER through bindLong, whatever Java integer type
        // the getter returns.
        statement.bindLong(9, entity.getMemberExpireAt());
        statement.bindLong(10, entity.getSessionQuota());
        statement.bindLong(11, entity.getSessionUsedThisMonth());
        statement.bindLong(12, entity.getAiMinutesTotal());
        statement.bindLong(13, entity.getAiMinutesUsed());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers below turn any nonzero value back into true.
        final int _tmp = entity.getCloudSyncEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp);
        // This index follows on from the boolean at 14, so the order here must match the position
        // of aiMinutesResetAt in the column list.
        statement.bindLong(15, entity.getAiMinutesResetAt());
        statement.bindString(16, entity.getDeviceModel());
        statement.bindString(17, entity.getDeviceSN());
        statement.bindString(18, entity.getOrgId());
        statement.bindString(19, entity.getDepartment());
        // isAdmin uses the same 1/0 encoding as cloudSyncEnabled, and the readers decode it with
        // the same nonzero test.
        final int _tmp_1 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        statement.bindString(21, entity.getManagedOrgPath());
        statement.bindString(22, entity.getPortraitProfession());
        statement.bindString(23, entity.getPortraitSpecialties());
        statement.bindString(24, entity.getPortraitCommunicationStyle());
        statement.bindString(25, entity.getPortraitSceneTags());
        statement.bindString(26, entity.getPortraitCareerGoal());
        statement.bindString(27, entity.getPortraitSkillGaps());
        statement.bindString(28, entity.getPortraitSummary());
        statement.bindString(29, entity.getPortraitCorrectionLog());
        // The last three long columns fill placeholders 30 to 32, which completes all 32 values of
        // the VALUES list.
        statement.bindLong(30, entity.getPortraitUpdatedAt());
        statement.bindLong(31, entity.getCreatedAt());
        statement.bindLong(32, entity.getUpdatedAt());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update rewrites all 32 columns of the row whose id equals the 33rd placeholder. OR
        // ABORT means that a constraint violation cancels this statement and throws, and the
        // enclosing transaction then rolls back. If no row has that id, the statement changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `users` SET `id` = ?,`nickname` = ?,`avatar` = ?,`phone` = ?,`role` = ?,`professionName` = ?,`wechatOpenid` = ?,`memberLevel` = ?,`memberExpireAt` = ?,`sessionQuota` = ?,`sessionUsedThisMonth` = ?,`aiMinutesTotal` = ?,`aiMinutesUsed` = ?,`cloudSyncEnabled` = ?,`aiMinutesResetAt` = ?,`deviceModel` = ?,`deviceSN` = ?,`orgId` = ?,`department` = ?,`isAdmin` = ?,`managedOrgPath` = ?,`portraitProfession` = ?,`portraitSpecialties` = ?,`portraitCommunicationStyle` = ?,`portraitSceneTags` = ?,`portraitCareerGoal` = ?,`portraitSkillGaps` = ?,`portraitSummary` = ?,`portraitCorrectionLog` = ?,`portraitUpdatedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
        // Indices 1 to 32 bind the SET values in the same order as the insert adapter, so a change
        // to one binding list needs the same change in the other.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getAvatar());
        statement.bindString(4, entity.getPhone());
        statement.bindString(5, entity.getRole());
        statement.bindString(6, entity.getProfessionName());
        statement.bindString(7, entity.getWechatOpenid());
        statement.bindString(8, entity.getMemberLevel());
        statement.bindLong(9, entity.getMemberExpireAt());
        statement.bindLong(10, entity.getSessionQuota());
        statement.bindLong(11, entity.getSessionUsedThisMonth());
        statement.bindLong(12, entity.getAiMinutesTotal());
        statement.bindLong(13, entity.getAiMinutesUsed());
        // The boolean is encoded as 1 or 0 here as well, so updated rows stay consistent with
        // inserted ones.
        final int _tmp = entity.getCloudSyncEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp);
        statement.bindLong(15, entity.getAiMinutesResetAt());
        statement.bindString(16, entity.getDeviceModel());
        statement.bindString(17, entity.getDeviceSN());
        statement.bindString(18, entity.getOrgId());
        statement.bindString(19, entity.getDepartment());
        final int _tmp_1 = entity.isAdmin() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        statement.bindString(21, entity.getManagedOrgPath());
        statement.bindString(22, entity.getPortraitProfession());
        statement.bindString(23, entity.getPortraitSpecialties());
        statement.bindString(24, entity.getPortraitCommunicationStyle());
        statement.bindString(25, entity.getPortraitSceneTags());
        statement.bindString(26, entity.getPortraitCareerGoal());
        statement.bindString(27, entity.getPortraitSkillGaps());
        statement.bindString(28, entity.getPortraitSummary());
        statement.bindString(29, entity.getPortraitCorrectionLog());
        statement.bindLong(30, entity.getPortraitUpdatedAt());
        statement.bindLong(31, entity.getCreatedAt());
        statement.bindLong(32, entity.getUpdatedAt());
        // The id is bound a second time, now for WHERE `id` = ?. Both index 1 and index 33 read
        // entity.getId(), so the SET value equals the match key and the row keeps its id. For
        // example, a User with id "u1" updates the row with id "u1" and writes "u1" back.
        statement.bindString(33, entity.getId());
      }
    };
    // The SQL text is supplied to the shared holder, which compiles it when it is first acquired
    // and hands out the same compiled statement on later acquires while it is free.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The only condition is id equality, so at most the rows with that exact id are removed.
        final String _query = "DELETE FROM users WHERE id = ?";
        return _query;
      }
    };
  }

  // The true flag tells CoroutinesRoom that this work is a transaction, so it runs on Room's
  // transaction executor and not on the caller's thread. The Callable returns Unit because the
  // suspend function returns nothing.
  @Override
  public Object insertUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Writes are wrapped in begin, mark-successful and end. If the insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
        // reaches the caller through the continuation.
        __db.beginTransaction();
        try {
          // The insert adapter binds the User, executes the statement and discards the new row id,
          // because the method returns Unit.
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // This runs in a finally block so that the transaction is always closed, even when the
          // insert fails. Leaving it open would hold the database lock for later operations.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The update runs on the transaction executor with the same begin, mark-successful and end
  // pattern as insertUser, so a failed update leaves the table unchanged.
  @Override
  public Object updateUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle executes the UPDATE and returns the number of rows it changed. That count is
          // dropped here, so a caller cannot tell an update that matched nothing from one that
          // changed a row.
          __updateAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The delete is keyed on id alone. An id with no matching row deletes nothing and completes
  // normally.
  @Override
  public Object deleteUser(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken from the shared holder before the transaction begins. The outer
        // try/finally pairs this acquire with the release at the end.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        // The single placeholder is position 1 and receives the id to delete.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, and that count is discarded.
            // It is 0 when the id did not exist and at most 1 per matching id.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ending the transaction inside the inner finally commits the delete only if
            // setTransactionSuccessful was reached. Otherwise the delete rolls back.
            __db.endTransaction();
          }
        } finally {
          // Releasing the statement returns it to the shared holder, so a later deleteUser can
          // reuse the compiled statement. This happens even if the delete threw.
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // The SQL is built and the argument bound on the calling thread. The cursor work happens later
  // inside the Callable, on a background executor chosen by CoroutinesRoom.
  @Override
  public Object getUser(final String id, final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    // RoomSQLiteQuery.acquire draws a query object from Room's pool, sized for one bind argument.
    // It must be released after use, which the finally block at the end of call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The cancellation signal is linked to the coroutine, so cancelling the caller can interrupt a
    // query that is still running instead of letting it finish unused.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction. The query runs on Room's
    // query executor, and the User or null is delivered through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        // The cursor comes straight from the database. The false argument asks DBUtil not to copy
        // it into memory first, so the rows are read directly and the cursor must be closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * does not fix the order.
          // getColumnIndexOrThrow fails at once if the table lacks any of the 32 expected columns,
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
          final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
          final int _cursorIndexOfMemberExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "memberExpireAt");
          final int _cursorIndexOfSessionQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionQuota");
          final int _cursorIndexOfSessionUsedThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUsedThisMonth");
          final int _cursorIndexOfAiMinutesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesTotal");
          final int _cursorIndexOfAiMinutesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesUsed");
          final int _cursorIndexOfCloudSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSyncEnabled");
          final int _cursorIndexOfAiMinutesResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesResetAt");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSN");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfManagedOrgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "managedOrgPath");
          final int _cursorIndexOfPortraitProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitProfession");
          final int _cursorIndexOfPortraitSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSpecialties");
          final int _cursorIndexOfPortraitCommunicationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCommunicationStyle");
          final int _cursorIndexOfPortraitSceneTags = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSceneTags");
          final int _cursorIndexOfPortraitCareerGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCareerGoal");
          final int _cursorIndexOfPortraitSkillGaps = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSkillGaps");
          final int _cursorIndexOfPortraitSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSummary");
          final int _cursorIndexOfPortraitCorrectionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCorrectionLog");
          final int _cursorIndexOfPortraitUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUpdatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final User _result;
          // Only the first row is read. If the WHERE clause matched several rows, the rest are
          // ignored. With an empty cursor, moveToFirst returns false and the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each string column is read in the order the User constructor expects. A SQL NULL
            // comes back from getString as a Java null and is passed on unchanged.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpWechatOpenid;
            _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
            final String _tmpMemberLevel;
            _tmpMemberLevel = _cursor.getString(_cursorIndexOfMemberLevel);
            final long _tmpMemberExpireAt;
            _tmpMemberExpireAt = _cursor.getLong(_cursorIndexOfMemberExpireAt);
            final int _tmpSessionQuota;
            // These columns were written with bindLong. They are read back with getInt into int
            // locals, which the User constructor then receives.
            _tmpSessionQuota = _cursor.getInt(_cursorIndexOfSessionQuota);
            final int _tmpSessionUsedThisMonth;
            _tmpSessionUsedThisMonth = _cursor.getInt(_cursorIndexOfSessionUsedThisMonth);
            final int _tmpAiMinutesTotal;
            _tmpAiMinutesTotal = _cursor.getInt(_cursorIndexOfAiMinutesTotal);
            final int _tmpAiMinutesUsed;
            _tmpAiMinutesUsed = _cursor.getInt(_cursorIndexOfAiMinutesUsed);
            final boolean _tmpCloudSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCloudSyncEnabled);
            // Any nonzero stored value means true, so 1 becomes true and 0 becomes false. This
            // mirrors the 1/0 encoding used by the insert and update adapters.
            _tmpCloudSyncEnabled = _tmp != 0;
            final long _tmpAiMinutesResetAt;
            _tmpAiMinutesResetAt = _cursor.getLong(_cursorIndexOfAiMinutesResetAt);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final String _tmpDeviceSN;
            _tmpDeviceSN = _cursor.getString(_cursorIndexOfDeviceSN);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final boolean _tmpIsAdmin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
            // isAdmin is decoded with the same nonzero test as cloudSyncEnabled.
            _tmpIsAdmin = _tmp_1 != 0;
            final String _tmpManagedOrgPath;
            _tmpManagedOrgPath = _cursor.getString(_cursorIndexOfManagedOrgPath);
            final String _tmpPortraitProfession;
            _tmpPortraitProfession = _cursor.getString(_cursorIndexOfPortraitProfession);
            final String _tmpPortraitSpecialties;
            _tmpPortraitSpecialties = _cursor.getString(_cursorIndexOfPortraitSpecialties);
            final String _tmpPortraitCommunicationStyle;
            _tmpPortraitCommunicationStyle = _cursor.getString(_cursorIndexOfPortraitCommunicationStyle);
            final String _tmpPortraitSceneTags;
            _tmpPortraitSceneTags = _cursor.getString(_cursorIndexOfPortraitSceneTags);
            final String _tmpPortraitCareerGoal;
            _tmpPortraitCareerGoal = _cursor.getString(_cursorIndexOfPortraitCareerGoal);
            final String _tmpPortraitSkillGaps;
            _tmpPortraitSkillGaps = _cursor.getString(_cursorIndexOfPortraitSkillGaps);
            final String _tmpPortraitSummary;
            _tmpPortraitSummary = _cursor.getString(_cursorIndexOfPortraitSummary);
            final String _tmpPortraitCorrectionLog;
            _tmpPortraitCorrectionLog = _cursor.getString(_cursorIndexOfPortraitCorrectionLog);
            final long _tmpPortraitUpdatedAt;
            _tmpPortraitUpdatedAt = _cursor.getLong(_cursorIndexOfPortraitUpdatedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The constructor is positional, and its 32 arguments follow the same order as the
            // table columns. Swapping two locals of the same type, such as two Strings, would
            // still compile but would silently put values into the wrong fields.
            _result = new User(_tmpId,_tmpNickname,_tmpAvatar,_tmpPhone,_tmpRole,_tmpProfessionName,_tmpWechatOpenid,_tmpMemberLevel,_tmpMemberExpireAt,_tmpSessionQuota,_tmpSessionUsedThisMonth,_tmpAiMinutesTotal,_tmpAiMinutesUsed,_tmpCloudSyncEnabled,_tmpAiMinutesResetAt,_tmpDeviceModel,_tmpDeviceSN,_tmpOrgId,_tmpDepartment,_tmpIsAdmin,_tmpManagedOrgPath,_tmpPortraitProfession,_tmpPortraitSpecialties,_tmpPortraitCommunicationStyle,_tmpPortraitSceneTags,_tmpPortraitCareerGoal,_tmpPortraitSkillGaps,_tmpPortraitSummary,_tmpPortraitCorrectionLog,_tmpPortraitUpdatedAt,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // No row matched the id, so the suspend function resumes with null. Callers must
            // handle a missing user.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query is released after it, both in a
          // finally block so that they happen even if mapping a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This lookup reads the same 32-column row as getUser, but matches on wechatOpenid instead of
  // id. There is no ORDER BY, so if several rows share one openid, SQLite decides which of them is
  // the first row.
  @Override
  public Object getUserByOpenid(final String openid, final Continuation<? super User> $completion) {
    // The openid is bound as a parameter and not joined into the SQL string, so its characters
    // cannot change the query text.
    final String _sql = "SELECT * FROM users WHERE wechatOpenid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, openid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // As in getUser, the read runs without a transaction on Room's query executor and can be
    // cancelled through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name on each call, so this method does not depend on
          // the physical column order of the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
          final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
          final int _cursorIndexOfMemberExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "memberExpireAt");
          final int _cursorIndexOfSessionQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionQuota");
          final int _cursorIndexOfSessionUsedThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUsedThisMonth");
          final int _cursorIndexOfAiMinutesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesTotal");
          final int _cursorIndexOfAiMinutesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesUsed");
          final int _cursorIndexOfCloudSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSyncEnabled");
          final int _cursorIndexOfAiMinutesResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesResetAt");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSN");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfManagedOrgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "managedOrgPath");
          final int _cursorIndexOfPortraitProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitProfession");
          final int _cursorIndexOfPortraitSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSpecialties");
          final int _cursorIndexOfPortraitCommunicationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCommunicationStyle");
          final int _cursorIndexOfPortraitSceneTags = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSceneTags");
          final int _cursorIndexOfPortraitCareerGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCareerGoal");
          final int _cursorIndexOfPortraitSkillGaps = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSkillGaps");
          final int _cursorIndexOfPortraitSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSummary");
          final int _cursorIndexOfPortraitCorrectionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCorrectionLog");
          final int _cursorIndexOfPortraitUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUpdatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final User _result;
          // Only the first row matching the openid becomes the result. Any other rows with the
          // same openid are never read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpWechatOpenid;
            _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
            final String _tmpMemberLevel;
            _tmpMemberLevel = _cursor.getString(_cursorIndexOfMemberLevel);
            final long _tmpMemberExpireAt;
            _tmpMemberExpireAt = _cursor.getLong(_cursorIndexOfMemberExpireAt);
            final int _tmpSessionQuota;
            _tmpSessionQuota = _cursor.getInt(_cursorIndexOfSessionQuota);
            final int _tmpSessionUsedThisMonth;
            _tmpSessionUsedThisMonth = _cursor.getInt(_cursorIndexOfSessionUsedThisMonth);
            final int _tmpAiMinutesTotal;
            _tmpAiMinutesTotal = _cursor.getInt(_cursorIndexOfAiMinutesTotal);
            final int _tmpAiMinutesUsed;
            _tmpAiMinutesUsed = _cursor.getInt(_cursorIndexOfAiMinutesUsed);
            final boolean _tmpCloudSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCloudSyncEnabled);
            // The boolean flags are rebuilt with the same nonzero check used in getUser.
            _tmpCloudSyncEnabled = _tmp != 0;
            final long _tmpAiMinutesResetAt;
            _tmpAiMinutesResetAt = _cursor.getLong(_cursorIndexOfAiMinutesResetAt);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final String _tmpDeviceSN;
            _tmpDeviceSN = _cursor.getString(_cursorIndexOfDeviceSN);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final boolean _tmpIsAdmin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_1 != 0;
            final String _tmpManagedOrgPath;
            _tmpManagedOrgPath = _cursor.getString(_cursorIndexOfManagedOrgPath);
            final String _tmpPortraitProfession;
            _tmpPortraitProfession = _cursor.getString(_cursorIndexOfPortraitProfession);
            final String _tmpPortraitSpecialties;
            _tmpPortraitSpecialties = _cursor.getString(_cursorIndexOfPortraitSpecialties);
            final String _tmpPortraitCommunicationStyle;
            _tmpPortraitCommunicationStyle = _cursor.getString(_cursorIndexOfPortraitCommunicationStyle);
            final String _tmpPortraitSceneTags;
            _tmpPortraitSceneTags = _cursor.getString(_cursorIndexOfPortraitSceneTags);
            final String _tmpPortraitCareerGoal;
            _tmpPortraitCareerGoal = _cursor.getString(_cursorIndexOfPortraitCareerGoal);
            final String _tmpPortraitSkillGaps;
            _tmpPortraitSkillGaps = _cursor.getString(_cursorIndexOfPortraitSkillGaps);
            final String _tmpPortraitSummary;
            _tmpPortraitSummary = _cursor.getString(_cursorIndexOfPortraitSummary);
            final String _tmpPortraitCorrectionLog;
            _tmpPortraitCorrectionLog = _cursor.getString(_cursorIndexOfPortraitCorrectionLog);
            final long _tmpPortraitUpdatedAt;
            _tmpPortraitUpdatedAt = _cursor.getLong(_cursorIndexOfPortraitUpdatedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The same 32-argument order as in getUser applies here. Any change to the User
            // constructor has to be repeated in all three lookup methods.
            _result = new User(_tmpId,_tmpNickname,_tmpAvatar,_tmpPhone,_tmpRole,_tmpProfessionName,_tmpWechatOpenid,_tmpMemberLevel,_tmpMemberExpireAt,_tmpSessionQuota,_tmpSessionUsedThisMonth,_tmpAiMinutesTotal,_tmpAiMinutesUsed,_tmpCloudSyncEnabled,_tmpAiMinutesResetAt,_tmpDeviceModel,_tmpDeviceSN,_tmpOrgId,_tmpDepartment,_tmpIsAdmin,_tmpManagedOrgPath,_tmpPortraitProfession,_tmpPortraitSpecialties,_tmpPortraitCommunicationStyle,_tmpPortraitSceneTags,_tmpPortraitCareerGoal,_tmpPortraitSkillGaps,_tmpPortraitSummary,_tmpPortraitCorrectionLog,_tmpPortraitUpdatedAt,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // If no row has this openid, the result is null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup mirrors getUser: the cursor is closed and the pooled statement is released on
          // both the normal path and the exception path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This lookup matches on the phone column by plain string equality, so the stored and queried
  // forms must be identical. For example, "123-45" will not match a row that stores "12345". As
  // with the openid lookup, only the first matching row is returned.
  @Override
  public Object getUserByPhone(final String phone, final Continuation<? super User> $completion) {
    // The phone value is passed as a bound parameter at position 1 rather than being joined into
    // the SQL text.
    final String _sql = "SELECT * FROM users WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phone);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs through the same non-transactional, cancellable path as the other two lookups.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up each column by name makes the read fail fast if any expected column is
          // missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
          final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLevel");
          final int _cursorIndexOfMemberExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "memberExpireAt");
          final int _cursorIndexOfSessionQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionQuota");
          final int _cursorIndexOfSessionUsedThisMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionUsedThisMonth");
          final int _cursorIndexOfAiMinutesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesTotal");
          final int _cursorIndexOfAiMinutesUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesUsed");
          final int _cursorIndexOfCloudSyncEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudSyncEnabled");
          final int _cursorIndexOfAiMinutesResetAt = CursorUtil.getColumnIndexOrThrow(_cursor, "aiMinutesResetAt");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceSN = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSN");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfManagedOrgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "managedOrgPath");
          final int _cursorIndexOfPortraitProfession = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitProfession");
          final int _cursorIndexOfPortraitSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSpecialties");
          final int _cursorIndexOfPortraitCommunicationStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCommunicationStyle");
          final int _cursorIndexOfPortraitSceneTags = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSceneTags");
          final int _cursorIndexOfPortraitCareerGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCareerGoal");
          final int _cursorIndexOfPortraitSkillGaps = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSkillGaps");
          final int _cursorIndexOfPortraitSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitSummary");
          final int _cursorIndexOfPortraitCorrectionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitCorrectionLog");
          final int _cursorIndexOfPortraitUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUpdatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final User _result;
          // An empty result skips the whole mapping block and goes straight to the null branch.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final String _tmpRole;
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpWechatOpenid;
            _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
            final String _tmpMemberLevel;
            _tmpMemberLevel = _cursor.getString(_cursorIndexOfMemberLevel);
            final long _tmpMemberExpireAt;
            _tmpMemberExpireAt = _cursor.getLong(_cursorIndexOfMemberExpireAt);
            final int _tmpSessionQuota;
            _tmpSessionQuota = _cursor.getInt(_cursorIndexOfSessionQuota);
            final int _tmpSessionUsedThisMonth;
            _tmpSessionUsedThisMonth = _cursor.getInt(_cursorIndexOfSessionUsedThisMonth);
            final int _tmpAiMinutesTotal;
            _tmpAiMinutesTotal = _cursor.getInt(_cursorIndexOfAiMinutesTotal);
            final int _tmpAiMinutesUsed;
            _tmpAiMinutesUsed = _cursor.getInt(_cursorIndexOfAiMinutesUsed);
            final boolean _tmpCloudSyncEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCloudSyncEnabled);
            // Nonzero decoding is used here too, so all three lookups return the same flag values
            // for the same row.
            _tmpCloudSyncEnabled = _tmp != 0;
            final long _tmpAiMinutesResetAt;
            _tmpAiMinutesResetAt = _cursor.getLong(_cursorIndexOfAiMinutesResetAt);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            final String _tmpDeviceSN;
            _tmpDeviceSN = _cursor.getString(_cursorIndexOfDeviceSN);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final boolean _tmpIsAdmin;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_1 != 0;
            final String _tmpManagedOrgPath;
            _tmpManagedOrgPath = _cursor.getString(_cursorIndexOfManagedOrgPath);
            final String _tmpPortraitProfession;
            _tmpPortraitProfession = _cursor.getString(_cursorIndexOfPortraitProfession);
            final String _tmpPortraitSpecialties;
            _tmpPortraitSpecialties = _cursor.getString(_cursorIndexOfPortraitSpecialties);
            final String _tmpPortraitCommunicationStyle;
            _tmpPortraitCommunicationStyle = _cursor.getString(_cursorIndexOfPortraitCommunicationStyle);
            final String _tmpPortraitSceneTags;
            _tmpPortraitSceneTags = _cursor.getString(_cursorIndexOfPortraitSceneTags);
            final String _tmpPortraitCareerGoal;
            _tmpPortraitCareerGoal = _cursor.getString(_cursorIndexOfPortraitCareerGoal);
            final String _tmpPortraitSkillGaps;
            _tmpPortraitSkillGaps = _cursor.getString(_cursorIndexOfPortraitSkillGaps);
            final String _tmpPortraitSummary;
            _tmpPortraitSummary = _cursor.getString(_cursorIndexOfPortraitSummary);
            final String _tmpPortraitCorrectionLog;
            _tmpPortraitCorrectionLog = _cursor.getString(_cursorIndexOfPortraitCorrectionLog);
            final long _tmpPortraitUpdatedAt;
            _tmpPortraitUpdatedAt = _cursor.getLong(_cursorIndexOfPortraitUpdatedAt);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The User is built from the first matching row in the fixed constructor order shared
            // by all three lookups.
            _result = new User(_tmpId,_tmpNickname,_tmpAvatar,_tmpPhone,_tmpRole,_tmpProfessionName,_tmpWechatOpenid,_tmpMemberLevel,_tmpMemberExpireAt,_tmpSessionQuota,_tmpSessionUsedThisMonth,_tmpAiMinutesTotal,_tmpAiMinutesUsed,_tmpCloudSyncEnabled,_tmpAiMinutesResetAt,_tmpDeviceModel,_tmpDeviceSN,_tmpOrgId,_tmpDepartment,_tmpIsAdmin,_tmpManagedOrgPath,_tmpPortraitProfession,_tmpPortraitSpecialties,_tmpPortraitCommunicationStyle,_tmpPortraitSceneTags,_tmpPortraitCareerGoal,_tmpPortraitSkillGaps,_tmpPortraitSummary,_tmpPortraitCorrectionLog,_tmpPortraitUpdatedAt,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // A phone number with no stored row gives null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released here in a finally block, just as in
          // the other two lookups.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This returns an empty list because every column maps directly to a String, a long, an int or a
  // boolean stored as an integer, so this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
