/*
 * RowScope composable that shows the cancel text from R.string.action_cancel, resolved at
 * composition so it follows the app's locale; lambda_44 renders the same content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_4: @Composable RowScope.() -> Unit = {
  Text(text = stringResource(id = R.string.action_cancel))
}
