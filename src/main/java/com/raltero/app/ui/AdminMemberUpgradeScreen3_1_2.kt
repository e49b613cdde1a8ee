/*
 * Builds the gift-upgrade form: a single-line phone field, two chips that choose the target level,
 * and a button that starts the upgrade. Each control writes straight into the hoisted MutableState
 * objects through small handler classes. The button's handler reads those same states when
 * pressed, so the form keeps no state of its own. The busy flag and result that the handler sets
 * are shown by the enclosing layout.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

// The gift-upgrade card: phone input, level chips and the upgrade button.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AdminMemberUpgradeScreen3_1_2(
    phoneInput: MutableState<String>,
    selectedLevel: MutableState<String>,
    isProcessing: MutableState<Boolean>,
    scope: CoroutineScope,
    resultMessage: MutableState<String?>,
    resultSuccess: MutableState<Boolean>,
    backend: BackendMarker,
) {
  Column(modifier = Modifier.padding(16.dp)) {
    Text("赠送会员升级", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    Spacer(Modifier.height(4.dp))
    Text(
        "为指定手机号的账号赠送会员升级，多个手机号用英文逗号分隔",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(
        value = phoneInput.value,
        onValueChange = remember { AdminMemberUpgradeScreen3_1_2_1_1_1(phoneInput) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text("手机号") },
        placeholder = { Text("手机号1,手机号2") },
        singleLine = true,
    )
    Spacer(Modifier.height(12.dp))
    Text("目标会员等级：", style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(8.dp))
    // A chip is selected only when selectedLevel equals its string exactly. Any other value leaves
    // both chips unselected, and tapping a chip replaces the value.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      FilterChip(
          selected = selectedLevel.value == "member",
          onClick = remember { AdminMemberUpgradeScreen3_1_2_1_2_1_1(selectedLevel) },
          label = { Text("正式会员") },
      )
      FilterChip(
          selected = selectedLevel.value == "lifetime",
          onClick = remember { AdminMemberUpgradeScreen3_1_2_1_2_2_1(selectedLevel) },
          label = { Text("永久会员") },
      )
    }
    Spacer(Modifier.height(12.dp))
    Button(
        enabled = !isProcessing.value && phoneInput.value.isNotBlank(),
        onClick = AdminMemberUpgradeScreen3_1_2_1_3(
            scope,
            phoneInput,
            resultMessage,
            resultSuccess,
            isProcessing,
            backend,
            selectedLevel,
        ),
        modifier = Modifier.fillMaxWidth(),
    ) { Text("执行升级") }
  }
}
