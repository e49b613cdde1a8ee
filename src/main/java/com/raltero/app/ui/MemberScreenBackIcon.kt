/*
 * Icon button that runs onBack on click and shows MemberScreenLambda2 as content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun MemberScreenBackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = MemberScreenLambda2)
}
