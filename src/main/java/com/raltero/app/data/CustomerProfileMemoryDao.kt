/*
 * Room access to one stored customer profile per user and company key, read once or written with
 * replace.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CustomerProfileMemoryDao {
    /**
     * The SQL column is company_key; LIMIT 1 yields at most one row, else null.
     */
    @Query("SELECT * FROM customer_profile_memory WHERE userId = :userId AND company_key = :companyKey LIMIT 1")
    suspend fun getByUserAndCompany(userId: String, companyKey: String): CustomerProfileMemory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(memory: CustomerProfileMemory)
}
