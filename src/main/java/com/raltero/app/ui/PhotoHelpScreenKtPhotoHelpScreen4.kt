/*
 * Adapts a DisposableEffect block. The untyped scope from the composer is cast, and a
 * RecorderPlayerDisposableEffect built from the voice helper, the context and the recorder state
 * is returned as the effect's result.
 */
package com.raltero.app.ui

import android.content.Context
import android.media.MediaRecorder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** DisposableEffect body; the returned result is disposed when the effect leaves composition. */
internal class PhotoHelpScreenKtPhotoHelpScreen4(
    private val voiceHelper: VoiceHelper,
    private val context: Context,
    private val recorder: MutableState<MediaRecorder?>
) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Any argument that is not a DisposableEffectScope fails the cast with a ClassCastException.
     */
    override operator fun invoke(scopeArg: Any?): Any = invoke(scopeArg as DisposableEffectScope)

    operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        RecorderPlayerDisposableEffect(voiceHelper, context, recorder)
}
