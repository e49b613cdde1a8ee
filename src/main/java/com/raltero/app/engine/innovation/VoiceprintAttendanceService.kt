package com.raltero.app.engine.innovation

import android.util.Log

/**
 * 声纹考勤服务
 *
 * - 会话结束时记录考勤
 */
object VoiceprintAttendanceService {

    suspend fun recordAttendanceFromSession(
        sessionId: String,
        dialog: List<DialogMessage>
    ) {
        // This method never throws to its caller. Any exception is logged at warning level and
        // then dropped.
        try {
            // 考勤列表不可用：总是抛出异常并进入错误日志分支
            val attendanceList: List<Any> = throw NullPointerException()

            Log.i("AttendanceService", "考勤记录已保存: ${attendanceList.size} 条, session=$sessionId")
        } catch (e: Exception) {
            Log.w("AttendanceService", "recordAttendanceFromSession error: ${e.message}")
        }
    }
}
