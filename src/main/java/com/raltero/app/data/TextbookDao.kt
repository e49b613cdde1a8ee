/*
 * Streams one grade's textbooks as a Flow, ordered by semester and then by id.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TextbookDao {
    @Query("SELECT * FROM textbooks WHERE grade = :grade ORDER BY semester ASC, id ASC")
    fun getTextbooksByGrade(grade: Int): Flow<List<Textbook>>
}
