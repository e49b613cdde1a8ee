/*
 * Strategy-selection callback that asks the view model to explain the current card's definition
 * with the chosen strategy, passing the subject name, grade and point title.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.KnowledgeCard
import com.raltero.app.viewmodel.SyncDetailViewModel

class KnowledgePointStrategyAction(private val viewModel: SyncDetailViewModel, private val subject: SyncSubject, private val kp: SyncKnowledgePoint, private val currentCard: State<com.raltero.app.engine.KnowledgeCard?>) : Function1<String, Unit> {
    override fun invoke(strategy: String): Unit {
        val card = currentCard.value
        // The card state is read when the callback runs, not when it is built, so choosing a
        // strategy before a card loads does nothing.
        if (card != null) {
            viewModel.explainWithStrategy(subject.subjectName, subject.grade, kp.title, card.definition, strategy)
        }
    }
}
