/*
 * Provides two singletons for the hotword library list: an action that empties
 * HotwordLibraryHolder.hotwords, and an item lambda that emits a j_2.y element wired to that
 * action's INSTANCE and to HotwordLibraryScreenLambdas.clearButtonContent, so every invocation
 * passes the same action object.
 */
package com.raltero.app.ui

import hotword.HotwordLibraryHolder
import kotlin.jvm.internal.Lambda

// Clears every hotword in the global library.
internal class ComposableSingletonsHotwordLibraryScreenKtLambda10ClearHotwords : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        HotwordLibraryHolder.hotwords.value = emptyList()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda10ClearHotwords()
    }
}

internal class ComposableSingletonsHotwordLibraryScreenKtLambda10item1 : Lambda<Unit>(3),
        Function3<androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // Here changed is masked with 0x51: changed = 16 gives 16 and may skip when G() is true,
        // while changed = 17 gives 17 and always draws.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.j_2.y(ComposableSingletonsHotwordLibraryScreenKtLambda10ClearHotwords.INSTANCE, null,
                false, null, null, null, null, null, null, HotwordLibraryScreenLambdas.clearButtonContent, composer,
                805306374, 510)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHotwordLibraryScreenKtLambda10item1()
    }
}
