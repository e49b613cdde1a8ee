/*
 * Applies a checkbox-style boolean to one user's entry in the shared selection state. True adds
 * the id and the id-to-nickname pair, and false removes both. Repeating the same value leaves the
 * id set unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgUser

class UserSelectToggleHandler(val user: OrgUser, val selectedUserIds: MutableState<Set<String>>, val selectedUserNames: MutableState<Map<String, String>>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            selectedUserIds.value = selectedUserIds.value + user.userId
            // Adding an id that is already present keeps the set as it is, while the map entry is
            // replaced with the current nickname.
            selectedUserNames.value = selectedUserNames.value + (user.userId to user.nickname)
        } else {
            selectedUserIds.value = selectedUserIds.value - user.userId
            selectedUserNames.value = selectedUserNames.value - user.userId
        }
    }
}
