/*
 * Back-navigation icon button: a tap calls the supplied onBack callback, and PsychHelpLambda2
 * supplies the button's content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class PsychHelpScreenNavIcon(private val onBack: () -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack, content = { PsychHelpLambda2.invoke() })
    }
}
