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
public interface FavoriteScriptDao {
    @Query("SELECT * FROM favorite_scripts WHERE userId = :userId ORDER BY updatedAt DESC")
    Flow<List<FavoriteScript>> getScriptsForUser(String userId);

    @Query("SELECT * FROM favorite_scripts WHERE userId = :userId AND sceneId = :sceneId ORDER BY updatedAt DESC")
    Flow<List<FavoriteScript>> getScriptsForScene(String userId, String sceneId);

    @Query("SELECT * FROM favorite_scripts WHERE id = :id")
    Object getScript(String id, Continuation<? super FavoriteScript> continuation);

    /**
     * onConflict 1 is REPLACE: inserting an id that already exists overwrites the whole row,
     * including usageCount and createdAt.
     */
    @Insert(onConflict = 1)
    Object insertScript(FavoriteScript favoriteScript, Continuation<? super Unit> continuation);

    @Update
    Object updateScript(FavoriteScript favoriteScript, Continuation<? super Unit> continuation);

    @Query("DELETE FROM favorite_scripts WHERE id = :id")
    Object deleteScript(String id, Continuation<? super Unit> continuation);

    /**
     * The add runs inside SQL, so no read-then-write race. An unknown id changes no row and raises
     * no error.
     */
    @Query("UPDATE favorite_scripts SET usageCount = usageCount + 1 WHERE id = :id")
    Object incrementUsage(String id, Continuation<? super Unit> continuation);
}
