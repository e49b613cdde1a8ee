/*
 * Row-scoped composable whose confirm label is read from R.string.action_confirm through
 * stringResource during composition, so the text follows the app's localized resources.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

internal object ReportScreenLambda1 {
    val content: @Composable RowScope.() -> Unit = {
        val label: String = stringResource(R.string.action_confirm)
        Text(text = label)
    }
}
