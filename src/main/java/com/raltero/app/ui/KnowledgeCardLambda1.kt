package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

// Default no-op click handler for a knowledge point card.
internal object KnowledgeCardLambda1 : Lambda<Unit>(0), () -> Unit {
    /**
     * The body is empty, so a card given this handler does nothing when clicked.
     */
    override fun invoke() {}
}
