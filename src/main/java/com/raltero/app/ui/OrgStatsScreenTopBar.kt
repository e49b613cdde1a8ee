/*
 * Builds the org stats top bar: a TopAppBar on the primary container color, with a shared title
 * lambda and a back button wired to onBack.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2

internal class OrgStatsScreenTopBar(private val onBack: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        TopAppBar(
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            title = OrgStatsScreenLambdas.topBarTitle,
            navigationIcon = l_2.v(composer, 1693485970, OrgStatsScreenNavIcon(onBack))
        )
    }
}
