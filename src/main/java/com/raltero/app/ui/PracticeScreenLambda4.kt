/*
 * Composable lambda body that passes the icon from f6_2.a() to IconKt.b with the content
 * description "返回", a null modifier and a fourth argument read from the composer; all of this is
 * skipped when the composer allows.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconKt
import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

internal class PracticeScreenLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        // The fourth argument is field b of the object the composer returns for i1_2.a, cast to
        // g1_2. It is read on each run, so it follows the value that is current at this call site
        // rather than a constant.
        IconKt.b(f6_2.a(), "返回", null, ((composer as ComposerImpl).m(i1_2.a) as g1_2).b, composer, 48, 4)
    }

    companion object {
        @JvmField
        val INSTANCE = PracticeScreenLambda4()
    }
}
