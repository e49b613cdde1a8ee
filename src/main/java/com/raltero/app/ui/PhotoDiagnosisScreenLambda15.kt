/*
 * Row-scoped content that shows the localized cancel label, read from the action_cancel string
 * resource during composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda15: @Composable RowScope.() -> Unit = {
    Text(androidx.compose.ui.res.stringResource(com.raltero.app.R.string.action_cancel))
}
