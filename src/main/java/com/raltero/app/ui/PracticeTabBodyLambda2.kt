package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

/**
 * It holds no state, so one shared object serves every use of this two-string callback.
 */
internal object PracticeTabBodyLambda2 : Lambda<Unit>(2),  Function2<String, String, Unit> {
    // No-op callback; both arguments are ignored.
    override fun invoke(
        id: String,
        name: String
    ) {
    }
}
