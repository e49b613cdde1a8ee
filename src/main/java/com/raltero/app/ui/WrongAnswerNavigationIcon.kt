package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun WrongAnswerNavigationIcon(onBack: () -> Unit) {
        // Back button whose icon content is ComposableSingletonsWrongAnswerScreenKtLambda2_1; a tap calls onBack.
        IconButton(
                    onClick = onBack,
                    content = { ComposableSingletonsWrongAnswerScreenKtLambda2_1() }
                )
}
