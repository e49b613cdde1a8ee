/*
 * Adapts a FeatureStat into a no-argument composable that draws FeatureStatCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.FeatureStat

class FeatureStatCardLambda(private val stat: FeatureStat) : @Composable () -> Unit {

    @Composable
    override fun invoke() = FeatureStatCard(stat)
}
