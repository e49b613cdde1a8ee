/*
 * Composable lambda body that passes the icon from k6_2.a() with k1_2.p(Modifier, 18f) to
 * IconKt.b. Its fourth argument is field a of the g1_2 object the composer returns for i1_2.a,
 * read afresh on each run that is not skipped.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.k6_2
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda44 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // This reads field a, while PracticeScreenLambda4 reads b and PracticeScreenLambda42 reads
        // w, so each icon takes a different entry of the same object.
        IconKt.b(k6_2.a(), null, k1_2.p(Modifier, 18f), ((composer as ComposerImpl).m(i1_2.a) as g1_2).a, composer, 432, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda44()
    }
}
