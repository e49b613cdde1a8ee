package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.raltero.app.data.VoiceprintInfo

/** LazyColumn 内容：列表中每个声纹一项，以声纹 id 作为 key */
private class VoiceprintManageLambda10(
    private val list: List<VoiceprintInfo>,
    private val viewModel: VoiceprintViewModel,
    private val context: Context,
    private val onNavigateToDetail: (VoiceprintInfo) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Ids must be unique within the list, because LazyColumn throws when two items share the
        // same key.
        scope.items(list, key = { it.id }) { item ->
            VoiceprintListItem(item, viewModel, context, onNavigateToDetail)
        }
    }
}
