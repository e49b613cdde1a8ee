/*
 * Draws a text button labelled by SessionScreenLambdas.dismissButtonLabel. Its click, through
 * SessionScreenLambda19Clear, only clears the view model's speaker state and does not navigate.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreenLambda19(
    private val viewModel: SessionViewModel,
): @Composable ((Composer, Int) -> Unit) {
    @Composable
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        TextButton(
            onClick = SessionScreenLambda19Clear(viewModel),
            content = SessionScreenLambdas.dismissButtonLabel,
        )
    }
}
