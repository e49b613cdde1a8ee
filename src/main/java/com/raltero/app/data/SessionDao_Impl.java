/*
 * Stores and reads Session rows in the SQLite table `sessions` through the Room library, turning
 * each 35-column row into a Session object and back. Writes go through two entity adapters, one
 * for a full-row insert and one for a full-row update, and two shared single-purpose statements,
 * one for a status change and one for a delete. Each write runs inside its own transaction on
 * Room's coroutine executor. Reads build a query with bound arguments and map every cursor row
 * field by field into a new Session. They either return once from a suspend call or emit
 * repeatedly as a Flow that re-runs when the `sessions` table changes. All adapters and statements
 * are created once in the constructor and shared by every later call on the same instance.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements SessionDao over one RoomDatabase. Every method is either a suspend function, seen
 * from Java as taking a Continuation and returning Object, or a Flow factory. The column list, the
 * bind positions and the Session constructor arguments repeat in many places below and must stay
 * in the same order everywhere. The bind positions are plain ints and the String arguments share
 * one type, so a mismatch would still compile.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SessionDao_Impl implements SessionDao {
  // The database that every statement, cursor and transaction in this class runs against. It also
  // tracks table changes, which is what makes the Flow-returning queries emit again.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for a whole Session and binds all 35 columns from one
  // entity. insertSession is its only user in this class.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // Holds the full-row UPDATE keyed by id. Only updateSession uses it, and that method passes on
  // no count of the rows changed.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Shared statement for the two-column status change in updateStatus. Each use pairs acquire with
  // release so that the one compiled statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Shared statement for deleting one row by id, used only by deleteSession with the same acquire
  // and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  // Builds the four write helpers once. Each helper supplies its SQL through createQuery and binds
  // values per call, so a single instance serves every later write made through this DAO.
  public SessionDao_Impl(@NonNull final RoomDatabase __db) {
    // Every helper below is constructed with this same database, so all writes and reads share one
    // connection pool and one change tracker.
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the mapping from Session getters to
    // placeholder positions; the base adapter handles statement reuse and execution.
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row clashing on a unique or primary-key constraint is deleted
        // and the new row is written in its place. Calling insertSession twice with the same
        // Session therefore overwrites the stored row rather than failing. The 35 backquoted
        // column names and the 35 placeholders line up one to one with bind positions 1 to 35
        // below.
        return "INSERT OR REPLACE INTO `sessions` (`id`,`sceneId`,`sceneName`,`professionName`,`status`,`messageCount`,`durationSeconds`,`shareCode`,`keyMoments`,`proLabel`,`cliLabel`,`confirmedRolesJson`,`roleLocked`,`selectedRole`,`selectedRoleLabel`,`sessionType`,`learningMode`,`customerProfile`,`reviewJson`,`visitPurpose`,`methodology`,`latitude`,`longitude`,`locationAddress`,`checkInPhotoPath`,`partnerTag`,`audioUri`,`voiceprintIdMapJson`,`orgId`,`department`,`asrEngine`,`speakerInfo`,`createdAt`,`updatedAt`,`creatorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each Session property into the placeholder whose position matches its column in the
      // INSERT list. Moving a column in the SQL without moving its bind line would store values in
      // the wrong columns without any error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Session entity) {
        // Every text property is bound with bindString and no line uses bindNull, so this path has
        // no way to write SQL NULL. Each string getter is expected to return a real string.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getSceneId());
        statement.bindString(3, entity.getSceneName());
        statement.bindString(4, entity.getProfessionName());
        statement.bindString(5, entity.getStatus());
        // The two int counts are widened to long for binding. Every reader below takes them back
        // with getInt to match the int constructor parameters.
        statement.bindLong(6, entity.getMessageCount());
        statement.bindLong(7, entity.getDurationSeconds());
        statement.bindString(8, entity.getShareCode());
        statement.bindString(9, entity.getKeyMoments());
        statement.bindString(10, entity.getProLabel());
        statement.bindString(11, entity.getCliLabel());
        statement.bindString(12, entity.getConfirmedRolesJson());
        // SQLite has no boolean type, so roleLocked is stored as the integer 1 for true and 0 for
        // false. The readers turn any nonzero value back into true.
        final int _tmp = entity.getRoleLocked() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindString(14, entity.getSelectedRole());
        statement.bindString(15, entity.getSelectedRoleLabel());
        statement.bindString(16, entity.getSessionType());
        statement.bindString(17, entity.getLearningMode());
        statement.bindString(18, entity.getCustomerProfile());
        statement.bindString(19, entity.getReviewJson());
        statement.bindString(20, entity.getVisitPurpose());
        statement.bindString(21, entity.getMethodology());
        // Latitude and longitude are bound as doubles here and read back with getDouble, so the
        // pair stays numeric rather than text.
        statement.bindDouble(22, entity.getLatitude());
        statement.bindDouble(23, entity.getLongitude());
        statement.bindString(24, entity.getLocationAddress());
        statement.bindString(25, entity.getCheckInPhotoPath());
        statement.bindString(26, entity.getPartnerTag());
        statement.bindString(27, entity.getAudioUri());
        statement.bindString(28, entity.getVoiceprintIdMapJson());
        statement.bindString(29, entity.getOrgId());
        statement.bindString(30, entity.getDepartment());
        statement.bindString(31, entity.getAsrEngine());
        statement.bindString(32, entity.getSpeakerInfo());
        // createdAt and updatedAt are plain long values. The queries below compare and sort them
        // numerically; for example, ORDER BY updatedAt DESC puts 2000 before 1500.
        statement.bindLong(33, entity.getCreatedAt());
        statement.bindLong(34, entity.getUpdatedAt());
        // creatorId fills the last position, 35, matching the last column in the INSERT list. The
        // per-user queries further down filter on this column.
        statement.bindString(35, entity.getCreatorId());
      }
    };
    // Full-row update adapter: handle(session) binds one Session and runs the UPDATE once against
    // the row whose id matches.
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an exception,
        // which escapes updateSession and leaves its transaction to roll back. The SET list
        // rewrites every column including id, and the WHERE clause picks the row by id. That needs
        // 36 placeholders: 35 for the new values and one more for the key.
        return "UPDATE OR ABORT `sessions` SET `id` = ?,`sceneId` = ?,`sceneName` = ?,`professionName` = ?,`status` = ?,`messageCount` = ?,`durationSeconds` = ?,`shareCode` = ?,`keyMoments` = ?,`proLabel` = ?,`cliLabel` = ?,`confirmedRolesJson` = ?,`roleLocked` = ?,`selectedRole` = ?,`selectedRoleLabel` = ?,`sessionType` = ?,`learningMode` = ?,`customerProfile` = ?,`reviewJson` = ?,`visitPurpose` = ?,`methodology` = ?,`latitude` = ?,`longitude` = ?,`locationAddress` = ?,`checkInPhotoPath` = ?,`partnerTag` = ?,`audioUri` = ?,`voiceprintIdMapJson` = ?,`orgId` = ?,`department` = ?,`asrEngine` = ?,`speakerInfo` = ?,`createdAt` = ?,`updatedAt` = ?,`creatorId` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 35 exactly as the insert adapter does and then adds the key at 36. If
      // a column is added, both bind methods and both SQL strings must change together.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Session entity) {
        // Position 1 sets id to the entity's own id, and position 36 matches on that same id, so
        // this update never moves a row to a new key. A Session whose id is not yet stored matches
        // no row, and nothing is written or inserted.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getSceneId());
        statement.bindString(3, entity.getSceneName());
        statement.bindString(4, entity.getProfessionName());
        statement.bindString(5, entity.getStatus());
        statement.bindLong(6, entity.getMessageCount());
        statement.bindLong(7, entity.getDurationSeconds());
        statement.bindString(8, entity.getShareCode());
        statement.bindString(9, entity.getKeyMoments());
        statement.bindString(10, entity.getProLabel());
        statement.bindString(11, entity.getCliLabel());
        statement.bindString(12, entity.getConfirmedRolesJson());
        final int _tmp = entity.getRoleLocked() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindString(14, entity.getSelectedRole());
        statement.bindString(15, entity.getSelectedRoleLabel());
        statement.bindString(16, entity.getSessionType());
        statement.bindString(17, entity.getLearningMode());
        statement.bindString(18, entity.getCustomerProfile());
        statement.bindString(19, entity.getReviewJson());
        statement.bindString(20, entity.getVisitPurpose());
        statement.bindString(21, entity.getMethodology());
        statement.bindDouble(22, entity.getLatitude());
        statement.bindDouble(23, entity.getLongitude());
        statement.bindString(24, entity.getLocationAddress());
        statement.bindString(25, entity.getCheckInPhotoPath());
        statement.bindString(26, entity.getPartnerTag());
        statement.bindString(27, entity.getAudioUri());
        statement.bindString(28, entity.getVoiceprintIdMapJson());
        statement.bindString(29, entity.getOrgId());
        statement.bindString(30, entity.getDepartment());
        statement.bindString(31, entity.getAsrEngine());
        statement.bindString(32, entity.getSpeakerInfo());
        statement.bindLong(33, entity.getCreatedAt());
        statement.bindLong(34, entity.getUpdatedAt());
        statement.bindString(35, entity.getCreatorId());
        // The key comes from the same getter as position 1. For example, id "s1" produces SET `id`
        // = 's1', ... WHERE `id` = 's1'.
        statement.bindString(36, entity.getId());
      }
    };
    // The status change touches only status and updatedAt and leaves every other stored column as
    // it is, so a caller can change status without holding the full Session.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order is status, updatedAt, id, and updateStatus binds positions 1, 2
        // and 3 in that same order.
        final String _query = "UPDATE sessions SET status = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    // Single-row delete by id. Deleting an id that has no row removes nothing and raises no error.
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sessions WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs the insert as a suspend call. Passing true to CoroutinesRoom.execute marks the work as a
  // transaction, so Room runs the callable on its transaction executor and resumes the caller with
  // Unit when it finishes, or with the exception it threw.
  @Override
  public Object insertSession(final Session session, final Continuation<? super Unit> $completion) {
    // The Callable is the unit of work Room executes off the caller's thread; it returns
    // Unit.INSTANCE because the Kotlin signature returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction pairs with endTransaction in the finally block.
        // setTransactionSuccessful is reached only if insert returned normally, so any exception
        // leaves the transaction unmarked and endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // Runs the REPLACE statement above, so an existing row with a clashing key is replaced
          // in full, including columns the caller may not have meant to change.
          __insertionAdapterOfSession.insert(session);
          // Marking success before returning is what makes endTransaction commit instead of roll
          // back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits or rolls back. It must run even on failure, or the connection
          // would stay inside an open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend wrapper around the full-row update, using the same begin, mark-success and end
  // sequence as insertSession.
  @Override
  public Object updateSession(final Session session, final Continuation<? super Unit> $completion) {
    // true again requests a transaction, so the update and its commit happen on Room's transaction
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle reports how many rows changed, but this method returns Unit, so a caller cannot
          // tell from it whether a row with that id existed.
          __updateAdapterOfSession.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Changes only status and updatedAt of the row with the given id, inside one transaction. An
  // unknown id updates zero rows and raises no error.
  @Override
  public Object updateStatus(final String id, final String status, final long updatedAt,
      final Continuation<? super Unit> $completion) {
    // Unlike the adapter-based writes, this method binds arguments by hand onto a shared statement
    // it must give back afterwards.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. Arguments are bound before the outer
        // try begins, and its finally returns the statement whatever happens inside the
        // transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Indexes follow the placeholder order in the query. For example, updateStatus("s1",
        // "completed", 1700) runs SET status = 'completed', updatedAt = 1700 WHERE id = 's1'.
        _stmt.bindString(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        // There are two nested finally blocks: the inner one ends the transaction and the outer
        // one releases the statement. The release therefore happens only after the transaction is
        // closed.
        try {
          // The transaction begins inside the outer try, so a failure to begin still releases the
          // statement.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, which this method does not pass
            // on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot so the next updateStatus call can reuse it.
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the row with the given id in its own transaction. Ids that are absent are a no-op.
  @Override
  public Object deleteSession(final String id, final Continuation<? super Unit> $completion) {
    // true requests a transaction, matching the other three writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire-bind-execute-release sequence as updateStatus, with the delete statement
        // instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        // The only placeholder is the id in WHERE id = ?.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // A delete that matches no row still reaches setTransactionSuccessful, so no exception
            // signals a missing id.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, after endTransaction, so the shared delete statement is
          // free for the next call even when the delete throws.
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a cold Flow of every session, most recently updated first. Room re-runs the query and
  // emits a fresh list each time a write through this database touches the sessions table.
  @Override
  public Flow<List<Session>> getAllSessions() {
    // Rows with equal updatedAt have no defined order among themselves, so their relative
    // positions may differ between emissions.
    final String _sql = "SELECT * FROM sessions ORDER BY updatedAt DESC";
    // One statement is acquired for the lifetime of the Flow and reused by each re-query. It takes
    // no arguments, hence the count 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The array lists the tables whose changes
    // trigger a new emission, so writes to other tables never refresh this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sessions"}, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        // false and null mean the cursor is not copied into memory first and no cancellation
        // signal is attached. Each emission opens a new cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a column is missing from the result, so renaming a
          // table column without changing these names fails at read time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // Presizing to the row count avoids growing the list while rows are added. An empty
          // table gives an empty list, never null.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one and the
          // loop ends after the last row.
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            // Each property is read by its looked-up index into a local variable first, so the
            // constructor call below receives them all at once.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            // roleLocked needs two locals because the stored integer must be turned into a boolean
            // before it can be passed on.
            final boolean _tmpRoleLocked;
            final int _tmp;
            // Any nonzero stored value becomes true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            // Coordinates are read with getDouble to match the double parameters of the Session
            // constructor.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            // Timestamps are read with getLong so that values beyond the int range are kept whole.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            // The 35 values are passed in the Session constructor's parameter order, which matches
            // the table's column order. The compiler checks only types, so two swapped String
            // arguments would compile and mix fields.
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            // Each row becomes a new Session, so objects from one emission are never reused in the
            // next.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, but the statement is kept because the Flow
          // may query again on the next table change.
          _cursor.close();
        }
      }

      // The statement is released only when the callable itself is garbage-collected, which ties
      // its lifetime to the Flow rather than to any single query.
      @Override
      protected void finalize() {
        // Returns the query object to Room's shared pool of query statements once nothing can run
        // it again.
        _statement.release();
      }
    });
  }

  // Loads one session by id as a suspend call and returns null when no row matches.
  @Override
  public Object getSession(final String id, final Continuation<? super Session> $completion) {
    // Selecting * means the mapping below depends on the table's column names, not on their
    // positions.
    final String _sql = "SELECT * FROM sessions WHERE id = ?";
    // The query and its one argument are prepared on the calling thread before execute hands the
    // callable to a background executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the only placeholder, so the query text is the same for every call and only the
    // bound value differs.
    _statement.bindString(_argIndex, id);
    // Lets Room cancel the running SQLite query if the calling coroutine is cancelled while it
    // waits.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read with no transaction opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Session>() {
      @Override
      @Nullable
      public Session call() throws Exception {
        // The query runs inside the callable, on the executor thread, not on the thread that
        // called getSession.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These index lookups run even when no row matches, so a schema without one of these
          // columns throws before the null case is reached.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // Declared without a value so that both branches below must assign it exactly once.
          final Session _result;
          // Only the first row is mapped. If the id matched several rows the rest are ignored, and
          // if none matched the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            // Built only when a row exists, so a found session always has every field filled from
            // the stored row.
            _result = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
          } else {
            // No match gives null, which the Kotlin caller receives as a nullable Session.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor first frees the row data before the statement goes back to the
          // pool.
          _cursor.close();
          // The statement is released right after its single run because, unlike the Flow readers,
          // nothing will run it again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a session by share code and returns the first match or null.
  @Override
  public Object getSessionByShareCode(final String shareCode,
      final Continuation<? super Session> $completion) {
    // There is no ORDER BY, so when several rows hold the same share code, which one comes first
    // is up to SQLite.
    final String _sql = "SELECT * FROM sessions WHERE shareCode = ?";
    // Acquired outside the callable, with one slot for the share code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The share code is compared exactly as given, with no trimming or case folding in this
    // method.
    _statement.bindString(_argIndex, shareCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable read with no transaction, like getSession.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Session>() {
      @Override
      @Nullable
      public Session call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final Session _result;
          // Same first-row-or-null mapping as getSession, but keyed by share code instead of id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _result = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
          } else {
            // No session carries this share code, so the caller receives null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are freed in finally, so an exception during mapping
          // still returns both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of sessions with one status, most recently updated first, refreshed whenever the sessions
  // table changes.
  @Override
  public Flow<List<Session>> getSessionsByStatus(final String status) {
    // Combines a status filter with the same updatedAt DESC order used by getAllSessions.
    final String _sql = "SELECT * FROM sessions WHERE status = ? ORDER BY updatedAt DESC";
    // One slot is reserved for the status argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound once when the Flow is built and every re-query reuses it, so a caller
    // wanting a different status needs a new Flow.
    _statement.bindString(_argIndex, status);
    // As in getAllSessions, any write to sessions triggers a re-query, even one that cannot change
    // the rows with this status.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sessions"}, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        // Runs on each emission with the status bound earlier, opening a new cursor each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // The list size is the number of rows with that status at the moment of this emission.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must survive for later emissions.
          _cursor.close();
        }
      }

      // Releases the status query when the Flow's callable is finalized, matching getAllSessions.
      @Override
      protected void finalize() {
        // After this point the bound status is gone, so no emission can follow.
        _statement.release();
      }
    });
  }

  // Suspend read of every session whose status is anything but 'completed'.
  @Override
  public Object getActiveSessionsNotCompleted(final Continuation<? super List<Session>> $completion) {
    // The literal 'completed' sits in the SQL rather than in a bound argument, and there is no
    // ORDER BY, so rows come back in whatever order SQLite yields. A row with a NULL status would
    // be left out as well, because NULL != 'completed' is not true in SQL, although the writers in
    // this class always bind a string.
    final String _sql = "SELECT * FROM sessions WHERE status != 'completed'";
    // There are no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new signal is created for each call, so cancelling one caller does not affect another.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike getAllSessions this returns one snapshot list and does not watch the table.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          // Every non-completed row is mapped, whatever its sessionType or creator.
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          // An empty list means every stored session is completed, or the table is empty.
          return _result;
        } finally {
          // The cursor is closed in finally, so an exception while mapping still frees it.
          _cursor.close();
          // Released right away because this one-shot read has no later emissions.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completed sessions of one creator that have a non-empty review, most recently updated first.
  @Override
  public Object getCompletedSessionsForUser(final String userId,
      final Continuation<? super List<Session>> $completion) {
    // Three filters must all hold: creatorId equals the argument, status is 'completed' and
    // reviewJson is not ''. For example, a completed row for user u1 with reviewJson '' is left
    // out, while the same row with reviewJson '{}' is kept. Unlike the next three readers, this
    // one does not filter on sessionType.
    final String _sql = "SELECT * FROM sessions WHERE creatorId = ? AND status = 'completed' AND reviewJson != '' ORDER BY updatedAt DESC";
    // One slot, for the creator id; the two other conditions are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId fills the single placeholder, which is the creatorId comparison.
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A cancellable read with no transaction; the result is a snapshot, not a live Flow.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // Rows arrive already sorted by updatedAt DESC, and the list keeps that order.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are freed on every exit path, whether or not mapping threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completed sessions of type 'normal' for one creator, most recently updated first. There is no
  // review filter, so completed normal sessions with an empty reviewJson are included.
  @Override
  public Object getNormalCompletedSessionsForUser(final String userId,
      final Continuation<? super List<Session>> $completion) {
    // Both 'completed' and 'normal' are literals, so only rows holding exactly those strings
    // qualify; a session of any other type is excluded even when completed.
    final String _sql = "SELECT * FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = ? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The creator id is the only bound value, even though it is the last condition in the WHERE
    // clause.
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same snapshot read pattern as getCompletedSessionsForUser, differing only in its filters.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // The list holds exactly the rows that countCompletedSessionsForUser counts, because
          // both methods use the same three conditions.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Completed normal sessions of one creator created within a closed time range, oldest first.
  @Override
  public Object getSessionsByDateRange(final String userId, final long startTime, final long endTime,
      final Continuation<? super List<Session>> $completion) {
    // Both ends are inclusive: with startTime 100 and endTime 200, rows created at 100, 150 and
    // 200 are returned and a row created at 201 is not. If startTime is greater than endTime, no
    // row satisfies both bounds and the list is empty. Unlike the other readers, this one sorts by
    // createdAt ascending.
    final String _sql = "SELECT * FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = ? AND createdAt >= ? AND createdAt <= ? ORDER BY createdAt ASC";
    // Three placeholders: the creatorId, the lower bound and the upper bound, bound as 1, 2 and 3
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Position 1 is the creator id, the first placeholder in the SQL text.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    // The upper bound goes to position 3, matching createdAt <= ?; swapping it with position 2
    // would reverse the range and usually return nothing.
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a cancellable read; the range filter and the sort are done entirely by SQLite.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // The list comes out oldest first, following ORDER BY createdAt ASC.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts completed normal sessions of one creator with the same filters as
  // getNormalCompletedSessionsForUser. With no writes in between, the count equals the size of
  // that method's list.
  @Override
  public Object countCompletedSessionsForUser(final String userId,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) without GROUP BY always yields one row, which holds 0 when nothing matches.
    final String _sql = "SELECT COUNT(*) FROM sessions WHERE status = 'completed' AND sessionType = 'normal' AND creatorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The result is boxed as Integer because the Kotlin suspend function returns Int through a
    // Continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Assigned exactly once in the branches below.
          final Integer _result;
          // The else branch falls back to 0 if the cursor has no row at all. Since COUNT(*) always
          // produces one row, the stored count normally decides the result.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Index 0 is the only column, the count, so no lookup by name is needed.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback of 0 so the method never returns null.
            _result = 0;
          }
          return _result;
        } finally {
          // Freed in finally, as in the other one-shot reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns up to limit completed sessions of one creator, newest creation first, of any
  // sessionType.
  @Override
  public Object getRecentSessionsForUser(final String userId, final int limit,
      final Continuation<? super List<Session>> $completion) {
    // Sorted by createdAt rather than updatedAt, then cut to the limit. With limit 3 and five
    // matches created at 10, 20, 30, 40 and 50, the result is 50, 40, 30. A limit of 0 gives an
    // empty list, and SQLite treats a negative LIMIT as no limit, so every match is returned.
    final String _sql = "SELECT * FROM sessions WHERE status = 'completed' AND creatorId = ? ORDER BY createdAt DESC LIMIT ?";
    // Two slots: the creator id and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    // The int limit is widened to long for binding at position 2.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A snapshot read; later inserts do not update a list that has already been returned.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Session>>() {
      @Override
      @NonNull
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfProfessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "professionName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messageCount");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfShareCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCode");
          final int _cursorIndexOfKeyMoments = CursorUtil.getColumnIndexOrThrow(_cursor, "keyMoments");
          final int _cursorIndexOfProLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "proLabel");
          final int _cursorIndexOfCliLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cliLabel");
          final int _cursorIndexOfConfirmedRolesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmedRolesJson");
          final int _cursorIndexOfRoleLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "roleLocked");
          final int _cursorIndexOfSelectedRole = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRole");
          final int _cursorIndexOfSelectedRoleLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedRoleLabel");
          final int _cursorIndexOfSessionType = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionType");
          final int _cursorIndexOfLearningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "learningMode");
          final int _cursorIndexOfCustomerProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "customerProfile");
          final int _cursorIndexOfReviewJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewJson");
          final int _cursorIndexOfVisitPurpose = CursorUtil.getColumnIndexOrThrow(_cursor, "visitPurpose");
          final int _cursorIndexOfMethodology = CursorUtil.getColumnIndexOrThrow(_cursor, "methodology");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAddress");
          final int _cursorIndexOfCheckInPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInPhotoPath");
          final int _cursorIndexOfPartnerTag = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTag");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUri");
          final int _cursorIndexOfVoiceprintIdMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceprintIdMapJson");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfAsrEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "asrEngine");
          final int _cursorIndexOfSpeakerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerInfo");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          // The list size is at most limit whenever limit is zero or more.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSceneId;
            _tmpSceneId = _cursor.getString(_cursorIndexOfSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            final String _tmpProfessionName;
            _tmpProfessionName = _cursor.getString(_cursorIndexOfProfessionName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpShareCode;
            _tmpShareCode = _cursor.getString(_cursorIndexOfShareCode);
            final String _tmpKeyMoments;
            _tmpKeyMoments = _cursor.getString(_cursorIndexOfKeyMoments);
            final String _tmpProLabel;
            _tmpProLabel = _cursor.getString(_cursorIndexOfProLabel);
            final String _tmpCliLabel;
            _tmpCliLabel = _cursor.getString(_cursorIndexOfCliLabel);
            final String _tmpConfirmedRolesJson;
            _tmpConfirmedRolesJson = _cursor.getString(_cursorIndexOfConfirmedRolesJson);
            final boolean _tmpRoleLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRoleLocked);
            _tmpRoleLocked = _tmp != 0;
            final String _tmpSelectedRole;
            _tmpSelectedRole = _cursor.getString(_cursorIndexOfSelectedRole);
            final String _tmpSelectedRoleLabel;
            _tmpSelectedRoleLabel = _cursor.getString(_cursorIndexOfSelectedRoleLabel);
            final String _tmpSessionType;
            _tmpSessionType = _cursor.getString(_cursorIndexOfSessionType);
            final String _tmpLearningMode;
            _tmpLearningMode = _cursor.getString(_cursorIndexOfLearningMode);
            final String _tmpCustomerProfile;
            _tmpCustomerProfile = _cursor.getString(_cursorIndexOfCustomerProfile);
            final String _tmpReviewJson;
            _tmpReviewJson = _cursor.getString(_cursorIndexOfReviewJson);
            final String _tmpVisitPurpose;
            _tmpVisitPurpose = _cursor.getString(_cursorIndexOfVisitPurpose);
            final String _tmpMethodology;
            _tmpMethodology = _cursor.getString(_cursorIndexOfMethodology);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLocationAddress;
            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            final String _tmpCheckInPhotoPath;
            _tmpCheckInPhotoPath = _cursor.getString(_cursorIndexOfCheckInPhotoPath);
            final String _tmpPartnerTag;
            _tmpPartnerTag = _cursor.getString(_cursorIndexOfPartnerTag);
            final String _tmpAudioUri;
            _tmpAudioUri = _cursor.getString(_cursorIndexOfAudioUri);
            final String _tmpVoiceprintIdMapJson;
            _tmpVoiceprintIdMapJson = _cursor.getString(_cursorIndexOfVoiceprintIdMapJson);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            final String _tmpAsrEngine;
            _tmpAsrEngine = _cursor.getString(_cursorIndexOfAsrEngine);
            final String _tmpSpeakerInfo;
            _tmpSpeakerInfo = _cursor.getString(_cursorIndexOfSpeakerInfo);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpCreatorId;
            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
            _item = new Session(_tmpId,_tmpSceneId,_tmpSceneName,_tmpProfessionName,_tmpStatus,_tmpMessageCount,_tmpDurationSeconds,_tmpShareCode,_tmpKeyMoments,_tmpProLabel,_tmpCliLabel,_tmpConfirmedRolesJson,_tmpRoleLocked,_tmpSelectedRole,_tmpSelectedRoleLabel,_tmpSessionType,_tmpLearningMode,_tmpCustomerProfile,_tmpReviewJson,_tmpVisitPurpose,_tmpMethodology,_tmpLatitude,_tmpLongitude,_tmpLocationAddress,_tmpCheckInPhotoPath,_tmpPartnerTag,_tmpAudioUri,_tmpVoiceprintIdMapJson,_tmpOrgId,_tmpDepartment,_tmpAsrEngine,_tmpSpeakerInfo,_tmpCreatedAt,_tmpUpdatedAt,_tmpCreatorId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no type converters, since every column maps to a string, int,
  // long, double or boolean that is handled directly above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns the shared immutable empty list rather than a new list on each call.
    return Collections.emptyList();
  }
}
