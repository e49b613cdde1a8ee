/*
 * A no-argument callback that asks the view model to discover voiceprints from history, using the
 * held context.
 */
package com.raltero.app.ui

import android.content.Context

internal class DiscoverVoiceprintsAction(
    private val viewModel: VoiceprintViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.discoverFromHistory(context)
    }
}
