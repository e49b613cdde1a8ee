/*
 * Forwards each call directly to the captured onClick and returns nothing.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class KnowledgeCardClickLambda(
    private val onClick: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick()
    }
}
