package com.raltero.app.ui

import com.raltero.app.admin.ConfigCategory

/** Save callback for a category panel - wraps onSaveCategory with category id */
class SaveCategoryLambda(
    private val onSaveCategory: (String, Map<String, Any?>) -> Unit,
    private val category: ConfigCategory,
) : Function1<Map<String, Any?>, Unit> {
    override fun invoke(config: Map<String, Any?>) {
        // Passes the category id first so the caller knows which category the map belongs to.
        onSaveCategory.invoke(category.id, config)
    }
}
