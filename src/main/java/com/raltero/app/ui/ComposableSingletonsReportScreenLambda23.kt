/*
 * Resolves the localized cancel string through stringResource and shows it as Text inside a
 * RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

@Composable
internal fun RowScope.ComposableSingletonsReportScreenLambda23() {
    Text(stringResource(R.string.action_cancel))
}
