/*
 * Switch callback that keeps the selected-features list in step with a feature's switch: turning
 * it on appends an id/name map, turning it off drops entries by id.
 */
package com.raltero.app.ui

internal class FeatureSwitchChanged(
    private val featuresList: androidx.compose.runtime.snapshots.SnapshotStateList<Map<String, Any>>,
    private val feature: com.raltero.app.ui.PlanFeature
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        if (checked) {
            featuresList.add(
                mapOf(
                    "id" to feature.id,
                    "name" to feature.name
                )
            )
        } else {
            // Removes every map whose id matches, so any duplicates go at once.
            featuresList.removeAll { f -> f["id"] == feature.id }
        }
    }
}
