/*
 * Holds an item and click callback so SharedItemCard can be drawn later through invoke().
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgShareItem

internal class SharedItemCardUpdate(
    private val item: OrgShareItem,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = SharedItemCard(item, onClick)
}
