/*
 * Shows the confirm label from string resources, so it follows the device locale, unlike the
 * hard-coded labels in the other lambdas.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

object CertificationScreenLambda8 {
@Composable
operator fun RowScope.invoke() = Text(stringResource(R.string.action_confirm))

}
