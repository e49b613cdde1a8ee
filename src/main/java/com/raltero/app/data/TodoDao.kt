package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TodoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTodo(todo: Todo)

    @Update
    suspend fun updateTodo(todo: Todo)

    @Query("DELETE FROM todos WHERE id = :id")
    suspend fun deleteTodo(id: String)

    @Query("SELECT * FROM todos WHERE sessionId = :sessionId ORDER BY createdAt ASC")
    suspend fun getTodosForSession(sessionId: String): List<Todo>

    @Query("SELECT * FROM todos WHERE userId = :userId ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getTodosForUserPaged(userId: String, limit: Int, offset: Int): List<Todo>

    /**
     * status must match the stored text exactly. getTodosCountByStatus gives the total for paging.
     */
    @Query("SELECT * FROM todos WHERE userId = :userId AND status = :status ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    suspend fun getTodosByStatusPaged(userId: String, status: String, limit: Int, offset: Int): List<Todo>

    @Query("SELECT COUNT(*) FROM todos WHERE userId = :userId")
    suspend fun getTodosCountForUser(userId: String): Int

    @Query("SELECT COUNT(*) FROM todos WHERE userId = :userId AND status = :status")
    suspend fun getTodosCountByStatus(userId: String, status: String): Int

    /**
     * When updatedAt is omitted, it defaults to the time of the call.
     */
    @Query("UPDATE todos SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: String, updatedAt: Long = System.currentTimeMillis())

    /**
     * Sets status to the text 'completed' and stamps completedAt and updatedAt with the same time.
     */
    @Query("UPDATE todos SET status = 'completed', completedAt = :completedAt, updatedAt = :completedAt WHERE id = :id")
    suspend fun markCompleted(id: String, completedAt: Long = System.currentTimeMillis())

    /**
     * The check-in time also becomes updatedAt, and it defaults to the time of the call.
     */
    @Query("UPDATE todos SET checkInLatitude = :lat, checkInLongitude = :lng, checkInAddress = :address, checkInPhotoPath = :photoPath, checkInTime = :checkInTime, updatedAt = :checkInTime WHERE id = :id")
    suspend fun updateCheckIn(id: String, lat: Double, lng: Double, address: String, photoPath: String, checkInTime: Long = System.currentTimeMillis())
}
