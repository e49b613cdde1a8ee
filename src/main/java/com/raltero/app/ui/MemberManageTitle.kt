package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgMember

/** Title of the member management dialog, showing the member's nickname. */
internal fun memberManageTitle(member: OrgMember): @Composable () -> Unit = {
    Text(member.userNickname)
}
