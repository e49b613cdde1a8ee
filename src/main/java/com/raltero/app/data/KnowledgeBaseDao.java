package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface KnowledgeBaseDao {
    /**
     * The newest updated entries come first. The Flow emits again after changes to
     * knowledge_bases.
     */
    @Query("SELECT * FROM knowledge_bases WHERE orgId = :orgId ORDER BY updatedAt DESC")
    Flow<List<KbEntity>> getBasesForOrg(String orgId);

    @Query("SELECT * FROM knowledge_bases WHERE id = :id")
    Object getBase(String id, Continuation<? super KbEntity> continuation);

    /**
     * onConflict 1 is REPLACE: an existing id is overwritten as a whole row.
     */
    @Insert(onConflict = 1)
    Object insertBase(KbEntity kbEntity, Continuation<? super Unit> continuation);

    @Update
    Object updateBase(KbEntity kbEntity, Continuation<? super Unit> continuation);

    @Query("DELETE FROM knowledge_bases WHERE id = :id")
    Object deleteBase(String id, Continuation<? super Unit> continuation);
}
