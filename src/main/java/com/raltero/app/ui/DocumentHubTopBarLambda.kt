/*
 * Builds the hub's top bar from three parts: the shared title content, a back button wired to
 * onBack as the navigation icon, and colours read from the colour scheme.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class DocumentHubTopBarLambda(private val onBack: Function0<Unit>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val title = DocumentHubSingletons.titleContent
        // The navigation icon is a separate lambda created through l_2.v with 989441435. It skips
        // only when its own mask gives 2 under 0xb and G() is true; otherwise it emits j_2.p with
        // onBack and the back icon content.
        val navigationIcon = kotlin.jvm.internal.l_2.v(composer, 989441435, { iconComposer: Composer, iconChanged: Int ->
            if ((iconChanged and 0xb) == 2 && (iconComposer as androidx.compose.runtime.n_2).G()) {
                (iconComposer as androidx.compose.runtime.n_2).W()
            } else {
                androidx.compose.material3.j_2.p(onBack, null, false, null, null, DocumentHubSingletons.backIconContent, iconComposer, 196608, 30)
            }
        })
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        val composerImpl = composer as androidx.compose.runtime.n_2
        // The bar colours pass scheme field p first and field q second into j_2.Y.
        androidx.compose.material3.t_2.e(title, null, navigationIcon,
            null, null, androidx.compose.material3.j_2.Y((composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).p, 0L,
                (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0L, composer, 22), composer, 390, 90)
    }
}
