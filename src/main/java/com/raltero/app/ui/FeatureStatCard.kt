package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.billing.FeatureModelTypes
import com.raltero.app.viewmodel.FeatureStat

/** A feature's display name from the billing feature names; an unnamed feature shows its id. */
fun featureLabel(feature: String): String = FeatureModelTypes.featureNames[feature] as? String ?: feature

/** One row of the usage summary's feature statistics: FeatureStatCardContent in a card. */
@Composable
fun FeatureStatCard(stat: FeatureStat) {
    Card(Modifier.fillMaxWidth()) { FeatureStatCardContent(stat).invoke(this) }
}
