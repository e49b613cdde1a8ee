/*
 * Shows the cancel label from R.string.action_cancel, read at composition so it follows the active
 * locale rather than a fixed string; needs RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

@Composable internal fun RowScope.OrganizationScreenLambda36() { Text(stringResource(R.string.action_cancel)) }
