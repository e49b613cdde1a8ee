/*
 * Formats a knowledge item as its title, a full-width colon, then at most the first 120 content
 * characters.
 */
package com.raltero.app.ui

import com.raltero.app.data.PersonalKnowledgeItem

internal object KnowledgeItemSummary : Function1<PersonalKnowledgeItem, CharSequence> {
    override fun invoke(
        item: PersonalKnowledgeItem
    ): CharSequence {
        return item.title + "：" + item.content.take(120)
    }
}
