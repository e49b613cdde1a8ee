/*
 * Looks up the UserFeatureStat at a lazy-list index and hands it to userFeatureStatCard, so the
 * index must lie within items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.UserFeatureStat

class ItemContent(private val items: List<UserFeatureStat>) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val stat = items[index]
        userFeatureStatCard(stat)
    }
}
