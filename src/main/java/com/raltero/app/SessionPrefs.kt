package com.raltero.app

import android.app.Application
import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.first

/**
 * 会话级偏好（DataStore）。
 * 持久化「上次选择的场景」以及是否自动保存录音。
 */
object SessionPrefs {
    private val KEY_LAST_SCENE_ID = stringPreferencesKey("last_scene_id")
    private val KEY_LAST_SCENE_NAME = stringPreferencesKey("last_scene_name")
    private val KEY_AUTO_SAVE_RECORDING = booleanPreferencesKey("auto_save_recording")

    suspend fun loadLastScene(app: Application): Pair<String, String>? {
        val prefs = app.sessionPrefsDataStore.data.first()
        val id = prefs[KEY_LAST_SCENE_ID]
        val name = prefs[KEY_LAST_SCENE_NAME]
        return if (!id.isNullOrBlank()) id to (name ?: "") else null
    }

    suspend fun saveLastScene(app: Application, sceneId: String, sceneName: String) {
        app.sessionPrefsDataStore.edit { prefs ->
            prefs[KEY_LAST_SCENE_ID] = sceneId
            prefs[KEY_LAST_SCENE_NAME] = sceneName
        }
    }

    suspend fun loadAutoSaveRecording(context: Context): Boolean {
        val prefs = context.sessionPrefsDataStore.data.first()
        return prefs[KEY_AUTO_SAVE_RECORDING] ?: false
    }

    suspend fun saveAutoSaveRecording(context: Context, enabled: Boolean) {
        context.sessionPrefsDataStore.edit { prefs ->
            prefs[KEY_AUTO_SAVE_RECORDING] = enabled
        }
    }
}
