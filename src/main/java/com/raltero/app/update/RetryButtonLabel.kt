/*
 * Supplies the localised retry label from R.string.action_retry as a singleton row-scoped slot for
 * a button.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

object RetryButtonLabel : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_retry)) }

    override fun invoke(scope: RowScope, callback: Composer, frame: Int) {
        // Forwards the scope, composer and flags unchanged to the stored composable lambda, which
        // is cast to the three-argument function type this object itself implements.
        @Suppress("UNCHECKED_CAST")
        (content as (RowScope, Composer, Int) -> Unit)(scope, callback, frame)
    }
}
