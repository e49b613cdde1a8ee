/*
 * Adds the learning section to a lazy list: a spacer, a section header, then a feature grid. The
 * entry keyed psychHelp is left out when the admin config turns that section off.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.ui.components.appSectionHeader

@Composable
fun LazyItemScope.LearningFeaturesItem(learningFeatures: List<HomeFeature>) {
    Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
    appSectionHeader("学习成长")
    // Because remember has no keys, the flag is read once and then cached, so a config change only
    // shows after this item leaves and re-enters composition.
    val enabled = remember { AdminConfigManager.getBool("psychological", "enabled", true) }
    // Hide the psychological help entry when it is disabled in the admin config
    val features = if (enabled) learningFeatures else learningFeatures.filter { it.key != "psychHelp" }
    featureGridRow(features = features)
}
