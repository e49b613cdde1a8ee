package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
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

/** One voiceprint of the list: the labelled or unlabelled card that VoiceprintItemContent draws; its detail opens [item]. */
@Composable
internal fun LazyItemScope.VoiceprintListItem(item: VoiceprintInfo, viewModel: VoiceprintViewModel, context: Context,
    onNavigateToDetail: (VoiceprintInfo) -> Unit) {
    VoiceprintItemContent(listOf(item), viewModel, context) { onNavigateToDetail(item) }(this, 0)
}
