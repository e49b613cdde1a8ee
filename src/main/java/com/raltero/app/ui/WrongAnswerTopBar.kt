/*
 * Builds the screen's top app bar from a fixed title, a back button wired to onBack, and the
 * review action with its due-count badge.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * TopAppBar is marked experimental in Material3, so the opt-in is needed to compile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WrongAnswerTopBar(onBack: () -> Unit, onNavigateToReview: () -> Unit, dueReviewCount: State<Int>) {
        TopAppBar(
                title = { ComposableSingletonsWrongAnswerScreenKtLambda1_1() },
                navigationIcon = { WrongAnswerNavigationIcon(onBack) },
                actions = { WrongAnswerActions(onNavigateToReview, dueReviewCount) }
            )
}
