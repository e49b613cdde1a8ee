package com.raltero.app.data

import androidx.room.Dao
import androidx.room.Query

@Dao
interface VoiceprintAttendanceDao {
    /** date is the yyyy-MM-dd text stored in the date column. */
    @Query("SELECT * FROM voiceprint_attendance WHERE userId = :userId AND date = :date ORDER BY checkInTime ASC")
    suspend fun getAttendanceByDate(userId: String, date: String): List<VoiceprintAttendance>

    /** Both ends inclusive; yyyy-MM-dd text compares in date order. */
    @Query("SELECT * FROM voiceprint_attendance WHERE userId = :userId AND date >= :startDate AND date <= :endDate ORDER BY date ASC, checkInTime ASC")
    suspend fun getAttendanceByDateRange(userId: String, startDate: String, endDate: String): List<VoiceprintAttendance>

    @Query("SELECT DISTINCT speakerName FROM voiceprint_attendance WHERE userId = :userId ORDER BY speakerName ASC")
    suspend fun getDistinctSpeakers(userId: String): List<String>
}
