/*
 * Builds the review screen's top bar by passing the shared reviewPlanLambda1 and a
 * NavigationIconContent wrapping onBack to t_2.e.
 */
package com.raltero.app.ui

import androidx.compose.material3.t_2
import androidx.compose.runtime.Composer

class ReviewPlanTopBarContent(
    private val onBack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        t_2.e(
            ReviewPlanLambdas.reviewPlanLambda1,
            null,
            NavigationIconContent(onBack),
            null,
            null,
            null,
            composer,
            390,
            122
        )
    }
}
