/*
 * RowScope content, the receiver type of a Material button's content slot. It shows the cancel
 * text from string resources, so it follows the current locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal val SessionRecordsScreenLambda34: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(
            R.string.action_cancel
        )
    )
}
