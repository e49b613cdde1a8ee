/*
 * Persists the last chosen scene and the auto-save-recording flag in a preferences DataStore under
 * three keys. Loads read the first snapshot of the data flow, and saves pass an edit block built
 * by a separate helper.
 */
package com.raltero.app

import android.app.Application
import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.first

/**
 * 会话级偏好（DataStore）。
 * 持久化「上次选择的场景」以及是否自动保存录音。
 */
object SessionPrefs {
    internal val lastSceneIdKey = stringPreferencesKey("last_scene_id")
    internal val lastSceneNameKey = stringPreferencesKey("last_scene_name")
    internal val autoSaveRecordingKey = booleanPreferencesKey("auto_save_recording")

    suspend fun loadLastScene(app: Application): Pair<String, String>? {
        val prefs = app.sessionPrefsDataStore.data.first()
        val id = prefs[lastSceneIdKey]
        val name = prefs[lastSceneNameKey]
        // A null or blank id yields null even when a name is stored; a missing name becomes "",
        // e.g. id "x" alone gives ("x", "").
        return if (!id.isNullOrBlank()) id to (name ?: "") else null
    }

    suspend fun saveLastScene(app: Application, sceneId: String, sceneName: String) {
        app.sessionPrefsDataStore.edit(lastSceneEdit(sceneId, sceneName))
    }

    suspend fun loadAutoSaveRecording(context: Context): Boolean {
        val prefs = context.sessionPrefsDataStore.data.first()
        // Returns false until a value has been saved.
        return prefs[autoSaveRecordingKey] ?: false
    }

    suspend fun saveAutoSaveRecording(context: Context, enabled: Boolean) {
        context.sessionPrefsDataStore.edit(autoSaveRecordingEdit(enabled))
    }
}
