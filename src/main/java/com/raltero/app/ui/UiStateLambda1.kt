/*
 * Row-scoped content showing the action_retry string resource, resolved through stringResource so
 * it follows the current locale.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

internal val UiStateLambda1: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_retry))
}
