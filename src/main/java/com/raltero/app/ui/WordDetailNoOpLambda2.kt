package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

/** Default no-op callback. */
internal class WordDetailNoOpLambda2 : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {}

    /**
     * This is a shared instance whose call does nothing, so it can be passed when no action is
     * wanted.
     */
    companion object {
        @JvmField
        val INSTANCE = WordDetailNoOpLambda2()
    }
}
