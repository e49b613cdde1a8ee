/*
 * Reads the current user's voiceprint attendance records by date, by date range and by distinct
 * speaker through the app database's attendance DAO. Each query method casts the application
 * context, resolves the user id with getCurrentUserId and passes it with the caller's strings to
 * the DAO. Any exception is logged as a warning and turned into an empty list, so a failure looks
 * the same as having no records.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.VoiceprintAttendance
import com.raltero.app.engine.backend.BackendFactory
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 声纹考勤服务：
 * 查询当前用户的考勤记录与说话人
 *
 * - 会话结束时记录考勤
 */
object VoiceprintAttendanceService {

    fun getCurrentUserId(): String {
        // The backend API client's id is used whenever the backend and client are non-null;
        // CloudService.userId is consulted only when that chain yields null.
        val user = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // Both empty and null become "local_user". For example, backend id "" with CloudService id
        // "u1" gives "local_user", because the fallback above triggers only on null, not on an
        // empty string.
        return user?.ifEmpty { "local_user" } ?: "local_user"
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    suspend fun getAttendanceByDate(date: String, application: android.app.Application): List<VoiceprintAttendance> {
        return try {
            // If the application context is not RalteRoApp, the cast throws and the caller gets
            // an empty list.
            val app = application.applicationContext as com.raltero.app.RalteRoApp
            // The user id is resolved on every call, so a change of signed-in user applies to the
            // next query.
            app.database.voiceprintAttendanceDao().getAttendanceByDate(getCurrentUserId(), date)
        } catch (e: Exception) {
            Log.w("AttendanceService", "getAttendanceByDate error: ${e.message}")
            emptyList()
        }
    }

    suspend fun getAttendanceByDateRange(application: android.app.Application, startDate: String, endDate: String): List<VoiceprintAttendance> {
        return try {
            val app = application.applicationContext as com.raltero.app.RalteRoApp
            // The start and end dates are passed to the DAO unchanged as strings.
            app.database.voiceprintAttendanceDao().getAttendanceByDateRange(getCurrentUserId(), startDate, endDate)
        } catch (e: Exception) {
            Log.w("AttendanceService", "getAttendanceByDateRange error: ${e.message}")
            emptyList()
        }
    }

    suspend fun getDistinctSpeakers(application: android.app.Application): List<String> {
        return try {
            val app = application.applicationContext as com.raltero.app.RalteRoApp
            // Speakers are limited to the current user's records.
            app.database.voiceprintAttendanceDao().getDistinctSpeakers(getCurrentUserId())
        } catch (e: Exception) {
            Log.w("AttendanceService", "getDistinctSpeakers error: ${e.message}")
            emptyList()
        }
    }

    suspend fun recordAttendanceFromSession(
        sessionId: String,
        dialog: List<DialogMessage>
    ) {
        try {
            // 考勤列表不可用：总是抛出异常并进入错误日志分支
            val attendanceList: List<Any> = throw NullPointerException()

            Log.i("AttendanceService", "考勤记录已保存: ${attendanceList.size} 条, session=$sessionId")
        } catch (e: Exception) {
            Log.w("AttendanceService", "recordAttendanceFromSession error: ${e.message}")
        }
    }
}
