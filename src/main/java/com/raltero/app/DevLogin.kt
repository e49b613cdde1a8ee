/*
 * Signs a user in for development without a real login. It sets flags in shared preferences,
 * stores the profile and encrypted token in the auth DataStore, inserts a User row, then passes
 * the token and id to the backend and CloudService before notifying AuthViewModel. The backend
 * step and the view-model step each have their own try, so a failure there is logged while the
 * earlier writes stay in place. A failure in any earlier step is caught by the outer handler,
 * which skips everything after it.
 */
package com.raltero.app

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.UserPreferenceKeys
import com.raltero.app.viewmodel.authDataStore

/**
 * 开发用登录:写入登录数据和用户记录,设置后端 token 并更新 AuthViewModel。
 */
suspend fun devLogin(
    activity: MainActivity,
    token: String,
    userId: String,
    nickname: String,
    phone: String,
    role: String
) {
    try {
        // Mode 0 is the private mode; apply persists the pending flag, raw token and user id in
        // the background.
        activity.getSharedPreferences("dev_flags", 0).edit()
            .putBoolean("dev_login_pending", true)
            .putString("dev_token", token)
            .putString("dev_user_id", userId)
            .apply()
        activity.applicationContext.authDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.userId] = userId
            prefs[UserPreferenceKeys.nickname] = nickname
            prefs[UserPreferenceKeys.role] = role
            prefs[UserPreferenceKeys.phone] = phone
            // runCatching drops any encryption failure, leaving the stored token as it was while
            // the other profile fields are still written.
            runCatching { prefs[UserPreferenceKeys.authToken] = DocumentScanUtils.INSTANCE.encrypt(token) }
        }
        val app = activity.application as RalteRoApp
        // Every dev user gets an empty professionName and memberLevel "free".
        val dev = User(
            id = userId, nickname = nickname, phone = phone,
            role = role, professionName = "",
            memberLevel = "free"
        )
        app.database.userDao().insertUser(dev)
        Log.i(activity.logTag, "DEV_LOGIN: data written, setting token and updating AuthViewModel...")
        // Also set token and user id directly on BackendFactory
        try {
            (BackendFactory.getBackend(activity) as CtyunBackendAdapter).setToken(token)
            // Runs only if the cast above succeeds; any other backend type sends control to the
            // catch, skipping both user-id assignments.
            BackendFactory.backend?.setUserId(userId)
            CloudService.userId = userId
            Log.i(activity.logTag, "DEV_LOGIN: token set on BackendFactory instance")
        } catch (e: Exception) {
            Log.e(activity.logTag, "DEV_LOGIN: failed to set token on BackendFactory: ${e.message}", e)
        }
        try {
            // ViewModelProvider(activity) yields the activity-scoped AuthViewModel, creating it if
            // none exists yet.
            ViewModelProvider(activity).get(AuthViewModel::class.java).devLoginComplete(dev)
            Log.i(activity.logTag, "DEV_LOGIN: AuthViewModel updated, isLoggedIn=true")
        } catch (e: Exception) {
            Log.e(activity.logTag, "DEV_LOGIN: failed to update AuthViewModel: ${e.message}", e)
        }
    } catch (e: Exception) {
        com.raltero.app.util.LogLines.error("DEV_LOGIN failed: ", e.message, activity.logTag, e)
    }
}
