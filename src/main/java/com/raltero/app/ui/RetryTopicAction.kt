/*
 * A no-argument callback that, when invoked, asks the captured view model to load the captured
 * topic.
 */
package com.raltero.app.ui

import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.SyncDetailViewModel
import kotlin.jvm.internal.Lambda

class RetryTopicAction(private val viewModel: SyncDetailViewModel, private val topic: OlympiadTopic) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.loadTopic(topic)
    }
}
