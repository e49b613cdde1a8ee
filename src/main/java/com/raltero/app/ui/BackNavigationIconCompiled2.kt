/*
 * Holds an onBack callback and, on each invoke, hands it together with BackButtonContent.content
 * to j_2.p.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * 返回按钮组件
 *
 * 作为 TopAppBar 的 navigationIcon，点击时调用 onBack。
 */
internal class BackNavigationIconCompiled2(private val onBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed and 0xb equals 2 and G() returns true, W() is called and j_2.p is never
        // reached.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        j_2.p(onBack, null, false, null, null, BackButtonContent.content, composer, 196608, 30)
    }
}
