/*
 * Calls WelcomeHint again with the stored flags, lowest bit set through o_2.r, ignoring the flags
 * given to invoke.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

internal class WelcomeHintLambda1(private val changed:Int):Lambda<Unit>(2),Function2<Composer?,Int,Unit>{
    override fun invoke(composer: Composer?, flags: Int) {
        WelcomeHint(composer,o_2.r(changed or 1))
    }
}
