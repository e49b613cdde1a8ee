/*
 * Builds a deferred preferences edit that copies seven user fields into their keys; nothing is
 * written until the returned lambda runs.
 */
package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import com.raltero.app.data.User

internal fun saveLoginStateEdit(user: User): suspend (MutablePreferences) -> Unit {
    // User fields are read when the edit runs, not when it is built.
    return { prefs: MutablePreferences ->
        prefs[UserPreferenceKeys.userId] = user.id
        prefs[UserPreferenceKeys.nickname] = user.nickname
        prefs[UserPreferenceKeys.role] = user.role
        prefs[UserPreferenceKeys.professionName] = user.professionName
        prefs[UserPreferenceKeys.memberLevel] = user.memberLevel
        prefs[UserPreferenceKeys.phone] = user.phone
        prefs[UserPreferenceKeys.wechatOpenid] = user.wechatOpenid
    }
}
