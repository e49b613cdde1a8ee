/*
 * Supplies each model's id as its lazy-list item key.
 */
package com.raltero.app.ui

import com.raltero.app.engine.visual.VisualModelId

object OfflineVisualModelKey : (VisualModelId) -> Any {
    override fun invoke(model: VisualModelId): Any {
        return model.id
    }
}
