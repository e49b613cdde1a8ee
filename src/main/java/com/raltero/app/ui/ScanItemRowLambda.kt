/*
 * Wraps ScanItemRowCardContent in a Material Card, passing item, enabled flag and callback
 * unchanged.
 */
package com.raltero.app.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.ScanItem

@Composable
internal fun ScanItemRow(item: ScanItem, enabled: Boolean, onToggle: () -> Unit) {
    Card {
        ScanItemRowCardContent(item, enabled, onToggle)
    }
}
