/*
 * Room access to script cards: fetch one by id, or list all cards or one category by ascending
 * difficulty. It also inserts one or many with replace (strategy 1), deletes by id and counts
 * uses.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ScriptCardDao {
    @Query("SELECT * FROM script_cards WHERE id = :id")
    suspend fun getCard(id: String): ScriptCard?

    @Query("SELECT * FROM script_cards WHERE category = :category ORDER BY difficulty ASC")
    fun getCardsByCategory(category: String): Flow<List<ScriptCard>>

    @Query("SELECT * FROM script_cards ORDER BY category ASC, difficulty ASC")
    fun getAllCards(): Flow<List<ScriptCard>>

    @Insert(onConflict = 1)
    suspend fun insertCard(card: ScriptCard)

    @Insert(onConflict = 1)
    suspend fun insertCards(cards: List<ScriptCard>)

    @Query("DELETE FROM script_cards WHERE id = :id")
    suspend fun deleteCard(id: String)

    /**
     * The count rises in a single UPDATE, with no read of the card first; an id with no row
     * changes nothing.
     */
    @Query("UPDATE script_cards SET usageCount = usageCount + 1 WHERE id = :id")
    suspend fun incrementUsage(id: String)
}

