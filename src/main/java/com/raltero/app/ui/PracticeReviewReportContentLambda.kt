/*
 * Captures the review JSON, session address, report type label and scene id in a lambda that
 * renders PracticeReviewReportContent.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

fun practiceReviewReportContentLambda(
    reviewJson: String,
    sessionLocationAddress: String,
    reportTypeLabel: String,
    sceneId: String
): @Composable () -> Unit = {
    PracticeReviewReportContent(reviewJson, sessionLocationAddress, reportTypeLabel, sceneId)
}
