/*
 * Loads the stored memories for a batch of word ids in one Room query.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface WordMemoryDao {
    @Query("SELECT * FROM word_memories WHERE wordId IN (:wordIds)")
    suspend fun getMemories(wordIds: List<String>): List<WordMemory>
}
