/*
 * Suspends while the app-wide database's personal-knowledge DAO inserts the item, so it needs a
 * coroutine.
 */
package com.raltero.app.ui

import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem

internal suspend fun insertKnowledgeItem(newItem: PersonalKnowledgeItem) {
    RalteRoApp.instance.database.personalKnowledgeDao().insertItem(newItem)
}
