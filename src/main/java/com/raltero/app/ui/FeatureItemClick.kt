/*
 * Wraps a feature's own onClick as a no-argument callback object.
 */
package com.raltero.app.ui

internal class FeatureItemClick(
    private val feature: HomeFeature
) : () -> Unit {
    override fun invoke() {
        feature.onClick()
    }
}
