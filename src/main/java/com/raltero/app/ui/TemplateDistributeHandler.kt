/*
 * Publishes a clone template as a new non-builtin script card with a fresh id. It then marks the
 * template as distributed and raises its distribute count.
 */
package com.raltero.app.ui

import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CloneTemplate
import com.raltero.app.data.ScriptCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateDistributeHandler(
    private val scope: CoroutineScope,
    private val database: AppDatabase
) : (CloneTemplate) -> Unit {
    override fun invoke(template: CloneTemplate) {
        scope.launch(Dispatchers.IO) {
            val cardId = java.util.UUID.randomUUID().toString()
            val card = ScriptCard(
                id = cardId,
                category = template.category,
                title = template.title,
                steps = template.steps,
                keyPoints = template.keyPoints,
                difficulty = when {
                    // A score of 8.0 gives advanced, while 7.9, or the 0.0 default, gives
                    // intermediate.
                    template.overallScore >= 8.0 -> "advanced"
                    else -> "intermediate"
                },
                isBuiltin = false,
                usageCount = 0
            )
            database.scriptCardDao().insertCard(card)
            // The new count is one more than the count on the passed template object, not a value
            // reread from the database. This step is reached only if the card insert returned
            // without throwing.
            database.cloneTemplateDao().updateDistributeStatus(template.id, "distributed", template.distributeCount + 1)
        }
    }
}
