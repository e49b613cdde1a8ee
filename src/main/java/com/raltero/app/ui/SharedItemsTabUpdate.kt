package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.OrgShareItem

internal class SharedItemsTabUpdate(
    private val sharedItems: List<OrgShareItem>,
    private val loading: Boolean,
    private val error: String,
    private val cancelingShareId: String?,
    private val onCancelShare: (OrgShareItem) -> Unit,
    private val onItemClick: (OrgShareItem) -> Unit,
) {
    /**
     * Forwards every stored argument to SharedItemsTab. cancelingShareId may be null, and the two
     * callbacks receive the affected item (the tab's cancel hands its share id).
     */
    @Composable
    operator fun invoke() = SharedItemsTab(
        sharedItems = sharedItems,
        isLoading = loading,
        error = error,
        cancelingShare = cancelingShareId,
        onCancel = { shareId -> sharedItems.firstOrNull { it.shareId == shareId }?.let(onCancelShare) },
        onViewConversation = onItemClick,
    )
}
