/*
 * Schedules one "retry" review for a wrong answer, due one day later, unless that user already has
 * a pending plan for it.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncWrongAnswer
import java.util.UUID

/** 为错题建立次日的 retry 重测计划；已有待完成的计划时跳过 */
internal suspend fun SyncDetailViewModel.createReviewPlanCoroutine(wa: SyncWrongAnswer) {
    val existing = database.syncReviewPlanDao().getPendingByWrongAnswer(currentUserId(), wa.id)
    // This early return keeps each wrong answer to at most one pending plan.
    if (existing != null) return
    val now = System.currentTimeMillis()
    // reviewDate is now + 24 × 3,600,000 ms = 86,400,000 ms, which matches intervalDays 1.0;
    // stability is the third entry of initial_stabilities.
    val plan = SyncReviewPlan(
        id = UUID.randomUUID().toString(), userId = currentUserId(), wrongAnswerId = wa.id,
        knowledgePointId = wa.knowledgePointId, reviewDate = now + 24L * 3600_000L,
        reviewType = "retry", isCompleted = false, stability = SyncDetailViewModel.initial_stabilities[2],
        difficulty = 5.0f, retrievability = 1.0f, lastReviewAt = now,
        intervalDays = 1.0f, reviewGrade = 3, subjectCode = wa.subjectCode, createdAt = now
    )
    database.syncReviewPlanDao().insert(plan)
}
