/*
 * Room access to the documents of a knowledge base: a newest-first Flow per kbId, lookup and
 * delete by id, and a replacing insert.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface KnowledgeDocDao {
    @Query("SELECT * FROM knowledge_docs WHERE kbId = :kbId ORDER BY createdAt DESC")
    fun getDocsForBase(kbId: String): Flow<List<KnowledgeDoc>>

    @Query("SELECT * FROM knowledge_docs WHERE id = :id")
    suspend fun getDoc(id: String): KnowledgeDoc?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDoc(doc: KnowledgeDoc)

    /**
     * An id with no row leaves the table unchanged.
     */
    @Query("DELETE FROM knowledge_docs WHERE id = :id")
    suspend fun deleteDoc(id: String)
}
