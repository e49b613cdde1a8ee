/*
 * Runs BadgeCard again for the same badge, passing the stored changed value ORed with 1 through
 * o_2.r. The flags argument it receives is ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.CertificationBadge
import kotlin.jvm.internal.Lambda

internal class BadgeCardLambda2(
    private val badge: CertificationBadge,
    private val changed: Int
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        flags: Int
    ) {
        BadgeCard(badge, composer, androidx.compose.runtime.o_2.r(changed or 1))
    }

}
