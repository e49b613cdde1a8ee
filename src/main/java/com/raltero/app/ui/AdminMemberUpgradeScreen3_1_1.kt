/*
 * Renders the account status block. The membership level is read live from MemberManager's state
 * flow, and the used and remaining minutes are shown as passed in. Remaining minutes switch to the
 * error color when low.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.MemberManager
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme

// Account status card: membership level, used and remaining minutes.
@Composable
@JvmName("AdminMemberUpgradeScreen3_1_1")
internal fun ColumnScope.AdminMemberUpgradeScreen3_1_1(
    cloudUsed: Int,
    cloudRemaining: Int,
) {
  Column(modifier = Modifier.padding(16.dp)) {
    Text("当前账号状态", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(8.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Text("会员等级")
      // The level comes from MemberManager's state rather than a parameter, so this row
      // follows that state, not the caller's arguments.
      val level = MemberManager.stateFlow.collectAsState().value.memberLevel
      // Only "member" and "lifetime" get their own labels; "trial" and any other value share the
      // free-user label.
      Text(
          when (level) {
            "trial" -> "免费用户"
            "member" -> "正式会员"
            "lifetime" -> "永久会员"
            else -> "免费用户"
          },
          fontWeight = FontWeight.Bold,
      )
    }
    Spacer(Modifier.height(4.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Text("已用分钟")
      // cloudUsed is printed as given with a minutes suffix, with no formatting or bounds check.
      Text("${cloudUsed} 分钟", fontWeight = FontWeight.Bold)
    }
    Spacer(Modifier.height(4.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Text("剩余分钟")
      // Values below 100 count as low. For example, 99 shows in the error color and 100 shows in
      // primary; a negative value also shows as low.
      Text(
          "${cloudRemaining} 分钟",
          color =
              if (cloudRemaining < 100) MaterialTheme.colorScheme.error
              else MaterialTheme.colorScheme.primary,
          fontWeight = FontWeight.Bold,
      )
    }
  }
}
