/*
 * Shows the cancel label looked up from string resources; the RowScope receiver limits calls to
 * Row content, such as a button's.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

object CertificationScreenLambda9 {
@Composable
operator fun RowScope.invoke() = Text(stringResource(R.string.action_cancel))

}
