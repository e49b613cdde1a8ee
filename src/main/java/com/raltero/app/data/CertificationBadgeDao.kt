/*
 * Room access to certification badges per user: an observed newest-first list, a one-shot lookup
 * of the latest badge in one category, and a replacing insert.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CertificationBadgeDao {
    @Query("SELECT * FROM certification_badges WHERE userId = :userId ORDER BY issuedAt DESC")
    fun getBadgesForUser(userId: String): Flow<List<CertificationBadge>>

    /**
     * With issuedAt DESC and LIMIT 1, only the latest badge of that category comes back, or null
     * when the user has none there.
     */
    @Query("SELECT * FROM certification_badges WHERE userId = :userId AND category = :category ORDER BY issuedAt DESC LIMIT 1")
    suspend fun getBadgeForCategory(userId: String, category: String): CertificationBadge?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBadge(badge: CertificationBadge)
}
