/*
 * Parameterless callback whose invocation has no effect and returns Unit.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

/** No-op callback. */
internal object PhotoHelpScreenKtPhotoHelpScreen1 : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() = Unit
}
