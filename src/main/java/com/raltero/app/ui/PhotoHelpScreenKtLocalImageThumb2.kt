/*
 * Holds the uri, modifier and flag values of one LocalImageThumb call so the composer can run it
 * again; each invocation forwards them with the supplied composer to
 * PhotoDiagnosisScreenKt.LocalImageThumb.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes the local image thumbnail with updated change flags. */
internal class PhotoHelpScreenKtLocalImageThumb2(
    private val uri: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any {
        invoke(composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }

    /**
     * Arguments go in the order flags, default, composer, modifier, uri, and the stored changed
     * value has its lowest bit set before o_2.r receives it.
     */
    operator fun invoke(composer: Composer, changedFlags: Int) {
        PhotoDiagnosisScreenKt.LocalImageThumb(
            androidx.compose.runtime.o_2.r(changed or 1),
            default,
            composer,
            modifier,
            uri
        )
    }
}
