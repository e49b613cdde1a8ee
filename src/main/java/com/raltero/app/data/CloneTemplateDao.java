package com.raltero.app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface CloneTemplateDao {

    /**
     * Deleting an id that does not exist changes nothing.
     */
    @Query("DELETE FROM clone_templates WHERE id = :id")
    Object deleteTemplate(String id, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM clone_templates ORDER BY createdAt DESC")
    Flow<List<CloneTemplate>> getAllTemplates();

    @Query("SELECT * FROM clone_templates WHERE id = :id")
    Object getTemplate(String id, Continuation<? super CloneTemplate> continuation);

    @Query("SELECT * FROM clone_templates WHERE category = :category ORDER BY createdAt DESC")
    Flow<List<CloneTemplate>> getTemplatesByCategory(String category);

    @Query("SELECT * FROM clone_templates WHERE sourceUserId = :userId ORDER BY createdAt DESC")
    Flow<List<CloneTemplate>> getTemplatesForUser(String userId);

    /**
     * onConflict 1 is REPLACE, so inserting an existing template overwrites it.
     */
    @Insert(onConflict = 1)
    Object insertTemplate(CloneTemplate cloneTemplate, Continuation<? super Unit> continuation);

    /**
     * Status and count are always written together. An unknown id updates no row and raises no
     * error.
     */
    @Query("UPDATE clone_templates SET distributeStatus = :status, distributeCount = :count WHERE id = :id")
    Object updateDistributeStatus(String id, String status, int count, Continuation<? super Unit> continuation);
}
