/*
 * Stores one string, the current training category, in the DataStore that the Context extension
 * sessionPrefsDataStore returns; this class never reads it back.
 */
package com.raltero.app

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * 应用级偏好（DataStore，与 SessionPrefs 同一个 session_prefs）。
 * 话术卡「开始练习」时记下当前训练的分类。
 */
class AppPreferences(private val context: Context) {
    private val currentTrainingCategoryKey = stringPreferencesKey("current_training_category")

    /**
     * Each call replaces the stored value, and edit suspends until DataStore has written it.
     */
    suspend fun saveCurrentTrainingCategory(category: String) {
        context.sessionPrefsDataStore.edit { it[currentTrainingCategoryKey] = category }
    }
}
