package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel
import kotlin.jvm.internal.Lambda

/**
 * Arguments keep the order onAiDislike expects: message id, then AI text, then reason.
 */
internal class PracticeTabBodyLambda16(
    private val viewModel: PracticeViewModel
) : Lambda<Unit>(3),  Function3<String, String, String, Unit> {
    override fun invoke(msgId: String, aiText: String, reason: String) {
        viewModel.onAiDislike(msgId, aiText, reason)
    }
}
