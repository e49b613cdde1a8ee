/*
 * Composes the back button by passing onBack directly to j_2.p as its first argument, with
 * PhotoHelpScreenComposables.lambda2 as the button content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Navigation icon slot of the top bar: a button invoking onBack. */
internal class PhotoHelpScreenKtPhotoHelpScreen6Lambda1(
    private val onBack: () -> Unit
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any {
        invoke(composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }

    operator fun invoke(composer: Composer, changedFlags: Int) {
        // Same skip rule as the top bar: if the masked flags equal 2 while the composer is
        // skipping, the group ends without composing.
        if ((changedFlags and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.j_2.p(
            onBack, null, false, null, null, PhotoHelpScreenComposables.lambda2, composer, 196608, 30
        )
    }
}
