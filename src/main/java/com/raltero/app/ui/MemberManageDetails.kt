/*
 * Returns the dialog body as a composable lambda: a column with an optional phone line, then a
 * role line whose label is chosen by member.isAdmin.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgMember

/** Body of the member management dialog: phone number (if any) and current role. */
internal fun memberManageDetails(member: OrgMember): @Composable () -> Unit = {
    Column {
        // A whitespace-only phone such as "  " counts as blank, so both the text and its 4 dp
        // spacer are skipped, and the role line moves to the top.
        if (!member.userPhone.isBlank()) {
            Text("\u624b\u673a\uff1a" + member.userPhone, fontSize = 13.sp)
            Spacer(Modifier.height(4.dp))
        }
        Text(
            "\u5f53\u524d\u89d2\u8272\uff1a" + (if (member.isAdmin) "\u7ba1\u7406\u5458" else "\u6210\u5458"),
            fontSize = 13.sp
        )
    }
}
