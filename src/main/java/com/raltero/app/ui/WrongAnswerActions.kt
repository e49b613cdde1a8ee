/*
 * Top-bar action slot: an icon button that runs onNavigateToReview, followed in the same row by a
 * count badge whenever dueReviewCount is positive.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun RowScope.WrongAnswerActions(onNavigateToReview: () -> Unit, dueReviewCount: State<Int>) {
        IconButton(
                    onClick = onNavigateToReview,
                    content = { ComposableSingletonsWrongAnswerScreenKtLambda3_1() }
                )
            // Show the badge only while reviews are due
            if (dueReviewCount.value > 0) {
                // The badge is a row sibling after the button, so with 0 due reviews the row holds
                // only the button.
                Badge {
                    WrongAnswerBadgeCount(dueReviewCount)
                }
            }
}
