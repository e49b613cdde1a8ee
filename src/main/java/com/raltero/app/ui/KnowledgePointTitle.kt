/*
 * Maps a knowledge point to its title, for use as a joinToString transform.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncKnowledgePoint

internal object KnowledgePointTitle: (SyncKnowledgePoint) -> CharSequence {
    override fun invoke(it: SyncKnowledgePoint): CharSequence {
        var title: CharSequence = it.title
        return title
    }
}
