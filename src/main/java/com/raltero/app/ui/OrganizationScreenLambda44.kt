/*
 * RowScope composable that shows the cancel text resolved from R.string.action_cancel at
 * composition, following the locale; its content matches lambda_4 exactly.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_44: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(id = R.string.action_cancel))
}
