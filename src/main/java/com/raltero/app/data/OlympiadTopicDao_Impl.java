/*
 * Writes and reads study-topic rows in the olympiad_topics table through Room. insertAll sends a
 * whole list through one insertion adapter inside a single transaction, replacing rows whose key
 * already exists. All three reads share the same row-to-object mapping. getAllTopics and
 * getTopicsBySubject return Flows that re-query when the table changes, while
 * getTopicsBySubjectList is a one-shot suspend query that can be cancelled. The Flows keep their
 * prepared statement for as long as the callable lives, whereas the suspend read releases its
 * statement right after its single run.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import database.AppLogger;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OlympiadTopicDao_Impl implements OlympiadTopicDao {
    private final RoomDatabase __db;
    
    // Shared by every insertAll call; bind fills placeholders 1 to 10 in the same order as the
    // column list in createQuery.
    private final EntityInsertionAdapter<OlympiadTopic> __insertionAdapterOfOlympiadTopic;
    
    public OlympiadTopicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOlympiadTopic = new EntityInsertionAdapter<OlympiadTopic>(__db) {
            @Override
            public void bind(AppLogger statement, OlympiadTopic entity) {
                // Keep these indexes aligned with the INSERT column list; a mismatch would store
                // values under the wrong columns.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getSubject());
                statement.bindString(3, entity.getModule());
                statement.bindString(4, entity.getTopicName());
                statement.bindString(5, entity.getDescription());
                // difficulty and sortOrder are bound as integers and read back with getInt by the
                // query methods below.
                statement.bindLong(6, entity.getDifficulty());
                statement.bindString(7, entity.getGradeRange());
                statement.bindString(8, entity.getPrerequisites());
                statement.bindString(9, entity.getTextbookLink());
                statement.bindLong(10, entity.getSortOrder());
            }
            
            @Override
            public String createQuery() {
                // With OR REPLACE, re-inserting a topic whose key already exists overwrites that
                // row, so seeding the same list twice leaves one row per key instead of throwing.
                return "INSERT OR REPLACE INTO `olympiad_topics` (`id`,`subject`,`module`,`topicName`,`description`,`difficulty`,`gradeRange`,`prerequisites`,`textbookLink`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }
    
    // No type converters are needed, because each column maps directly to a string or an int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public Object insertAll(List<OlympiadTopic> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // One transaction wraps the whole list: if any row throws,
                // setTransactionSuccessful is never reached and endTransaction rolls back every
                // row inserted so far, so a failed batch leaves no partial rows. An empty list
                // commits with no change.
                __db.beginTransaction();
                try {
                    // The adapter binds and runs its statement once for each element of the list,
                    // in list order.
                    __insertionAdapterOfOlympiadTopic.insert(list);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
    
    @Override
    public Flow<List<OlympiadTopic>> getAllTopics() {
        // The query takes no arguments, so the count is 0. Sorting by subject and then sortOrder
        // groups topics by subject; for example, rows (math, 2), (cs, 5), (math, 1) come out as
        // (cs, 5), (math, 1), (math, 2).
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM olympiad_topics ORDER BY subject, sortOrder",
                0);
        // Naming olympiad_topics as the observed table makes Room run call again after any write
        // to that table, including insertAll above, and emit the fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"olympiad_topics"},
                new Callable<List<OlympiadTopic>>() {
            @Override
            public List<OlympiadTopic> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                ArrayList<OlympiadTopic> _result;
                try {
                    // Indexes are resolved by name once per run; a schema that lacks one of these
                    // columns throws here rather than reading a wrong position.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
                    int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                    int _cursorIndexOfGradeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeRange");
                    int _cursorIndexOfPrerequisites = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisites");
                    int _cursorIndexOfTextbookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "textbookLink");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    // The cursor's row count sets the list's initial size; with no rows the result
                    // is an empty list, not null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        String _tmpModule = _cursor.getString(_cursorIndexOfModule);
                        String _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                        String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        int _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                        String _tmpGradeRange = _cursor.getString(_cursorIndexOfGradeRange);
                        String _tmpPrerequisites = _cursor.getString(_cursorIndexOfPrerequisites);
                        String _tmpTextbookLink = _cursor.getString(_cursorIndexOfTextbookLink);
                        int _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        _result.add(new OlympiadTopic(_tmpId, _tmpSubject, _tmpModule, _tmpTopicName, _tmpDescription,
                                _tmpDifficulty, _tmpGradeRange, _tmpPrerequisites, _tmpTextbookLink, _tmpSortOrder));
                    }
                } finally {
                    // Only the cursor is closed here, not the statement, because the flow may run
                    // this callable again.
                    _cursor.close();
                }
                return _result;
            }
            
            @Override
            public void finalize() {
                // Releasing in finalize hands the statement back only when the callable itself is
                // garbage-collected, after the flow is no longer in use.
                _statement.release();
            }
        });
    }
    
    @Override
    public Flow<List<OlympiadTopic>> getTopicsBySubject(String subject) {
        // Ordering by sortOrder alone is enough, since every row shares the one subject filtered
        // on.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM olympiad_topics WHERE subject = ? ORDER BY sortOrder",
                1);
        // The subject is bound once here; every re-run of the flow filters on that same value, so
        // a different subject needs a new call.
        _statement.bindString(1, subject);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"olympiad_topics"},
                new Callable<List<OlympiadTopic>>() {
            @Override
            public List<OlympiadTopic> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                ArrayList<OlympiadTopic> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
                    int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                    int _cursorIndexOfGradeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeRange");
                    int _cursorIndexOfPrerequisites = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisites");
                    int _cursorIndexOfTextbookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "textbookLink");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        String _tmpModule = _cursor.getString(_cursorIndexOfModule);
                        String _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                        String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        int _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                        String _tmpGradeRange = _cursor.getString(_cursorIndexOfGradeRange);
                        String _tmpPrerequisites = _cursor.getString(_cursorIndexOfPrerequisites);
                        String _tmpTextbookLink = _cursor.getString(_cursorIndexOfTextbookLink);
                        int _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        _result.add(new OlympiadTopic(_tmpId, _tmpSubject, _tmpModule, _tmpTopicName, _tmpDescription,
                                _tmpDifficulty, _tmpGradeRange, _tmpPrerequisites, _tmpTextbookLink, _tmpSortOrder));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
    
    @Override
    public Object getTopicsBySubjectList(String subject, Continuation<? super List<OlympiadTopic>> $completion) {
        // Same SQL as getTopicsBySubject, but it runs once and the result comes back through the
        // continuation instead of a flow.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM olympiad_topics WHERE subject = ? ORDER BY sortOrder",
                1);
        _statement.bindString(1, subject);
        // The signal goes to both execute and the query, so cancelling the calling coroutine can
        // interrupt a query that is still running.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // inTransaction is false because a single read needs no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OlympiadTopic>>() {
            @Override
            public List<OlympiadTopic> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                ArrayList<OlympiadTopic> _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
                    int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                    int _cursorIndexOfGradeRange = CursorUtil.getColumnIndexOrThrow(_cursor, "gradeRange");
                    int _cursorIndexOfPrerequisites = CursorUtil.getColumnIndexOrThrow(_cursor, "prerequisites");
                    int _cursorIndexOfTextbookLink = CursorUtil.getColumnIndexOrThrow(_cursor, "textbookLink");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        String _tmpModule = _cursor.getString(_cursorIndexOfModule);
                        String _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                        String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        int _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
                        String _tmpGradeRange = _cursor.getString(_cursorIndexOfGradeRange);
                        String _tmpPrerequisites = _cursor.getString(_cursorIndexOfPrerequisites);
                        String _tmpTextbookLink = _cursor.getString(_cursorIndexOfTextbookLink);
                        int _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        _result.add(new OlympiadTopic(_tmpId, _tmpSubject, _tmpModule, _tmpTopicName, _tmpDescription,
                                _tmpDifficulty, _tmpGradeRange, _tmpPrerequisites, _tmpTextbookLink, _tmpSortOrder));
                    }
                } finally {
                    _cursor.close();
                    // Unlike the flow readers, this method releases the statement right after its
                    // single run, in the same finally block as the cursor, so the statement is
                    // freed even when the mapping throws.
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }
}
