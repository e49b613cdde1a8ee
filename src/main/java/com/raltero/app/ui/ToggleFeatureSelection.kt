/*
 * Click callback that flips a feature's selection in the shared list: when selected, every entry
 * with its id is removed, otherwise a new id/name map is appended.
 */
package com.raltero.app.ui

internal class ToggleFeatureSelection(
    private val isSelected: Boolean,
    private val featuresList: androidx.compose.runtime.snapshots.SnapshotStateList<Map<String, Any>>,
    private val feature: com.raltero.app.ui.PlanFeature
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // isSelected is fixed when the callback is built and is not re-read from the list at click
        // time.
        if (isSelected) {
            featuresList.removeAll { f -> f["id"] == feature.id }
        } else {
            featuresList.add(
                mapOf(
                    "id" to feature.id,
                    "name" to feature.name
                )
            )
        }
    }
}
