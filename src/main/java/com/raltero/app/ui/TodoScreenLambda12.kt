/*
 * Row content that shows the save label from R.string.action_save, looked up through
 * stringResource so it follows the current locale.
 */
package com.raltero.app.ui

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.R

@Composable
internal fun RowScope.`TodoScreenLambda$lambda$12`() {
    Text(text = stringResource(R.string.action_save))
}
