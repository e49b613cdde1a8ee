/*
 * Saves the last chosen scene's template id and name to session preferences, ignoring any
 * exception.
 */
package com.raltero.app.viewmodel

import com.raltero.app.SessionPrefs

internal suspend fun SessionViewModel.persistLastSceneAsync(templateId: String, templateName: String) {
        try {
            SessionPrefs.saveLastScene(getApplication(), templateId, templateName)
        } catch (_: Exception) {}
    }
