/*
 * Row-scoped composable whose cancel label is read from R.string.action_cancel on each
 * composition, so it matches the current locale's resources.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

internal object ReportScreenLambda14 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.action_cancel))
    }
}
