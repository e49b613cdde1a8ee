/*
 * Supplies the confirm label for a slot that receives a RowScope, such as a Material button's
 * content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltero.app.R
import kotlin.jvm.internal.Lambda

object TaskScreenLambda1 : Lambda<Unit>(3), @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // The label is looked up through stringResource, so it follows the device locale rather
        // than a fixed string.
        Text(text = stringResource(id = R.string.action_confirm))
    }
}
