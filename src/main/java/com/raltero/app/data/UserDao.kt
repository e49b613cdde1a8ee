/*
 * Stores, edits and deletes users, and looks them up by id, wechatOpenid or phone. Each lookup
 * returns null when no row matches.
 */
package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {
    /**
     * REPLACE overwrites a stored user with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    /**
     * Matches by primary key, so a user that was never inserted is not created.
     */
    @Update
    suspend fun updateUser(user: User)

    @Query("DELETE FROM users WHERE id = :id")
    suspend fun deleteUser(id: String)

    @Query("SELECT * FROM users WHERE id = :id")
    suspend fun getUser(id: String): User?

    @Query("SELECT * FROM users WHERE wechatOpenid = :openid")
    suspend fun getUserByOpenid(openid: String): User?

    @Query("SELECT * FROM users WHERE phone = :phone")
    suspend fun getUserByPhone(phone: String): User?
}
