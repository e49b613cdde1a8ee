/*
 * Loads review plans due for the current user and derives today's counters from them, resetting
 * completed to zero.
 */
package com.raltero.app.viewmodel

// ============ Loading Functions ============

suspend fun SyncDetailViewModel.loadTodayReviews() {
    // The cutoff is the current instant.
    val todayStart = System.currentTimeMillis()
    val reviews = database.syncReviewPlanDao().getDuePlans(currentUserId(), todayStart)
    todayReviews.value = reviews
    todayCount.value = reviews.size
    todayCompleted.value = 0
    hasNoneDue.value = reviews.isEmpty()

    // 其余统计项使用默认值
    reviewStats.value = ReviewStats(total = reviews.size)
}
