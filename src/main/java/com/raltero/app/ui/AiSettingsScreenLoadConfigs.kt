/*
 * Suspending wrapper that reloads provider configs through AiProviderManager.
 */
package com.raltero.app.ui

import com.raltero.app.engine.AiProviderManager

internal suspend fun AiSettingsScreenLoadConfigs() {
    AiProviderManager.loadConfigs()
}
