/*
 * Shows the result message in bold, in the primary color on success and the error color on
 * failure.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Result message, colored by success or failure.
@Composable
@JvmName("AdminMemberUpgradeScreen3_1_3")
internal fun ColumnScope.AdminMemberUpgradeScreen3_1_3(
    resultMessage: State<String?>,
    resultSuccess: State<Boolean>,
) {
  Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
    // The !! throws on null. The enclosing layout composes this only after checking that
    // resultMessage is non-null, in the same composition.
    val msg: String = (resultMessage.value!!)
    Text(
        msg,
        color = if (resultSuccess.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium,
    )
  }
}
