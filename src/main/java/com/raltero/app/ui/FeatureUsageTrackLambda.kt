/*
 * Click handler that adds one to a per-feature open count kept in SharedPreferences, then runs the
 * feature's own onClick.
 */
package com.raltero.app.ui

import android.content.Context

class FeatureUsageTrackLambda(
    private val context: Context,
    private val feature: HomeFeature
) : () -> Unit {

    override operator fun invoke() {
        val key = feature.key
        // Counts how often each feature is opened; failures are ignored
        try {
            val prefs = context.getSharedPreferences("feature_usage_tracker", 0)
            // For a key "x" the entry is "count_x", read as 0 when it does not exist yet.
            val count = prefs.getInt("count_$key", 0)
            prefs.edit().putInt("count_$key", count + 1).apply()
        } catch (_: Exception) {
        }
        // This runs outside the try, so the feature's action still happens when the count cannot
        // be stored.
        feature.onClick()
    }
}
