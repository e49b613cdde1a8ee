/*
 * Row-scoped composable content that shows the submit label, read from string resources so it
 * follows the device locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal val CustomerServiceScreenLambda10: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_submit))
}
