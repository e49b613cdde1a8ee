/*
 * Removes the map at an index fixed at creation; it must still be in range when invoked.
 */
package com.raltero.app.ui

internal class RemoveFeatureAt(
    private val featuresList: androidx.compose.runtime.snapshots.SnapshotStateList<Map<String, Any>>,
    private val index: Int
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        featuresList.removeAt(index)
    }
}
