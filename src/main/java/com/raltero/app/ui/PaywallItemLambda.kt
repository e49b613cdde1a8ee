/*
 * Renders one lazy-list item that holds the paywall prompt. The navigation callback is passed
 * straight through, so the code that built this item decides what tapping the prompt does.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal class PaywallItemLambda(private val onNavigateToPaywall: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val impl = composer as ComposerImpl
            if (impl.G()) {
                impl.W()
                return
            }
        }
        // On every call, the callback is the only argument that varies; the second argument is
        // always null.
        paywallPrompt(onNavigateToPaywall, null, composer, 0, 2)
    }
}
