/*
 * Row-scoped content lambda that shows the back action label. Unlike the other labels, it reads
 * its text from string resources, so the text follows the current locale.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

val AdminConfigLambda2: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.action_back))
}
