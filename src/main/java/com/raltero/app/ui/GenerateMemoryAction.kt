package com.raltero.app.ui

import kotlinx.coroutines.CoroutineScope

// Effect body that asks for a memory aid as soon as it is launched.
class GenerateMemoryAction(private val onGenerateMemory: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused; the callback fires once each time the effect launches.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        onGenerateMemory()
    }
}
