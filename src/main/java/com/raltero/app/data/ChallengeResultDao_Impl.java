/*
 * Saves challenge results to the challenge_results table through Room and reads them back. Writes
 * go through one insertion adapter built in the constructor, which holds the INSERT OR REPLACE
 * statement and binds an entity's eight fields to it. insertResult runs that adapter inside a
 * transaction as a suspending call. The two list queries return Flows that re-run whenever the
 * table changes, and map each cursor row back to a ChallengeResult by column name. countResults
 * runs once as a suspending call. Every method works through the RoomDatabase handed to the
 * constructor.
 */
package com.raltero.app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

public final class ChallengeResultDao_Impl implements ChallengeResultDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insertResult call, so its SQL text is set
     * up a single time.
     */
    private final EntityInsertionAdapter<ChallengeResult> __insertionAdapterOfChallengeResult;

    public ChallengeResultDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfChallengeResult = new EntityInsertionAdapter<ChallengeResult>(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means that a row clashing with an existing one on a primary-key or
                // unique constraint replaces it instead of failing. Saving the same id twice
                // therefore leaves one row holding the newer values.
                return "INSERT OR REPLACE INTO `challenge_results` (`id`,`lessonId`,`userId`,`score`,`totalQuestions`,`correctCount`,`mode`,`completedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ChallengeResult entity) {
                // Placeholder indexes start at 1 and must follow the column list in the query
                // above in order: 4 is score and 8 is completedAt. Adding a column means changing
                // both the query and these bind calls.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getLessonId());
                statement.bindString(3, entity.getUserId());
                statement.bindLong(4, entity.getScore());
                statement.bindLong(5, entity.getTotalQuestions());
                statement.bindLong(6, entity.getCorrectCount());
                statement.bindString(7, entity.getMode());
                statement.bindLong(8, entity.getCompletedAt());
            }
        };
    }

    @Override // com.raltero.app.data.ChallengeResultDao
    public Object insertResult(final ChallengeResult result, Continuation<? super Unit> $completion) {
        // The true flag marks the work as transactional. The caller's coroutine suspends until
        // call() returns or throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ChallengeResultDao_Impl.this.__db.beginTransaction();
                try {
                    ChallengeResultDao_Impl.this.__insertionAdapterOfChallengeResult.insert(result);
                    // This line runs only if insert did not throw. If the transaction is ended
                    // without this mark, the insert is rolled back, so a failed write leaves
                    // nothing behind.
                    ChallengeResultDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChallengeResultDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.raltero.app.data.ChallengeResultDao
    public Flow<List<ChallengeResult>> getRecentResults(String userId) {
        // Fetches at most ten rows for one user, newest completedAt first. Rows with equal
        // completedAt come back in no defined order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM challenge_results WHERE userId = ? ORDER BY completedAt DESC LIMIT 10", 1);
        _statement.bindString(1, userId);
        // The Flow watches the challenge_results table. Any write to that table re-runs call() and
        // emits a fresh list. false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"challenge_results"}, new Callable<List<ChallengeResult>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<ChallengeResult> call() throws Exception {
                Cursor _cursor = DBUtil.query(ChallengeResultDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so the column order of
                    // SELECT * does not matter. A missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
                    int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
                    int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
                    // The list is presized to the row count. A user with no results gets an empty
                    // list, not null.
                    List<ChallengeResult> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ChallengeResult _item = new ChallengeResult(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfLessonId), _cursor.getString(_cursorIndexOfUserId), _cursor.getInt(_cursorIndexOfScore), _cursor.getInt(_cursorIndexOfTotalQuestions), _cursor.getInt(_cursorIndexOfCorrectCount), _cursor.getString(_cursorIndexOfMode), _cursor.getLong(_cursorIndexOfCompletedAt));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override // com.raltero.app.data.ChallengeResultDao
    public Object countResults(String userId, Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM challenge_results WHERE userId = ?", 1);
        _statement.bindString(1, userId);
        // The signal lets cancelling the calling coroutine abort a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(ChallengeResultDao_Impl.this.__db, _statement, false, null);
                try {
                    // COUNT(*) returns one row. The 0 below covers the case of a cursor with no
                    // row at all.
                    if (_cursor.moveToFirst()) {
                        Integer valueOf = Integer.valueOf(_cursor.getInt(0));
                        return valueOf;
                    }
                    Integer num = 0;
                    return num;
                } finally {
                    _cursor.close();
                    // This statement runs only once, unlike those in the flow queries, so it is
                    // released in the same finally as the cursor.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override // com.raltero.app.data.ChallengeResultDao
    public Flow<List<ChallengeResult>> getResultsForLesson(String userId, String lessonId) {
        // Has no LIMIT: it returns every attempt by the user on the one lesson, newest first. It
        // is re-emitted on each table change, like getRecentResults.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM challenge_results WHERE userId = ? AND lessonId = ? ORDER BY completedAt DESC", 2);
        _statement.bindString(1, userId);
        _statement.bindString(2, lessonId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"challenge_results"}, new Callable<List<ChallengeResult>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<ChallengeResult> call() throws Exception {
                Cursor _cursor = DBUtil.query(ChallengeResultDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
                    int _cursorIndexOfCorrectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "correctCount");
                    int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
                    List<ChallengeResult> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ChallengeResult _item = new ChallengeResult(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfLessonId), _cursor.getString(_cursorIndexOfUserId), _cursor.getInt(_cursorIndexOfScore), _cursor.getInt(_cursorIndexOfTotalQuestions), _cursor.getInt(_cursorIndexOfCorrectCount), _cursor.getString(_cursorIndexOfMode), _cursor.getLong(_cursorIndexOfCompletedAt));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * The list is empty because every field is bound and read directly as a String, int or long
     * column, so no type converters take part.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
