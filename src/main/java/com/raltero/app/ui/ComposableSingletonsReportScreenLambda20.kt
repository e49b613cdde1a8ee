/*
 * Shows the cancel label from the app's string resources inside a RowScope, so the label follows
 * the device locale.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda20() {
    Text(stringResource(R.string.action_cancel))
}
