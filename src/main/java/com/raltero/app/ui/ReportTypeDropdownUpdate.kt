/*
 * Shows the current report type as a clickable label with an arrow, and opens a DropdownMenu
 * listing every type when it is tapped. The open or closed state lives in one remembered
 * MutableState owned here: the trigger sets it true, a dismissal sets it false, and the menu
 * content also sets it false after calling onSelect. The selection itself is not stored here, so
 * the caller must pass the chosen value back as selectedType before the label and the bolded item
 * change. When enabled is false, the click is ignored and the text and icon are dimmed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.ReportType

/**
 * 报告类型下拉选择器
 */
@Composable
fun ReportTypeDropdown(
    selectedType: ReportType,
    enabled: Boolean = true,
    onSelect: (ReportType) -> Unit
) {
    // The state object itself is kept, not only its delegated value, so that the menu content can
    // close the menu by writing to this same object.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    // Disabled text drops to 40% alpha, while the arrow below uses 80% or 30%.
    val textColor = if (enabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    }

    // The Box gives the DropdownMenu the trigger row as its anchor, so the menu opens next to the
    // label.
    Box {
        // 触发器：文字 + 下拉箭头
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(enabled = enabled) { expanded = true }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = selectedType.label,
                color = textColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(Modifier.width(2.dp))
            Icon(
                imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = "选择报告类型",
                modifier = Modifier.size(16.dp),
                tint = if (enabled) {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                } else {
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
                }
            )
        }

        // 下拉内容
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Passing expandedState lets a selection close the menu, and onDismissRequest covers
            // taps outside the menu.
            ReportTypeDropdownMenuContent(onSelect, selectedType, expandedState)
        }
    }
}
