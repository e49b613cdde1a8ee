/*
 * Draws the filled person-add icon and gives screen readers the description "邀请成员" (invite
 * member). It is a composable with no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd

internal object TeamMembersScreenLambda3 {
    @Composable
    operator fun invoke() {
        Icon(Icons.Filled.PersonAdd, "邀请成员")
    }
}
