/*
 * Fills a lazy list with three items in this order: the ability card, a 16 dp spacer, then the
 * report card.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a (LazyListScope) -> Unit, an instance can be passed wherever lazy list content is expected.
 */
class GrowthTrackingTabListContent(
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Each item lambda's receiver is a LazyItemScope, which is passed on as this.
        lazyListScope.item {
            GrowthTrackingTabCardItem(context)(this)
        }
        lazyListScope.item {
            Spacer(Modifier.height(16.dp))
        }
        lazyListScope.item {
            GrowthTrackingTabReportItem(context)(this)
        }
    }
}
