/*
 * Builds the photo help top bar by passing PhotoHelpScreenComposables.lambda1 and two wrapped
 * composable lambdas to t_2.e. The first wrapped lambda needs only onBack. The second gets the
 * images and turns states, the view model, and the imageUri and tempPhotoFile states; it reads the
 * lists while composing and passes the rest to the reset callback. Constructor values are fixed
 * per instance, so a new onBack or new state holders need a new instance.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

/** Top bar content for the photo help screen. */
internal class PhotoHelpScreenKtPhotoHelpScreen6(
    private val onBack: () -> Unit,
    private val images: State<List<Any?>>,
    private val turns: State<List<Any?>>,
    private val viewModel: PhotoHelpViewModel,
    private val imageUri: MutableState<Uri?>,
    private val tempPhotoFile: MutableState<File?>
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
        /**
         * Untyped entry point: it casts the composer and unboxes the flags to Int before calling
         * the typed overload.
         */
        override operator fun invoke(composerArg: Any?, changedArg: Any?): Any {
            invoke(composerArg as Composer, (changedArg as Number).toInt())
            return Unit
        }

        operator fun invoke(composer: Composer, changedFlags: Int) {
            // When the masked change flags equal 2 and the composer reports skipping,
            // skipToGroupEnd keeps the previously composed bar and nothing below runs.
            if ((changedFlags and 0xb) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            androidx.compose.material3.t_2.e(
                PhotoHelpScreenComposables.lambda1,
                null,
                kotlin.jvm.internal.l_2.v(composer, -1452154321, PhotoHelpScreenKtPhotoHelpScreen6Lambda1(onBack)),
                kotlin.jvm.internal.l_2.v(
                    composer,
                    368705894,
                    PhotoHelpScreenKtPhotoHelpScreen6Lambda2(images, turns, viewModel, imageUri, tempPhotoFile)
                ),
                null, null, composer, 3462, 114
            )
        }
    }
