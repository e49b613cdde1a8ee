/*
 * Returns the item's id as its lazy-list key, and Compose requires keys within one list to be
 * unique.
 */
package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem

internal fun practiceKey(it: PersonalKnowledgeItem): String = it.id
