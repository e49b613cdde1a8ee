/*
 * Draws a text button labelled by SessionScreenLambdas.memberButtonLabel. Its click handler,
 * SessionScreenLambda18Nav, clears the speaker state and then runs the member navigation callback.
 * A new handler instance is built on each composition.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreenLambda18(
    private val viewModel: SessionViewModel,
    private val onNavigateToMember: () -> Unit,
): @Composable ((Composer, Int) -> Unit) {
    @Composable
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        TextButton(
            onClick = SessionScreenLambda18Nav(viewModel, onNavigateToMember),
            content = SessionScreenLambdas.memberButtonLabel,
        )
    }
}
