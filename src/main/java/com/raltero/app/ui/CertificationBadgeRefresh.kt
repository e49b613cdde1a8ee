/*
 * Recomputes the current user's certification badges. It loads their skill score records and the
 * enabled standards, then averages the score field that matches each standard's category. A badge
 * is written when that average and the record count meet the standard's thresholds. The badge
 * level is tiered by the average, and a badge that already exists keeps its id and issue time.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CertificationBadge
import com.raltero.app.engine.backend.BackendFactory
import java.util.UUID

/** 刷新认证勋章（重算所有标准） */
suspend fun refreshCertificationBadges(database: AppDatabase, orgState: State<OrgMembershipState>) {
    // 优先用后端客户端的用户 ID，没有时降级到本地 userId
    val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    val records = database.skillScoreRecordDao().getRecordsListForUser(uid)
    val standards = database.certificationStandardDao().getEnabledStandardsList()

    standards.forEach { std ->
        val scores = when (std.category) {
            "opening" -> records.map { it.opening }
            "discovery" -> records.map { it.discovery }
            "recommendation" -> records.map { it.recommendation }
            "objection" -> records.map { it.objection }
            "closing" -> records.map { it.closing }
            "overall" -> records.map { it.overallScore }
            else -> emptyList()
        }
        // With no records, or with a category not listed above, the average falls back to 0.0.
        val avgScore = if (scores.isNotEmpty()) scores.average() else 0.0
        // The count covers every record of the user, not only records scored in this category.
        val practiceCount = records.size

        if (avgScore >= std.passingScore && practiceCount >= std.minPracticeCount) {
            val existingBadge = database.certificationBadgeDao().getBadgeForCategory(uid, std.category)
            // Example: an average of 9.2 gives silver, 9.5 or more gives gold, and anything lower
            // gives bronze.
            val level = when {
                avgScore >= 9.5 -> "gold"
                avgScore >= 9.0 -> "silver"
                else -> "bronze"
            }
            // Taking the stored badge's id and issuedAt means the recomputed badge carries the
            // same identity and first issue time.
            val badge = CertificationBadge(
                id = existingBadge?.id ?: UUID.randomUUID().toString(),
                userId = uid,
                userName = "",
                orgId = orgState.value.orgId,
                category = std.category,
                categoryName = std.categoryName,
                score = avgScore,
                practiceCount = practiceCount,
                passingScore = std.passingScore,
                badgeLevel = level,
                issuedAt = existingBadge?.issuedAt ?: System.currentTimeMillis()
            )
            database.certificationBadgeDao().insertBadge(badge)
        }
    }
}
