/*
 * Row-scoped composable showing the localized cancel label from string resources; its body is
 * identical to SessionScreenLambda46's body.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

internal val SessionScreenLambda54: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }
