/*
 * Composes the actions slot of the top bar, emitting one reset button through j_2.y only while
 * there is something to reset. The button's click handler is a
 * PhotoHelpScreenKtPhotoHelpScreen6Lambda21 built from the view model and the two screen states,
 * and PhotoHelpScreenComposables.lambda3 supplies the button content.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File
import kotlin.jvm.internal.Lambda

/** Top bar actions: shows the reset button when there are images or turns. */
internal class PhotoHelpScreenKtPhotoHelpScreen6Lambda2(
    private val images: State<List<Any?>>,
    private val turns: State<List<Any?>>,
    private val viewModel: PhotoHelpViewModel,
    private val imageUri: MutableState<Uri?>,
    private val tempPhotoFile: MutableState<File?>
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override operator fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        invoke(scopeArg as RowScope, composerArg as Composer, (changedArg as Number).toInt())
        return Unit
    }

    operator fun invoke(topAppBarScope: RowScope, composer: Composer, changedFlags: Int) {
        // This three-argument lambda tests mask 0x51 against 16 instead of 0xb against 2; on a
        // match with a skipping composer, the group is skipped.
        if ((changedFlags and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Reading both values during composition lets Compose recompose this slot when either list
        // changes. For example, empty images with one turn shows the button, while two empty lists
        // emit nothing.
        if (images.value.isNotEmpty() || turns.value.isNotEmpty()) {
            androidx.compose.material3.j_2.y(
                PhotoHelpScreenKtPhotoHelpScreen6Lambda21(viewModel, imageUri, tempPhotoFile),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                PhotoHelpScreenComposables.lambda3,
                composer,
                805306368,
                510
            )
        }
    }
}
