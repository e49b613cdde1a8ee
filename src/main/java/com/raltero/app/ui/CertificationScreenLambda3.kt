/*
 * Calls ScreenComposables.CertificationScreen again with the arguments captured at construction
 * and the composer it is handed. This lets the screen be invoked later with the same inputs. The
 * flags parameter is not used.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.raltero.app.data.CertificationBadge
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.SkillScoreRecord
import kotlin.jvm.internal.Lambda

internal class CertificationScreenLambda3(
    private val standards: List<CertificationStandard>,
    private val badges: List<CertificationBadge>,
    private val skillRecords: List<SkillScoreRecord>,
    private val isAdmin: Boolean,
    private val onAddStandard: Function1<CertificationStandard, Unit>,
    private val onDeleteStandard: Function1<CertificationStandard, Unit>,
    private val onCheckCertification: Function0<Unit>,
    private val onBack: Function0<Unit>,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        ScreenComposables.CertificationScreen(
            standards, badges, skillRecords, isAdmin, onAddStandard,
            onDeleteStandard, onCheckCertification, onBack, composer,
            androidx.compose.runtime.o_2.r(changed or 1)
        )
    }
}
