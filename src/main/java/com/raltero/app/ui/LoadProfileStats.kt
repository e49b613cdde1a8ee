package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AppDatabase

suspend fun loadProfileStats(
    currentUid: String,
    db: AppDatabase,
    realSessionCount: MutableState<Int>,
    realTodoCount: MutableState<Int>,
    realCompletion: MutableState<Int>,
) {
    // An empty uid skips every query, and all three states keep their previous values.
    if (currentUid.isNotEmpty()) {
        runCatching {
            // 会话数（按当前用户 ID 统计已完成会话）
            realSessionCount.value = db.sessionDao().countCompletedSessionsForUser(currentUid)

            // 待办数 = pending + in_progress
            val pendingCount = db.todoDao().getTodosCountByStatus(currentUid,"pending")
            val inProgressCount = db.todoDao().getTodosCountByStatus(currentUid,"in_progress")
            realTodoCount.value = pendingCount + inProgressCount

            // 资料完善度 = 已填写项 / 总项
            val profile = db.userDao().getUser(currentUid)
            if (profile != null) {
                val fields = listOf(
                    profile.portraitProfession, profile.portraitSpecialties,
                    profile.portraitCommunicationStyle, profile.portraitSceneTags,
                    profile.portraitCareerGoal, profile.portraitSkillGaps,
                    profile.portraitSummary
                )
                // Fields that hold only whitespace count as unfilled.
                val filled = fields.count { it.isNotBlank() }
                if (fields.isNotEmpty()) {
                    // Integer division rounds down, so 5 of 7 filled gives 500 / 7 = 71.
                    realCompletion.value = (filled * 100 / fields.size)
                }
            }
        }.onFailure { Log.e("ProfileStats", "Failed to load profile stats", it) }
    }
}
