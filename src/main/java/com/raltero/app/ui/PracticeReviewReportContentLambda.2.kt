package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Arguments are captured now, and the content renders when invoked later.
 */
fun PracticeReviewReportContentLambda(
    reviewJson: String,
    sessionLocationAddress: String,
    reportTypeLabel: String,
    sceneId: String,
): @Composable () -> Unit = {
    PracticeReviewReportContent(reviewJson, sessionLocationAddress, reportTypeLabel, sceneId)
}
