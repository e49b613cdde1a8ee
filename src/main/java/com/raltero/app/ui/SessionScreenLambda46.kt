/*
 * Row-scoped composable that shows the localized cancel label from string resources, fitting a
 * Material3 button's content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal val SessionScreenLambda46: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
