/*
 * Renders a deposit button's icon and one-line label inside a RowScope, reading the shared import
 * UI state so the label shows whether knowledge is already deposited.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState

class DepositButtonContent(
    private val state: State<AudioImportUiState>
) : RowScopeAction {
    @Composable
    override fun RowScope.invoke() {
        Icon(Icons.Default.Done, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // Reading state.value during composition makes the label recompose when knowledgeDeposited
        // changes; the single line with ellipsis keeps the button one row high.
        Text(
            if (state.value.knowledgeDeposited) "已沉淀" else "沉淀知识库",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
