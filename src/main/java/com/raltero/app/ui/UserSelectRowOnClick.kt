/*
 * Flips one user's membership in two shared selections on each click. When the user is already
 * selected, their id is removed from both the id set and the name map; otherwise both are added.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OrgUser

class UserSelectRowOnClick(val selected: Boolean, val user: OrgUser, val selectedUserIds: MutableState<Set<String>>, val selectedUserNames: MutableState<Map<String, String>>) : () -> Unit {
    override fun invoke() {
        if (selected) {
            // Each holder is given a new collection, so Compose sees a changed value; the id set
            // and the id-to-nickname map stay in step.
            selectedUserIds.value = selectedUserIds.value - user.userId
            selectedUserNames.value = selectedUserNames.value - user.userId
        } else {
            selectedUserIds.value = selectedUserIds.value + user.userId
            selectedUserNames.value = selectedUserNames.value + (user.userId to user.nickname)
        }
    }
}
