/*
 * Deletes a clone template by its id on the IO dispatcher without waiting. Only the id of the
 * passed template is used.
 */
package com.raltero.app.ui

import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CloneTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TemplateDeleteHandler(
    private val scope: CoroutineScope,
    private val database: AppDatabase
) : (CloneTemplate) -> Unit {
    override fun invoke(template: CloneTemplate) {
        scope.launch(Dispatchers.IO) {
            database.cloneTemplateDao().deleteTemplate(template.id)
        }
    }
}
