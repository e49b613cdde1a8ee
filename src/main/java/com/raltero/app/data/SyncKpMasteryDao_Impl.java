/*
 * Implements the mastery DAO on Room by wrapping each suspend method's work in a Callable. Each
 * Callable is handed to CoroutinesRoom.execute, which runs it and resumes the continuation with
 * its result. Reads acquire a pooled RoomSQLiteQuery and map cursor columns by name into
 * SyncKpMastery objects. They close the cursor and release the query in a finally block. Writes
 * pass true as the transaction flag and also open an explicit transaction that is marked
 * successful only after the statement completes. Fixed-text writes reuse SharedSQLiteStatement
 * objects set up once in the constructor, while the list-based delete and select build their
 * placeholder lists per call from the list size.
 */
package com.raltero.app.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import com.raltero.app.audiotuner.AudioTunerComposeUtil;

public final class SyncKpMasteryDao_Impl implements SyncKpMasteryDao {
    /**
     * Shared by every method: all cursors, statements and transactions below go through this one
     * database.
     */
    private final RoomDatabase __db;
    /**
     * Writes a whole entity with INSERT OR REPLACE, binding its eight columns in createQuery
     * order.
     */
    private final EntityInsertionAdapter<SyncKpMastery> __insertionAdapterOfSyncKpMastery;
    /**
     * Each shared statement is handed out by acquire and must be given back with release after
     * use, so the same compiled SQL can be taken again by the next call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLevel;
    private final SharedSQLiteStatement __preparedStmtOfUpdateScore;
    private final SharedSQLiteStatement __preparedStmtOfUpsertWithDelta;

    /**
     * Only supplies SQL texts and the entity binder; nothing touches the database until a method
     * runs.
     */
    public SyncKpMasteryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSyncKpMastery = new EntityInsertionAdapter<SyncKpMastery>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sync_kp_mastery` (`id`,`userId`,`kpId`,`score`,`level`,`reviewCount`,`lastReviewedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SyncKpMastery syncKpMastery) {
                statement.bindString(1, syncKpMastery.getId());
                statement.bindString(2, syncKpMastery.getUserId());
                statement.bindString(3, syncKpMastery.getKpId());
                statement.bindLong(4, syncKpMastery.getScore());
                statement.bindString(5, syncKpMastery.getLevel());
                statement.bindLong(6, syncKpMastery.getReviewCount());
                statement.bindLong(7, syncKpMastery.getLastReviewedAt());
                statement.bindLong(8, syncKpMastery.getUpdatedAt());
            }
        };
        this.__preparedStmtOfUpdateScore = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // reviewCount is incremented in SQL, so no prior read of the row is needed. The
                // WHERE clause matches userId and kpId and changes zero rows when none exists.
                return "UPDATE sync_kp_mastery SET score = ?, level = ?, reviewCount = reviewCount + 1, lastReviewedAt = ?, updatedAt = ? WHERE userId = ? AND kpId = ?";
            }
        };
        this.__preparedStmtOfUpsertWithDelta = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has twenty-one placeholders: the eight insert values, then the flag and delta
                // repeated for each CASE branch. A reviewed positive delta is capped at 100: score
                // 90 with delta 15 gives MIN(100, 105) = 100. A reviewed negative delta stops at
                // 30: score 45 with delta -20 gives MAX(25, 30) = 30, and score 20 with delta -5
                // stays 20. With the flag not 1, the ELSE adds delta with only the 100 cap, so 10
                // with -15 gives -5.
                return "\n        INSERT INTO sync_kp_mastery (id, userId, kpId, score, level, reviewCount, lastReviewedAt, updatedAt)\n        VALUES (?, ?, ?, ?, ?, ?, ?, ?)\n        ON CONFLICT(id) DO UPDATE SET\n            score = MIN(100, CASE\n                WHEN ? = 1 AND ? >= 0 THEN score + ?\n                WHEN ? = 1 AND ? < 0 AND score > 30 THEN MAX(score + ?, 30)\n                WHEN ? = 1 AND ? < 0 AND score <= 30 THEN score\n                ELSE score + ?\n            END),\n            reviewCount = reviewCount + CASE WHEN ? = 1 THEN 1 ELSE 0 END,\n            lastReviewedAt = CASE WHEN ? = 1 THEN ? ELSE lastReviewedAt END,\n            updatedAt = ?\n    ";
            }
        };
        this.__preparedStmtOfUpdateLevel = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Touches only level and updatedAt; score, reviewCount and lastReviewedAt stay as
                // they were.
                return "UPDATE sync_kp_mastery SET level = ?, updatedAt = ? WHERE userId = ? AND kpId = ?";
            }
        };
    }

    /**
     * Every value here is bound as a string or an integer, so no type converters are declared.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object countMastered(String userId, Continuation<? super Integer> continuation) {
        RoomDatabase roomDatabase = this.__db;
        // The 1 is the argument count, sized for the single userId placeholder.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_kp_mastery WHERE userId = ? AND level = 'mastered'", 1);
        acquire.bindString(1, userId);
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(SyncKpMasteryDao_Impl.this.__db, acquire, false, null);
                try {
                    // COUNT(*) yields one row, so the 0 branch only covers a cursor with no rows.
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    // The cursor is closed before the query goes back to the pool, on success and
                    // on error alike.
                    query.close();
                    acquire.release();
                }
            }
        };
        // Passing false runs the read outside a transaction. The cancellation signal lets
        // coroutine cancellation abort a running query.
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    @Override
    public Object countTotal(String userId, Continuation<? super Integer> continuation) {
        RoomDatabase roomDatabase = this.__db;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_kp_mastery WHERE userId = ?", 1);
        acquire.bindString(1, userId);
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(SyncKpMasteryDao_Impl.this.__db, acquire, false, null);
                try {
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    @Override
    public Object deleteByKpIds(String userId, List<String> kpIds, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                StringBuilder newStringBuilder = StringUtil.newStringBuilder();
                newStringBuilder.append("DELETE FROM sync_kp_mastery WHERE userId = ");
                newStringBuilder.append("?");
                newStringBuilder.append(" AND kpId IN (");
                // appendPlaceholders writes one comma-separated ? per id.
                StringUtil.appendPlaceholders(newStringBuilder, kpIds.size());
                newStringBuilder.append(")");
                SupportSQLiteStatement compileStatement = SyncKpMasteryDao_Impl.this.__db.compileStatement(newStringBuilder.toString());
                compileStatement.bindString(1, userId);
                // Index 1 holds userId, so ids start at 2: ids a, b and c bind to 2, 3 and 4.
                int i = 2;
                for (String kpId : kpIds) {
                    compileStatement.bindString(i, kpId);
                    i++;
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                SyncKpMasteryDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    SyncKpMasteryDao_Impl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SyncKpMasteryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object get(String userId, String kpId, Continuation<? super SyncKpMastery> continuation) {
        RoomDatabase roomDatabase = this.__db;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sync_kp_mastery WHERE userId = ? AND kpId = ?", 2);
        Callable<SyncKpMastery> callable = new Callable<SyncKpMastery>() {
            @Override
            public SyncKpMastery call() throws Exception {
                Cursor query = DBUtil.query(SyncKpMasteryDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indices are looked up by column name, so the column order of SELECT * does
                    // not matter. A missing column throws instead of reading the wrong one.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "kpId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "level");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "reviewCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lastReviewedAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    // Stays null when no row matches, which the Kotlin signature exposes as
                    // SyncKpMastery?.
                    SyncKpMastery syncKpMastery = null;
                    if (query.moveToFirst()) {
                        syncKpMastery = new SyncKpMastery(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8));
                    }
                    return syncKpMastery;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        // Binds userId and kpId to the query and creates the cancellation signal.
        return CoroutinesRoom.execute(roomDatabase, false, AudioTunerComposeUtil.bindTwoStringsAndCreateSignal(acquire, 1, userId, 2, kpId), callable, continuation);
    }

    @Override
    public Object getByKps(String userId, List<String> kpIds, Continuation<? super List<SyncKpMastery>> continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM sync_kp_mastery WHERE userId = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" AND kpId IN (");
        int size = kpIds.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        // Needs size + 1 arguments, userId plus one per id: 4 for three ids.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 1);
        acquire.bindString(1, userId);
        int i = 2;
        for (String next : kpIds) {
            acquire.bindString(i, next);
            i++;
        }
        RoomDatabase roomDatabase = this.__db;
        Callable<List<SyncKpMastery>> callable = new Callable<List<SyncKpMastery>>() {
            @Override
            public List<SyncKpMastery> call() throws Exception {
                Cursor query = DBUtil.query(SyncKpMasteryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "kpId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "level");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "reviewCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lastReviewedAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    // Presized to the row count. Rows come back in database order, not in kpIds
                    // order, and ids with no row are simply absent. An id listed twice still
                    // yields its row once.
                    ArrayList<SyncKpMastery> arrayList = new ArrayList<>(query.getCount());
                    // Starting before the first row, moveToNext visits every row and leaves the
                    // list empty when nothing matches.
                    while (query.moveToNext()) {
                        arrayList.add(new SyncKpMastery(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    @Override
    public Object getRecent(String userId, Continuation<? super List<SyncKpMastery>> continuation) {
        RoomDatabase roomDatabase = this.__db;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM sync_kp_mastery WHERE userId = ? ORDER BY updatedAt DESC", 1);
        acquire.bindString(1, userId);
        Callable<List<SyncKpMastery>> callable = new Callable<List<SyncKpMastery>>() {
            @Override
            public List<SyncKpMastery> call() throws Exception {
                Cursor query = DBUtil.query(SyncKpMasteryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "kpId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "score");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "level");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "reviewCount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "lastReviewedAt");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    ArrayList<SyncKpMastery> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new SyncKpMastery(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        };
        return CoroutinesRoom.execute(roomDatabase, false, DBUtil.createCancellationSignal(), callable, continuation);
    }

    @Override
    public Object updateLevel(String userId, String kpId, String level, long now, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Values are bound before the transaction starts. The outer finally releases the
                // statement even if begin or execute fails.
                SupportSQLiteStatement acquire = SyncKpMasteryDao_Impl.this.__preparedStmtOfUpdateLevel.acquire();
                acquire.bindString(1, level);
                acquire.bindLong(2, now);
                acquire.bindString(3, userId);
                acquire.bindString(4, kpId);
                try {
                    SyncKpMasteryDao_Impl.this.__db.beginTransaction();
                    try {
                        // Matches by userId and kpId; when no row exists nothing is updated and no
                        // error is raised.
                        acquire.executeUpdateDelete();
                        SyncKpMasteryDao_Impl.this.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        SyncKpMasteryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SyncKpMasteryDao_Impl.this.__preparedStmtOfUpdateLevel.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateScore(String userId, String kpId, int score, String level, long now, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                SupportSQLiteStatement acquire = SyncKpMasteryDao_Impl.this.__preparedStmtOfUpdateScore.acquire();
                acquire.bindLong(1, score);
                acquire.bindString(2, level);
                // now is bound twice, once for lastReviewedAt and once for updatedAt, because each
                // column has its own placeholder.
                acquire.bindLong(3, now);
                acquire.bindLong(4, now);
                acquire.bindString(5, userId);
                acquire.bindString(6, kpId);
                try {
                    SyncKpMasteryDao_Impl.this.__db.beginTransaction();
                    try {
                        // Zero affected rows is not an error; the row must already exist for this
                        // to have any effect.
                        acquire.executeUpdateDelete();
                        SyncKpMasteryDao_Impl.this.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        SyncKpMasteryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SyncKpMasteryDao_Impl.this.__preparedStmtOfUpdateScore.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(SyncKpMastery syncKpMastery, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                SyncKpMasteryDao_Impl.this.__db.beginTransaction();
                try {
                    SyncKpMasteryDao_Impl.this.__insertionAdapterOfSyncKpMastery.insert(syncKpMastery);
                    SyncKpMasteryDao_Impl.this.__db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    SyncKpMasteryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertWithDelta(String id, String userId, String kpId, int initScore, String initLevel, int initReviewCount, long initReviewedAt, long now, int delta, int reviewedFlag, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                SupportSQLiteStatement acquire = SyncKpMasteryDao_Impl.this.__preparedStmtOfUpsertWithDelta.acquire();
                // Placeholders are bound in the order they appear in the SQL text.
                acquire.bindString(1, id);
                acquire.bindString(2, userId);
                acquire.bindString(3, kpId);
                acquire.bindLong(4, initScore);
                acquire.bindString(5, initLevel);
                acquire.bindLong(6, initReviewCount);
                acquire.bindLong(7, initReviewedAt);
                acquire.bindLong(8, now);
                // Binds 9 to 11 feed the first WHEN (flag, delta, delta), 12 to 14 the second, 15
                // and 16 the third, and 17 the ELSE. 18 feeds the reviewCount CASE, 19 and 20 feed
                // lastReviewedAt, and 21 feeds updatedAt. Swapping any two of these moves values
                // into the wrong test.
                acquire.bindLong(9, reviewedFlag);
                acquire.bindLong(10, delta);
                acquire.bindLong(11, delta);
                acquire.bindLong(12, reviewedFlag);
                acquire.bindLong(13, delta);
                acquire.bindLong(14, delta);
                acquire.bindLong(15, reviewedFlag);
                acquire.bindLong(16, delta);
                acquire.bindLong(17, delta);
                acquire.bindLong(18, reviewedFlag);
                acquire.bindLong(19, reviewedFlag);
                acquire.bindLong(20, now);
                acquire.bindLong(21, now);
                try {
                    SyncKpMasteryDao_Impl.this.__db.beginTransaction();
                    try {
                        // On the update path the init values bound at 4 to 7 are ignored and level
                        // keeps its stored value.
                        acquire.executeInsert();
                        SyncKpMasteryDao_Impl.this.__db.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        SyncKpMasteryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Release follows endTransaction, so the statement is returned whether the
                    // write commits or rolls back.
                    SyncKpMasteryDao_Impl.this.__preparedStmtOfUpsertWithDelta.release(acquire);
                }
            }
        }, continuation);
    }
}
