/*
 * Draws a small white role label: 管理员 when orgState.isAdmin is true, and 成员 otherwise, with 6dp by
 * 2dp padding inside whatever container the caller places it in.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgMembershipState

internal class OrgStatusCardTextLambda(private val orgState: OrgMembershipState) {
    @Composable
    operator fun invoke() {
         // The 11sp size at medium weight keeps the label compact next to other text.
         Text(
                text = if (orgState.isAdmin) "管理员" else "成员",
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            )
     }
}
