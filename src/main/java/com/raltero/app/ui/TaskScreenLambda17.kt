/*
 * Supplies the cancel label for a RowScope slot, typically a dismiss button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R
import kotlin.jvm.internal.Lambda

object TaskScreenLambda17 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The text comes from resources via stringResource, so it follows the device locale.
        Text(text = stringResource(id = R.string.action_cancel))
    }
}
