package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.camera.core.e_2

/**
 * Passes the action_cancel resource id to e_2.h instead of using a literal label.
 */
@Composable
internal fun RowScope.FavoriteScriptScreenLambda9() {
    Text(
        text = e_2.h(com.raltero.app.R.string.action_cancel)
    )
}
