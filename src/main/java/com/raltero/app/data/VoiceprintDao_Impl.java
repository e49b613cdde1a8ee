/*
 * Stores and reads speaker voiceprint records in the `voiceprints` table of a Room database, and
 * can re-point rows of `speaker_utterances` from one speaker id to another. Writes go through an
 * insertion adapter, an update adapter and two shared prepared statements, each run in its own
 * transaction through CoroutinesRoom.execute so callers suspend instead of blocking. Reads bind
 * their arguments to a pooled RoomSQLiteQuery and map each cursor row, column by column, into a
 * VoiceprintInfo. One read returns a Flow that re-runs its query whenever the `voiceprints` table
 * changes; the others run once and release their query afterwards. The column order in each
 * write's SQL string must match the order of its bind calls, while reads find columns by name.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoiceprintDao_Impl implements VoiceprintDao {
  // Database that owns every statement below; each method opens its transactions and cursors on
  // it.
  private final RoomDatabase __db;

  // Builds and binds the upsert statement; it is created once in the constructor and reused by
  // every insertVoiceprint call.
  private final EntityInsertionAdapter<VoiceprintInfo> __insertionAdapterOfVoiceprintInfo;

  // Builds and binds the update-by-id statement used by updateVoiceprint; like the insert adapter,
  // it is shared across calls.
  private final EntityDeletionOrUpdateAdapter<VoiceprintInfo> __updateAdapterOfVoiceprintInfo;

  // Shared single-argument delete statement; callers must acquire it, bind the id, and release it
  // when done, as deleteVoiceprint does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVoiceprint;

  // Shared two-argument statement that rewrites speakerId in the utterances table; it follows the
  // same acquire, bind and release cycle as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfMigrateUtteranceOwnership;

  // Creates all four write helpers up front against the given database, so each later call only
  // binds values and runs them. The SQL text for each helper comes from its createQuery override.
  public VoiceprintDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceprintInfo = new EntityInsertionAdapter<VoiceprintInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint is deleted and the new row
        // takes its place, so inserting a voiceprint whose key already exists overwrites the whole
        // record. There are 25 columns and 25 placeholders, and bind fills them by position.
        return "INSERT OR REPLACE INTO `voiceprints` (`id`,`userId`,`orgId`,`speakerName`,`org`,`title`,`sampleAudioPath`,`embeddingBytes`,`embeddingVersion`,`sampleCount`,`createdAt`,`updatedAt`,`sourceType`,`sourceSessionId`,`sourceSessionName`,`sourceTimeRange`,`labeled`,`sampleAudioStartMs`,`sampleAudioEndMs`,`isMe`,`isConfirmed`,`sampleAudioUrl`,`speakerSummary`,`summaryUpdatedAt`,`mergedFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoiceprintInfo entity) {
        // Bind positions are 1-based and follow the column list in createQuery: 1 is id, 2 is
        // userId, and so on up to 25, mergedFrom. Adding or reordering a column means changing
        // both the SQL and every index below.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getOrgId());
        statement.bindString(4, entity.getSpeakerName());
        statement.bindString(5, entity.getOrg());
        statement.bindString(6, entity.getTitle());
        statement.bindString(7, entity.getSampleAudioPath());
        // embeddingBytes is the only value checked for null before binding; a null array is stored
        // as SQL NULL, which getVoiceprintsWithEmbedding later filters out with IS NOT NULL.
        if (entity.getEmbeddingBytes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getEmbeddingBytes());
        }
        statement.bindString(9, entity.getEmbeddingVersion());
        // The int sample count is widened to long because SQLite statements bind all integers as
        // 64-bit values.
        statement.bindLong(10, entity.getSampleCount());
        // Both timestamps are bound as raw longs. This code applies no unit or conversion, so
        // whatever scale the entity holds is stored unchanged.
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getUpdatedAt());
        statement.bindString(13, entity.getSourceType());
        statement.bindString(14, entity.getSourceSessionId());
        statement.bindString(15, entity.getSourceSessionName());
        statement.bindString(16, entity.getSourceTimeRange());
        // Booleans are stored as INTEGER 1 or 0; for example, labeled true binds 1. The read
        // queries depend on this encoding when they filter with labeled = 0, labeled = 1 or isMe =
        // 1.
        final int _tmp = entity.getLabeled() ? 1 : 0;
        statement.bindLong(17, _tmp);
        // The sample clip bounds are stored as two separate longs; the code does not check that
        // the start is before the end.
        statement.bindLong(18, entity.getSampleAudioStartMs());
        statement.bindLong(19, entity.getSampleAudioEndMs());
        // isMe and isConfirmed use the same 1/0 encoding, and the list queries sort on them
        // descending, so rows with 1 come first.
        final int _tmp_1 = entity.isMe() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.isConfirmed() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        statement.bindString(22, entity.getSampleAudioUrl());
        statement.bindString(23, entity.getSpeakerSummary());
        statement.bindLong(24, entity.getSummaryUpdatedAt());
        // Position 25 is the last column; the insert statement has no WHERE clause, so nothing is
        // bound after it.
        statement.bindString(25, entity.getMergedFrom());
      }
    };
    this.__updateAdapterOfVoiceprintInfo = new EntityDeletionOrUpdateAdapter<VoiceprintInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is overwritten, id included, and the row is found by the 26th placeholder.
        // UPDATE OR ABORT aborts the statement on a constraint violation. When no row has the
        // given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `voiceprints` SET `id` = ?,`userId` = ?,`orgId` = ?,`speakerName` = ?,`org` = ?,`title` = ?,`sampleAudioPath` = ?,`embeddingBytes` = ?,`embeddingVersion` = ?,`sampleCount` = ?,`createdAt` = ?,`updatedAt` = ?,`sourceType` = ?,`sourceSessionId` = ?,`sourceSessionName` = ?,`sourceTimeRange` = ?,`labeled` = ?,`sampleAudioStartMs` = ?,`sampleAudioEndMs` = ?,`isMe` = ?,`isConfirmed` = ?,`sampleAudioUrl` = ?,`speakerSummary` = ?,`summaryUpdatedAt` = ?,`mergedFrom` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VoiceprintInfo entity) {
        // Positions 1 to 25 repeat the insert binding exactly, so the SET list and the binds must
        // stay in step in both adapters.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getOrgId());
        statement.bindString(4, entity.getSpeakerName());
        statement.bindString(5, entity.getOrg());
        statement.bindString(6, entity.getTitle());
        statement.bindString(7, entity.getSampleAudioPath());
        // A null embedding clears the stored blob to NULL on update, so the row drops out of
        // getVoiceprintsWithEmbedding.
        if (entity.getEmbeddingBytes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getEmbeddingBytes());
        }
        statement.bindString(9, entity.getEmbeddingVersion());
        statement.bindLong(10, entity.getSampleCount());
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getUpdatedAt());
        statement.bindString(13, entity.getSourceType());
        statement.bindString(14, entity.getSourceSessionId());
        statement.bindString(15, entity.getSourceSessionName());
        statement.bindString(16, entity.getSourceTimeRange());
        // The same 1/0 conversion as on insert keeps updated rows matching the labeled and isMe
        // filters used by the reads.
        final int _tmp = entity.getLabeled() ? 1 : 0;
        statement.bindLong(17, _tmp);
        statement.bindLong(18, entity.getSampleAudioStartMs());
        statement.bindLong(19, entity.getSampleAudioEndMs());
        final int _tmp_1 = entity.isMe() ? 1 : 0;
        statement.bindLong(20, _tmp_1);
        final int _tmp_2 = entity.isConfirmed() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        statement.bindString(22, entity.getSampleAudioUrl());
        statement.bindString(23, entity.getSpeakerSummary());
        statement.bindLong(24, entity.getSummaryUpdatedAt());
        statement.bindString(25, entity.getMergedFrom());
        // Position 26 is the WHERE key. Because position 1 binds the same id, the SET clause
        // writes back the value the row already has, and the key stays the same.
        statement.bindString(26, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteVoiceprint = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id only; deleting an id that does not exist changes zero rows and does not
        // fail.
        final String _query = "DELETE FROM voiceprints WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMigrateUtteranceOwnership = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new speaker id in SET and the second is the old one in
        // WHERE, so callers of this statement must bind in that order.
        final String _query = "UPDATE speaker_utterances SET speakerId = ? WHERE speakerId = ?";
        return _query;
      }
    };
  }

  // Suspends until the upsert commits. Passing true to CoroutinesRoom.execute marks the work as
  // transactional, and Room then runs it on its transaction executor. The callable's return value,
  // Unit, completes the continuation.
  @Override
  public Object insertVoiceprint(final VoiceprintInfo voiceprint,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful
        // is skipped, so endTransaction rolls back and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          // insert binds the entity through the adapter's bind and runs the INSERT OR REPLACE
          // statement built above.
          __insertionAdapterOfVoiceprintInfo.insert(voiceprint);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on every path, success or failure, so the database never stays
          // inside an open transaction after this call.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until the update-by-id commits. The adapter's handle returns how many rows changed,
  // but the count is dropped here, so a caller cannot tell whether the id existed.
  @Override
  public Object updateVoiceprint(final VoiceprintInfo voiceprint,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 26 positions and runs the UPDATE OR ABORT statement once for this
          // single entity.
          __updateAdapterOfVoiceprintInfo.handle(voiceprint);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes one voiceprint by id in its own transaction. The shared statement is acquired, bound
  // and released within a single call, so concurrent callers each go through acquire and release.
  @Override
  public Object deleteVoiceprint(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring before the try blocks means the outer finally always has a statement to
        // release. The id is bound before the transaction starts because binding does not touch
        // the database.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVoiceprint.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored; a missing id gives 0 rows and still completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the shared statement goes back for reuse whether
          // the delete succeeded, rolled back or threw.
          __preparedStmtOfDeleteVoiceprint.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves utterance ownership from one speaker id to another and returns how many rows in
  // speaker_utterances were changed. For example, with three utterances under "A", calling this
  // with old "A" and new "B" returns 3, and a second identical call returns 0. Only
  // speaker_utterances is written, so the voiceprints Flow is not re-run by this call.
  @Override
  public Object migrateUtteranceOwnership(final String oldSpeakerId, final String newSpeakerId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMigrateUtteranceOwnership.acquire();
        int _argIndex = 1;
        // Index 1 feeds SET and index 2 feeds WHERE; swapping the two bind calls would move rows
        // from the new speaker back to the old one.
        _stmt.bindString(_argIndex, newSpeakerId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, oldSpeakerId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the int count of affected rows, which is boxed to
            // Integer for the callable's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // The count is returned only after the transaction is marked successful; if anything
            // before it throws, the update is rolled back and no count is produced.
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // As with delete, the shared statement is released in the outer finally, after the
          // transaction has ended.
          __preparedStmtOfMigrateUtteranceOwnership.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the user's full voiceprint list and emits again after each change to
  // the `voiceprints` table, because that table name is passed to createFlow. The query is
  // acquired and bound once here and reused for every re-run, which is why call() closes only its
  // cursor and does not release the query.
  @Override
  public Flow<List<VoiceprintInfo>> getVoiceprintsForUser(final String userId) {
    // Sort order: rows with isMe 1 first, then confirmed rows, then the most recently updated. For
    // example, rows (isMe 0, confirmed 1, updated 50), (isMe 1, confirmed 0, updated 10) and (isMe
    // 0, confirmed 1, updated 90) come out as the updated-10 row, then updated-90, then
    // updated-50.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC";
    // The second argument to acquire is the number of bind arguments, and it must equal the
    // placeholders in the SQL; here there is one, userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // false means each re-run is not wrapped in a transaction. The callable below is invoked on
    // the first collection and again after each invalidation of the listed table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"voiceprints"}, new Callable<List<VoiceprintInfo>>() {
      @Override
      @NonNull
      public List<VoiceprintInfo> call() throws Exception {
        // No cancellation signal is passed to the query, and false means the cursor is not copied
        // into memory first; it is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. Because SELECT * is
          // read by name, table column order does not matter, but a missing or renamed column
          // makes this throw on the first query instead of reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // The list is sized to the row count up front. With no matching rows the loop never
          // runs, and the Flow emits an empty list rather than null.
          final List<VoiceprintInfo> _result = new ArrayList<VoiceprintInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoiceprintInfo _item;
            final String _tmpId;
            // Each field is copied into a final local before the constructor call; text columns
            // are read with getString and numeric ones with getInt or getLong, matching how the
            // adapters bound them.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            // isNull is checked before getBlob so that a stored NULL becomes a Java null array,
            // mirroring the bindNull path used on insert and update.
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            // sampleCount is read back as int even though it was bound as long; values outside the
            // int range would not survive this read.
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            // Any nonzero integer maps to true, so a stored 1 gives true and 0 gives false; the
            // filters in other queries compare only against exact 0 or 1.
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            // Arguments are passed by position in the same order as the column list. Many are
            // Strings or longs, so swapping two of the same type would still compile and would
            // silently mix fields.
            _item = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, so a bad row does not leak the
          // cursor across Flow re-runs.
          _cursor.close();
        }
      }

      // Because the bound query is shared by every Flow emission, it can only go back to the
      // RoomSQLiteQuery pool once the callable itself is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of getVoiceprintsForUser with the same filter and ordering; it suspends,
  // returns the current list once and does not observe later changes. Unlike the Flow version, the
  // query serves a single call, so it is released in call's finally.
  @Override
  public Object getVoiceprintsListForUser(final String userId,
      final Continuation<? super List<VoiceprintInfo>> $completion) {
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // A cancellation signal is created and handed to CoroutinesRoom.execute together with the
    // callable; the query call below still passes null for its own signal argument.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the read as non-transactional, so it runs as a plain query rather than on the
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoiceprintInfo>>() {
      @Override
      @NonNull
      public List<VoiceprintInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // An empty result yields an empty list, which the @NonNull return annotation on call
          // also promises.
          final List<VoiceprintInfo> _result = new ArrayList<VoiceprintInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoiceprintInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            // The entity is built the same way as in the Flow version, so both ways of reading a
            // user's list give equal objects for the same row.
            _item = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released; both happen on success and on
          // failure.
          _cursor.close();
          // Releasing returns the query to Room's pool for reuse, so neither the query nor the
          // callable may be used after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the user's voiceprints that have a stored embedding, i.e. embeddingBytes is not SQL
  // NULL. There is no ORDER BY, so the list order is whatever SQLite yields and should not be
  // relied on. A zero-length blob is not NULL, so such rows are still returned.
  @Override
  public Object getVoiceprintsWithEmbedding(final String userId,
      final Continuation<? super List<VoiceprintInfo>> $completion) {
    // Rows written with a null embedding are stored as NULL by the adapters' bindNull branch, and
    // that is what this filter excludes.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? AND embeddingBytes IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Same setup as the other one-shot reads: one bound argument and a cancellation signal passed
    // to execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoiceprintInfo>>() {
      @Override
      @NonNull
      public List<VoiceprintInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // With no matching rows the result is an empty list, for example for a user whose
          // voiceprints all lack embeddings.
          final List<VoiceprintInfo> _result = new ArrayList<VoiceprintInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoiceprintInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            // For rows this query returns, embeddingBytes is never NULL, so only the getBlob
            // branch runs; the check is kept because the mapping is the same in every read.
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            // Each entity keeps its blob exactly as stored; this method does not check or read
            // embeddingVersion.
            _item = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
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

  // Looks up one voiceprint by id and returns it, or null when no row matches. Only the first row
  // is read; the query has no LIMIT, so if several rows shared an id the rest would be ignored.
  @Override
  public Object getVoiceprint(final String id,
      final Continuation<? super VoiceprintInfo> $completion) {
    // A one-argument lookup: the bound id is the only input.
    final String _sql = "SELECT * FROM voiceprints WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoiceprintInfo>() {
      @Override
      @Nullable
      public VoiceprintInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved even when the result is empty, so a schema mismatch throws rather
          // than returning null.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // _result is assigned on both branches below and is final, so the method returns either
          // a fully built entity or null, never a partly filled one.
          final VoiceprintInfo _result;
          // moveToFirst returns false on an empty cursor, and that false is what selects the null
          // branch.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            _result = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
          } else {
            // A missing id is reported as null rather than an exception; the @Nullable on call
            // marks this for callers.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, whether a row was found or
          // not.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the user's voiceprint with isMe = 1, or null if there is none. LIMIT 1 with no ORDER
  // BY means that if several rows have isMe set, the query does not decide which one is returned.
  @Override
  public Object getMyVoiceprint(final String userId,
      final Continuation<? super VoiceprintInfo> $completion) {
    // The filter matches exactly 1, which is the value the adapters write for isMe true.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? AND isMe = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The signal and the non-transactional execute follow the same pattern as the other single-row
    // reads.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoiceprintInfo>() {
      @Override
      @Nullable
      public VoiceprintInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          final VoiceprintInfo _result;
          // With LIMIT 1 the cursor holds at most one row, so moveToFirst either reads that row or
          // falls through to null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            // The flag is decoded with the same nonzero test as elsewhere; for a row found by this
            // query, isMe decodes to true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            _result = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
          } else {
            // A user with no isMe row gets null here rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // As in the other one-shot reads, the query is released after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the user's voiceprints whose labeled flag is 0, newest createdAt first. For example,
  // rows created at 100, 300 and 200 come out in the order 300, 200, 100.
  @Override
  public Object getUnlabeledVoiceprints(final String userId,
      final Continuation<? super List<VoiceprintInfo>> $completion) {
    // Sorting uses createdAt here, not updatedAt as in the full list, so editing an unlabeled row
    // does not move it within this result.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? AND labeled = 0 ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Same one-shot pattern: one bound argument, a cancellation signal passed to execute, and no
    // transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoiceprintInfo>>() {
      @Override
      @NonNull
      public List<VoiceprintInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // An empty list, not null, is returned when every voiceprint for the user is labeled or
          // when the user has none.
          final List<VoiceprintInfo> _result = new ArrayList<VoiceprintInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoiceprintInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            // Every row returned by this query decodes to labeled false, because the SQL filter
            // already requires 0.
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            _item = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
            _result.add(_item);
          }
          // The list keeps the cursor's createdAt-descending order because rows are appended in
          // cursor order.
          return _result;
        } finally {
          // The cursor is closed and the query released on every path, as in the other list reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the user's labeled voiceprints, with labeled exactly 1, using the same three-level
  // ordering as getVoiceprintsForUser: isMe first, then confirmed, then most recently updated.
  @Override
  public Object getLabeledVoiceprints(final String userId,
      final Continuation<? super List<VoiceprintInfo>> $completion) {
    // labeled = 1 matches only the value 1; because the adapters bind only 0 or 1, this selects
    // exactly the rows saved with labeled true.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? AND labeled = 1 ORDER BY isMe DESC, isConfirmed DESC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoiceprintInfo>>() {
      @Override
      @NonNull
      public List<VoiceprintInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          // An empty list is returned when the user has no labeled voiceprints.
          final List<VoiceprintInfo> _result = new ArrayList<VoiceprintInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VoiceprintInfo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            // Every row returned here decodes to labeled true because of the SQL filter.
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            // Entities are built in cursor order, so the isMe, isConfirmed, updatedAt ordering
            // carries into the list.
            _item = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released after the list is built or if mapping
          // fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the user's voiceprint whose speakerName equals the given name, or null if none does.
  // LIMIT 1 without ORDER BY means duplicate names for the same user give one of the matching
  // rows, and the query does not fix which one.
  @Override
  public Object getVoiceprintByName(final String userId, final String speakerName,
      final Continuation<? super VoiceprintInfo> $completion) {
    // Both conditions must hold, so the same name under a different userId is not matched.
    final String _sql = "SELECT * FROM voiceprints WHERE userId = ? AND speakerName = ? LIMIT 1";
    // Two placeholders, so acquire is told 2; the bind indices below must run from 1 to that
    // count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    // speakerName goes to index 2 because it is the second placeholder in the WHERE clause.
    _statement.bindString(_argIndex, speakerName);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoiceprintInfo>() {
      @Override
      @Nullable
      public VoiceprintInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfSpeakerName = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerName");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSampleAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioPath");
          final int _cursorIndexOfEmbeddingBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingBytes");
          final int _cursorIndexOfEmbeddingVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddingVersion");
          final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfSourceSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionId");
          final int _cursorIndexOfSourceSessionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceSessionName");
          final int _cursorIndexOfSourceTimeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeRange");
          final int _cursorIndexOfLabeled = CursorUtil.getColumnIndexOrThrow(_cursor, "labeled");
          final int _cursorIndexOfSampleAudioStartMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioStartMs");
          final int _cursorIndexOfSampleAudioEndMs = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioEndMs");
          final int _cursorIndexOfIsMe = CursorUtil.getColumnIndexOrThrow(_cursor, "isMe");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfSampleAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleAudioUrl");
          final int _cursorIndexOfSpeakerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "speakerSummary");
          final int _cursorIndexOfSummaryUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryUpdatedAt");
          final int _cursorIndexOfMergedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "mergedFrom");
          final VoiceprintInfo _result;
          // Zero rows select the null branch; at most one row is read because of LIMIT 1.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpSpeakerName;
            _tmpSpeakerName = _cursor.getString(_cursorIndexOfSpeakerName);
            final String _tmpOrg;
            _tmpOrg = _cursor.getString(_cursorIndexOfOrg);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSampleAudioPath;
            _tmpSampleAudioPath = _cursor.getString(_cursorIndexOfSampleAudioPath);
            final byte[] _tmpEmbeddingBytes;
            if (_cursor.isNull(_cursorIndexOfEmbeddingBytes)) {
              _tmpEmbeddingBytes = null;
            } else {
              _tmpEmbeddingBytes = _cursor.getBlob(_cursorIndexOfEmbeddingBytes);
            }
            final String _tmpEmbeddingVersion;
            _tmpEmbeddingVersion = _cursor.getString(_cursorIndexOfEmbeddingVersion);
            final int _tmpSampleCount;
            _tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            final String _tmpSourceSessionId;
            _tmpSourceSessionId = _cursor.getString(_cursorIndexOfSourceSessionId);
            final String _tmpSourceSessionName;
            _tmpSourceSessionName = _cursor.getString(_cursorIndexOfSourceSessionName);
            final String _tmpSourceTimeRange;
            _tmpSourceTimeRange = _cursor.getString(_cursorIndexOfSourceTimeRange);
            final boolean _tmpLabeled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLabeled);
            _tmpLabeled = _tmp != 0;
            final long _tmpSampleAudioStartMs;
            _tmpSampleAudioStartMs = _cursor.getLong(_cursorIndexOfSampleAudioStartMs);
            final long _tmpSampleAudioEndMs;
            _tmpSampleAudioEndMs = _cursor.getLong(_cursorIndexOfSampleAudioEndMs);
            final boolean _tmpIsMe;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMe);
            _tmpIsMe = _tmp_1 != 0;
            final boolean _tmpIsConfirmed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsConfirmed);
            _tmpIsConfirmed = _tmp_2 != 0;
            final String _tmpSampleAudioUrl;
            _tmpSampleAudioUrl = _cursor.getString(_cursorIndexOfSampleAudioUrl);
            final String _tmpSpeakerSummary;
            _tmpSpeakerSummary = _cursor.getString(_cursorIndexOfSpeakerSummary);
            final long _tmpSummaryUpdatedAt;
            _tmpSummaryUpdatedAt = _cursor.getLong(_cursorIndexOfSummaryUpdatedAt);
            final String _tmpMergedFrom;
            _tmpMergedFrom = _cursor.getString(_cursorIndexOfMergedFrom);
            _result = new VoiceprintInfo(_tmpId,_tmpUserId,_tmpOrgId,_tmpSpeakerName,_tmpOrg,_tmpTitle,_tmpSampleAudioPath,_tmpEmbeddingBytes,_tmpEmbeddingVersion,_tmpSampleCount,_tmpCreatedAt,_tmpUpdatedAt,_tmpSourceType,_tmpSourceSessionId,_tmpSourceSessionName,_tmpSourceTimeRange,_tmpLabeled,_tmpSampleAudioStartMs,_tmpSampleAudioEndMs,_tmpIsMe,_tmpIsConfirmed,_tmpSampleAudioUrl,_tmpSpeakerSummary,_tmpSummaryUpdatedAt,_tmpMergedFrom);
          } else {
            // A name with no match is reported as null, matching the @Nullable annotation on call.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after the cursor closes, the same cleanup order used by every
          // one-shot read here.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converter class is needed: every column is mapped
  // directly as text, integer, boolean-as-integer or blob in the code above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
