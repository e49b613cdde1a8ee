/*
 * A no-argument callback that sets the shared showVariants state to true and then asks the view
 * model to load variants for the topic.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel

/**
 * 显示变式并加载
 */
internal class OlympiadTopicVariantsAction(
    private val viewModel: SyncDetailViewModel,
    private val topic: OlympiadTopic,
    private val showVariants: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showVariants.value = true
        viewModel.loadVariants(topic)
    }
}
