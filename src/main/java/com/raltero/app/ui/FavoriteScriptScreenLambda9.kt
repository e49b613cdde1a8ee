package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Reads the action_cancel string resource instead of using a literal label.
 */
@Composable
internal fun RowScope.FavoriteScriptScreenLambda9() {
    Text(
        text = stringResource(com.raltero.app.R.string.action_cancel)
    )
}
