/*
 * Wraps the result message row in a Card with 8dp rounded corners and a primaryContainer
 * background. The row itself comes from AdminStatsListViewErrorCard, which shares the same result
 * state, so its close button can hide this item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

internal class AdminStatsListViewErrorItem(private val msg: String, private val upgradeResult: MutableState<String?>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Card(shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
            AdminStatsListViewErrorCard(msg, upgradeResult).invoke(this)
        }
    }
}
