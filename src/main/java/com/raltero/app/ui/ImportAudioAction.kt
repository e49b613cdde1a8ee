/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class ImportAudioAction(private val onImportAudio: () -> Unit) : () -> Unit { override operator fun invoke() { onImportAudio() } }
