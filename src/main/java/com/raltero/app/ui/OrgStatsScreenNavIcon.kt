package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Back button shown as the top bar's navigation icon.
internal class OrgStatsScreenNavIcon(private val onBack: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        // Taps go straight to onBack. The button content is a shared lambda, so only onBack
        // differs per instance.
        IconButton(onBack, content = OrgStatsScreenLambdas.backButtonContent)
    }
}
