/*
 * Singleton no-op () -> Unit; invoking it has no effect at all.
 */
package com.raltero.app.viewmodel

internal object VisualAssistantViewModelPauseForSpeak1 : () -> Unit {
                override fun invoke() {}
            }
