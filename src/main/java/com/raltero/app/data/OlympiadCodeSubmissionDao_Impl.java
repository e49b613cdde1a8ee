/*
 * Stores and reads code-submission rows in the olympiad_code_submissions table through Room. A
 * single insertion adapter, built in the constructor, binds every field of a submission into an
 * insert-or-replace statement, and insert runs it inside a transaction as a suspend call.
 * getSubmissions binds a user id into a query and returns a Flow. That Flow re-reads the user's
 * rows, largest createdAt first, each time Room reports a change to the table.
 */
package com.raltero.app.data;

import android.database.Cursor;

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
public final class OlympiadCodeSubmissionDao_Impl implements OlympiadCodeSubmissionDao {
    private final RoomDatabase __db;
    
    // Built once per DAO and reused for every insert; bind fills its placeholders in the same
    // order as the column list in createQuery.
    private final EntityInsertionAdapter<OlympiadCodeSubmission> __insertionAdapterOfOlympiadCodeSubmission;
    
    public OlympiadCodeSubmissionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOlympiadCodeSubmission = new EntityInsertionAdapter<OlympiadCodeSubmission>(__db) {
            @Override
            public void bind(AppLogger statement, OlympiadCodeSubmission entity) {
                // Indexes 1 to 11 must match the column order in the INSERT text below, so adding
                // or moving a column means changing both together.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getUserId());
                statement.bindString(3, entity.getTopicId());
                statement.bindString(4, entity.getLanguage());
                statement.bindString(5, entity.getCode());
                statement.bindString(6, entity.getAiAnalysis());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the reader in
                // getSubmissions treats any nonzero value as true.
                statement.bindLong(7, (long) (entity.isCorrect() ? 1 : 0));
                statement.bindString(8, entity.getTimeComplexity());
                statement.bindString(9, entity.getSpaceComplexity());
                statement.bindString(10, entity.getAiSuggestions());
                statement.bindLong(11, entity.getCreatedAt());
            }
            
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key clashes with an existing one overwrite it
                // instead of failing, so saving the same submission twice leaves one row.
                return "INSERT OR REPLACE INTO `olympiad_code_submissions` (`id`,`userId`,`topicId`,`language`,`code`,`aiAnalysis`,`isCorrect`,`timeComplexity`,`spaceComplexity`,`aiSuggestions`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }
    
    // The empty list tells Room that this DAO needs no type converters, since every column is a
    // plain string, int or long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public Object insert(OlympiadCodeSubmission submission, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The order begin, mark-successful, end matters: if the insert throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOlympiadCodeSubmission.insert(submission);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
    
    @Override
    public Flow<List<OlympiadCodeSubmission>> getSubmissions(String userId) {
        // The count 1 is the number of ? placeholders, and the user id is bound before the flow is
        // built, so every re-run of the query filters on that same user.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM olympiad_code_submissions WHERE userId = ? ORDER BY createdAt DESC",
                1);
        _statement.bindString(1, userId);
        // Room runs call again whenever the listed table changes, so the statement is shared
        // across runs and released only in finalize rather than after each query.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"olympiad_code_submissions"},
                new Callable<List<OlympiadCodeSubmission>>() {
            @Override
            public List<OlympiadCodeSubmission> call() {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                ArrayList<OlympiadCodeSubmission> _result;
                try {
                    // Column positions are looked up by name once per run, and a missing column
                    // throws here instead of reading a wrong position.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    int _cursorIndexOfAiAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiAnalysis");
                    int _cursorIndexOfIsCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorrect");
                    int _cursorIndexOfTimeComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "timeComplexity");
                    int _cursorIndexOfSpaceComplexity = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceComplexity");
                    int _cursorIndexOfAiSuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestions");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    // If the user has no rows, the loop never runs and an empty list, not null, is
                    // emitted.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        String _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
                        String _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        String _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        String _tmpAiAnalysis = _cursor.getString(_cursorIndexOfAiAnalysis);
                        boolean _tmpIsCorrect = _cursor.getInt(_cursorIndexOfIsCorrect) != 0;
                        String _tmpTimeComplexity = _cursor.getString(_cursorIndexOfTimeComplexity);
                        String _tmpSpaceComplexity = _cursor.getString(_cursorIndexOfSpaceComplexity);
                        String _tmpAiSuggestions = _cursor.getString(_cursorIndexOfAiSuggestions);
                        long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.add(new OlympiadCodeSubmission(_tmpId, _tmpUserId, _tmpTopicId, _tmpLanguage, _tmpCode,
                                _tmpAiAnalysis, _tmpIsCorrect, _tmpTimeComplexity, _tmpSpaceComplexity,
                                _tmpAiSuggestions, _tmpCreatedAt));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a read
                    // throws.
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
}
