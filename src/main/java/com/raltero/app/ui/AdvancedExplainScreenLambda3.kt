/*
 * Holds row-scoped content showing the retry text, which comes from the action_retry string
 * resource for the current locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal object AdvancedExplainScreenLambda3 {
    val lambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry)) }
}
