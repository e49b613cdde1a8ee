/*
 * Shows the retry label inside a row, read through stringResource so it follows the device locale,
 * unlike the literal texts in this package.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal object OlympiadTopicDetailLambda4 {
    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(R.string.action_retry))
    }
}
