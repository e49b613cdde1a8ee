/*
 * A piece of knowledge an agent result asks to store, with its sediment type and tags.
 */
package com.raltero.app.agent

import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus

data class KnowledgeToDeposit(
    val title: String,
    val content: String,
    val type: SedimentationBus.SedimentType,
    val tags: SedimentTags = SedimentTags()
)
