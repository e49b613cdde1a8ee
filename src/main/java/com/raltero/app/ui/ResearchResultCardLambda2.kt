/*
 * Two-argument function object: it casts its arguments to Composer and Number, then calls
 * ResearchResultCard with its captured title, json, onClear and onRevise.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

internal class ResearchResultCardLambda2(
    private val title: String,
    private val json: String,
    private val onClear: Function0<Unit>,
    private val onRevise: Function1<String, Unit>,
    @JvmField val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * The incoming changed value is ignored. changedFlags or 1 is passed to o_2.r, so 0 becomes 1
     * and 4 becomes 5.
     */
    fun invoke(composer: Composer, changed: Int) {
        ResearchResultCard(
            this.title,
            this.json,
            this.onClear,
            this.onRevise,
            composer,
            o_2.r(this.changedFlags or 1),
        )
    }
}
