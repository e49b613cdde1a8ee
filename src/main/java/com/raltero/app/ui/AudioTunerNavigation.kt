/*
 * Zero-argument function object whose invoke forwards each call to onNavigateToAudioTuner,
 * returning Unit.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class AudioTunerNavigation(private val onNavigateToAudioTuner: () -> Unit) : Lambda<Unit>(0), Function0<Unit> { override fun invoke() = onNavigateToAudioTuner() }
