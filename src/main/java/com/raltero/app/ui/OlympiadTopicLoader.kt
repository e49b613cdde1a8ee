/*
 * Packs a view model and a topic into a suspending function of a coroutine scope, so invoking it
 * runs loadTopic for that topic.
 */
package com.raltero.app.ui

import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 针对当前专题加载数据
 */
internal class OlympiadTopicLoader(
    private val viewModel: SyncDetailViewModel,
    private val topic: OlympiadTopic
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTopic(topic)
    }
}
