/*
 * Draws DiagnosisAskCard again from the onAsk, askState and answers held in the fields.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.UiResult
import kotlin.Pair
import kotlin.jvm.internal.Lambda

/**
 * Delegating callback to render the [DiagnosisAskCard] component.
 */
internal class DiagnosisAskCardLambda3(
    private val onAsk: (String) -> Unit,
    private val askState: UiResult,
    private val answers: List<Pair<String, String>>,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed argument is not used. The stored changed value is passed with its
     * lowest bit set (4 becomes 5) through o_2.r.
     */
    override fun invoke(composer: Composer, changed: Int) {
        DiagnosisAskCard(
            onAsk,
            this.askState,
            this.answers,
            composer,
            androidx.compose.runtime.o_2.r(this.changed or 1)
        )
    }
}
