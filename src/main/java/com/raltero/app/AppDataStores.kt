package com.raltero.app

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * AI 供应商设置 DataStore。
 */
val Context.aiProviderDataStore: DataStore<Preferences> by preferencesDataStore(name = "ai_provider_settings")

/**
 * 会话状态 DataStore。
 */
val Context.sessionPrefsDataStore: DataStore<Preferences> by preferencesDataStore(name = "session_prefs")
