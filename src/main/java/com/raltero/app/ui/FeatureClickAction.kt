/*
 * Wraps a HomeFeature as a no-argument function that calls its onClick.
 */
package com.raltero.app.ui

class FeatureClickAction(
    private val feature: HomeFeature
) : () -> Unit {
    override operator fun invoke() {
        feature.onClick()
    }
}
