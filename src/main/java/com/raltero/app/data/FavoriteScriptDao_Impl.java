/*
 * Stores and reads FavoriteScript rows in the favorite_scripts table through Room. The constructor
 * builds four reusable statements: insert-or-replace, update by id, delete by id and usage
 * increment. Each write method runs one of them inside a transaction through
 * CoroutinesRoom.execute. getScript does a one-shot read that yields null when nothing matches.
 * The two list queries return Flows that Room re-runs whenever favorite_scripts changes, so writes
 * made here cause them to emit again. Every read passes the eleven columns to the FavoriteScript
 * constructor in the same order the adapters bind them.
 */
package com.raltero.app.data;

import android.database.Cursor;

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

public final class FavoriteScriptDao_Impl implements FavoriteScriptDao {
    /**
     * Supplies the connection, the transactions and the change tracking behind the Flow queries,
     * and is shared by every statement below.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FavoriteScript> __insertionAdapterOfFavoriteScript;
    private final EntityDeletionOrUpdateAdapter<FavoriteScript> __updateAdapterOfFavoriteScript;
    /**
     * acquire hands out a cached compiled statement and release returns it for reuse, so each use
     * below pairs them in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteScript;
    private final SharedSQLiteStatement __preparedStmtOfIncrementUsage;

    public FavoriteScriptDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE means inserting a script whose id already exists swaps out the old row
        // instead of failing, so insertScript acts as an upsert.
        this.__insertionAdapterOfFavoriteScript = new EntityInsertionAdapter<FavoriteScript>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorite_scripts` (`id`,`userId`,`sceneId`,`type`,`text`,`label`,`group`,`tags`,`usageCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement sqLiteStatement, final FavoriteScript favoriteScript) {
                // Placeholders 1 to 11 follow the column list of the query above, so a reordered
                // column or getter must be changed in both places.
                sqLiteStatement.bindString(1, favoriteScript.getId());
                sqLiteStatement.bindString(2, favoriteScript.getUserId());
                sqLiteStatement.bindString(3, favoriteScript.getSceneId());
                sqLiteStatement.bindString(4, favoriteScript.getType());
                sqLiteStatement.bindString(5, favoriteScript.getText());
                sqLiteStatement.bindString(6, favoriteScript.getLabel());
                sqLiteStatement.bindString(7, favoriteScript.getGroup());
                sqLiteStatement.bindString(8, favoriteScript.getTags());
                // usageCount is widened to long for binding, and the read paths take it back with
                // getInt.
                sqLiteStatement.bindLong(9, favoriteScript.getUsageCount());
                sqLiteStatement.bindLong(10, favoriteScript.getCreatedAt());
                sqLiteStatement.bindLong(11, favoriteScript.getUpdatedAt());
            }
        };
        // Matches the row by id, so it never inserts; OR ABORT makes a constraint failure throw
        // and undo this statement.
        this.__updateAdapterOfFavoriteScript = new EntityDeletionOrUpdateAdapter<FavoriteScript>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `favorite_scripts` SET `id` = ?,`userId` = ?,`sceneId` = ?,`type` = ?,`text` = ?,`label` = ?,`group` = ?,`tags` = ?,`usageCount` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement sqLiteStatement, final FavoriteScript favoriteScript) {
                sqLiteStatement.bindString(1, favoriteScript.getId());
                sqLiteStatement.bindString(2, favoriteScript.getUserId());
                sqLiteStatement.bindString(3, favoriteScript.getSceneId());
                sqLiteStatement.bindString(4, favoriteScript.getType());
                sqLiteStatement.bindString(5, favoriteScript.getText());
                sqLiteStatement.bindString(6, favoriteScript.getLabel());
                sqLiteStatement.bindString(7, favoriteScript.getGroup());
                sqLiteStatement.bindString(8, favoriteScript.getTags());
                sqLiteStatement.bindLong(9, favoriteScript.getUsageCount());
                sqLiteStatement.bindLong(10, favoriteScript.getCreatedAt());
                sqLiteStatement.bindLong(11, favoriteScript.getUpdatedAt());
                // Placeholder 12 feeds the WHERE clause with the same getId value as placeholder
                // 1, so an update rewrites the id to itself and cannot move a row to another id.
                sqLiteStatement.bindString(12, favoriteScript.getId());
            }
        };
        // An id with no matching row deletes nothing and raises no error.
        this.__preparedStmtOfDeleteScript = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM favorite_scripts WHERE id = ?";
            }
        };
        // The increment is done in SQL rather than by reading and writing the count back, so two
        // calls add two; an unknown id changes no row.
        this.__preparedStmtOfIncrementUsage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE favorite_scripts SET usageCount = usageCount + 1 WHERE id = ?";
            }
        };
    }

    /**
     * Empty because every column maps directly to a String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteScript(final String id, final Continuation<? super Unit> continuation) {
        // true asks Room to run this as a write inside a transaction. The statement is bound
        // before beginTransaction and released in the outer finally even when the delete throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = FavoriteScriptDao_Impl.this.__preparedStmtOfDeleteScript.acquire();
                statement.bindString(1, id);
                try {
                    FavoriteScriptDao_Impl.this.__db.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the delete back.
                        statement.executeUpdateDelete();
                        FavoriteScriptDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        FavoriteScriptDao_Impl.this.__db.endTransaction();
                    }
                }
                finally {
                    FavoriteScriptDao_Impl.this.__preparedStmtOfDeleteScript.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getScript(final String id, final Continuation<? super FavoriteScript> continuation) {
        // Acquired and bound on the caller's thread before the Callable runs, then released by the
        // Callable after its cursor closes, so each call uses its own query once.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_scripts WHERE id = ?", 1);
        statement.bindString(1, id);
        // false opens no transaction for this read; the cancellation signal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<FavoriteScript>() {
            public FavoriteScript call() throws Exception {
                final Cursor cursor = DBUtil.query(FavoriteScriptDao_Impl.this.__db, statement, false, null);
                try {
                    // Each index lookup throws at once if the result lacks an expected column,
                    // before any row is mapped.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    final int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    final int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    final int usageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    FavoriteScript favoriteScript;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result returns null, which callers have to handle.
                    if (cursor.moveToFirst()) {
                        favoriteScript = new FavoriteScript(cursor.getString(idIndex), cursor.getString(userIdIndex), cursor.getString(sceneIdIndex), cursor.getString(typeIndex), cursor.getString(textIndex), cursor.getString(labelIndex), cursor.getString(groupIndex), cursor.getString(tagsIndex), cursor.getInt(usageCountIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    else {
                        favoriteScript = null;
                    }
                    return favoriteScript;
                }
                finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<FavoriteScript>> getScriptsForScene(final String userId, final String sceneId) {
        // Bound once here and reused on every re-run of the Flow, so userId and sceneId stay fixed
        // for the Flow's lifetime. Rows come newest first by updatedAt: scripts updated at 300,
        // 100 and 200 arrive as 300, 200, 100.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_scripts WHERE userId = ? AND sceneId = ? ORDER BY updatedAt DESC", 2);
        statement.bindString(1, userId);
        statement.bindString(2, sceneId);
        // The table name tells Room which changes make it call call() again and emit a fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "favorite_scripts" }, new Callable<List<FavoriteScript>>() {
            // The query is released only when this Callable is garbage-collected, not after each
            // call, because the Flow may run call() many times.
            public void finalize() {
                statement.release();
            }
            
            public List<FavoriteScript> call() throws Exception {
                final Cursor cursor = DBUtil.query(FavoriteScriptDao_Impl.this.__db, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    final int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    final int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    final int usageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized to the row count; an empty result gives an empty list rather than
                    // null.
                    final ArrayList<FavoriteScript> list = new ArrayList<FavoriteScript>(cursor.getCount());
                    // Starting from the position before the first row, moveToNext visits each row
                    // once.
                    while (cursor.moveToNext()) {
                        final String scriptId = cursor.getString(idIndex);
                        final String scriptUserId = cursor.getString(userIdIndex);
                        final String scriptSceneId = cursor.getString(sceneIdIndex);
                        final String type = cursor.getString(typeIndex);
                        final String text = cursor.getString(textIndex);
                        final String label = cursor.getString(labelIndex);
                        final String group = cursor.getString(groupIndex);
                        final String tags = cursor.getString(tagsIndex);
                        // Read with getInt to match the entity constructor's int parameter.
                        final int usageCount = cursor.getInt(usageCountIndex);
                        final long createdAt = cursor.getLong(createdAtIndex);
                        final long updatedAt = cursor.getLong(updatedAtIndex);
                        final FavoriteScript script = new FavoriteScript(scriptId, scriptUserId, scriptSceneId, type, text, label, group, tags, usageCount, createdAt, updatedAt);
                        list.add(script);
                    }
                    return list;
                }
                finally {
                    // Only the cursor is closed here; the query stays bound for the next emission
                    // and is released in finalize.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<FavoriteScript>> getScriptsForUser(final String userId) {
        // Same as the scene query but filtered only by userId, so it spans all of one user's
        // scenes, newest updatedAt first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_scripts WHERE userId = ? ORDER BY updatedAt DESC", 1);
        statement.bindString(1, userId);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] { "favorite_scripts" }, new Callable<List<FavoriteScript>>() {
            // Released at garbage collection for the same reason as in getScriptsForScene, since
            // call() may run again after each table change.
            public void finalize() {
                statement.release();
            }
            
            public List<FavoriteScript> call() throws Exception {
                final Cursor cursor = DBUtil.query(FavoriteScriptDao_Impl.this.__db, statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int sceneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    final int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    final int groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    final int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    final int usageCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
                    final int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // An empty result gives an empty list rather than null.
                    final ArrayList<FavoriteScript> list = new ArrayList<FavoriteScript>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String scriptId = cursor.getString(idIndex);
                        final String scriptUserId = cursor.getString(userIdIndex);
                        final String scriptSceneId = cursor.getString(sceneIdIndex);
                        final String type = cursor.getString(typeIndex);
                        final String text = cursor.getString(textIndex);
                        final String label = cursor.getString(labelIndex);
                        final String group = cursor.getString(groupIndex);
                        final String tags = cursor.getString(tagsIndex);
                        final int usageCount = cursor.getInt(usageCountIndex);
                        final long createdAt = cursor.getLong(createdAtIndex);
                        final long updatedAt = cursor.getLong(updatedAtIndex);
                        final FavoriteScript script = new FavoriteScript(scriptId, scriptUserId, scriptSceneId, type, text, label, group, tags, usageCount, createdAt, updatedAt);
                        list.add(script);
                    }
                    return list;
                }
                finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object incrementUsage(final String id, final Continuation<? super Unit> continuation) {
        // Example: a row with usageCount 4 holds 5 after one call. updatedAt is left untouched, so
        // the list Flows emit again but keep the same order.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                final SupportSQLiteStatement statement = FavoriteScriptDao_Impl.this.__preparedStmtOfIncrementUsage.acquire();
                statement.bindString(1, id);
                try {
                    // The shared statement is bound before the transaction starts, and release in
                    // the outer finally frees it even if the update fails.
                    FavoriteScriptDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        FavoriteScriptDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    }
                    finally {
                        FavoriteScriptDao_Impl.this.__db.endTransaction();
                    }
                }
                finally {
                    FavoriteScriptDao_Impl.this.__preparedStmtOfIncrementUsage.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insertScript(final FavoriteScript favoriteScript, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The adapter binds and runs the INSERT OR REPLACE; if it throws,
                // setTransactionSuccessful is skipped and endTransaction leaves the table
                // unchanged.
                FavoriteScriptDao_Impl.this.__db.beginTransaction();
                try {
                    FavoriteScriptDao_Impl.this.__insertionAdapterOfFavoriteScript.insert(favoriteScript);
                    FavoriteScriptDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FavoriteScriptDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateScript(final FavoriteScript favoriteScript, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                FavoriteScriptDao_Impl.this.__db.beginTransaction();
                try {
                    // handle reports how many rows changed, but that count is dropped, so updating
                    // a script whose id is absent finishes quietly without inserting it.
                    FavoriteScriptDao_Impl.this.__updateAdapterOfFavoriteScript.handle(favoriteScript);
                    FavoriteScriptDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    FavoriteScriptDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
