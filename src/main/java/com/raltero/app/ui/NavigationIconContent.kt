/*
 * Renders the back button: an IconButton that calls onBack and receives the shared
 * reviewPlanLambda2 as its content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

class NavigationIconContent(
    private val onBack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        IconButton(onBack, null, false, null, null, ReviewPlanLambdas.reviewPlanLambda2, composer, 196608, 30)
    }
}
