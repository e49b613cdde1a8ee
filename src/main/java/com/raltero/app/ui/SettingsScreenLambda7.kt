/*
 * Holds the four callbacks and both flag values from one SettingsScreen call, so that the same
 * arguments can be replayed. The changed value that invoke receives is ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Runs SettingsScreen again when its scope is recomposed.
 */
internal class SettingsScreenLambda7(
    private val onBack: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit,
    private val onNavigateToUserAgreement: () -> Unit,
    private val onNavigateToAiSettings: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // changedFlags gets bit 1 set before it goes through o_2.r; for example, 0 becomes 1.
        // defaultFlags passes through as stored.
        SettingsScreen(
            onBack,
            onNavigateToPrivacyPolicy,
            onNavigateToUserAgreement,
            onNavigateToAiSettings,
            composer,
            androidx.compose.runtime.o_2.r(changedFlags or 1),
            defaultFlags
        )
    }
}
