package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltero.app.ui.components.appSectionHeader

/**
 * Lays out the features as a two-column grid.
 */
@Composable
fun LazyItemScope.CoreFeaturesItem(coreFeatures: List<HomeFeature>) {
    appSectionHeader("核心功能")
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.verticalSpacing)
    ) {
        // Two features per row
        coreFeatures.chunked(2).forEach { pair ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.verticalSpacing)
            ) {
                pair.forEach { feature ->
                    Box(modifier = Modifier.weight(1f)) {
                        // Keying remember on the feature reuses the same action across
                        // recompositions and makes a new one only when the feature changes.
                        val onClick = remember(feature) { FeatureClickAction(feature) }
                        coreFeatureCard(feature = feature, onClick = onClick)
                    }
                }
                // With an odd count the last chunk holds one card. For example, 5 features give
                // rows of 2, 2 and 1. An empty weighted Box keeps that last card at half width.
                if (pair.size == 1) Box(Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
        }
    }
}
