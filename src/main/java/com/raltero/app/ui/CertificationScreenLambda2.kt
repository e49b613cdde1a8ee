/*
 * Lays out the certification screen content inside the padding it is handed: a tab strip at the
 * top, then the body for the selected tab. The selectedTab holder is shared with the tab strip's
 * content lambda, and its intValue is read once for the strip's position and again to choose the
 * body. Index 0 shows the standards tab with the admin flag and the three callbacks. Index 1 shows
 * the badges tab, and any other index shows no body.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.CertificationBadge
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.SkillScoreRecord
import kotlin.jvm.internal.Lambda

internal class CertificationScreenLambda2(
    private val standards: List<CertificationStandard>,
    private val skillRecords: List<SkillScoreRecord>,
    private val isAdmin: Boolean,
    private val onAddStandard: Function1<CertificationStandard, Unit>,
    private val onDeleteStandard: Function1<CertificationStandard, Unit>,
    private val onCheckCertification: Function0<Unit>,
    private val badges: List<CertificationBadge>,
    private val selectedTab: androidx.compose.runtime.c1_2,
    private val tabs: List<String>,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer?, Int, Unit> {

    override fun invoke(
        padding: PaddingValues,
        composer: Composer?,
        changed: Int
    ) {
        // Starts from the caller's flags, then adds padding bits only when the caller gave none.
        var dirty = changed
        // When the bits under 0xe are clear, the composer is asked about padding: true adds 4 and
        // false adds 2. For example, changed 16 with g false gives dirty 18, and 18 and 0x5b is
        // 18, so the skip test below passes.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).g(padding)) 4 else 2)
        }
        // Nothing changed: skip this group when the composer allows it
        if ((dirty and 0x5b) == 18) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                // The return comes before the first d0 call, so the closing calls at the end are
                // skipped along with it.
                skippingComposer.W()
                return
            }
        }
        // Padding reaches the layout only through this modifier.
        val modifier = androidx.compose.foundation.layout.b_2.t(
            androidx.compose.foundation.layout.k1_2.c,
            padding
        )
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val currentCompositeKeyHash = composerImpl.P
        val compositionLocalMap = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val skippableContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O)
            composerImpl.o(factory)
        else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, compositionLocalMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The key-hash step runs when O is set, or when R() differs from the hash read before the
        // node step.
        if (composerImpl.O || composerImpl.R() != currentCompositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(
                currentCompositeKeyHash,
                composerImpl,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        androidx.camera.camera2.internal.n_2.v(
            0,
            skippableContent,
            androidx.compose.runtime.j2_2(composerImpl),
            composerImpl,
            2058660585
        )
        // The strip gets the same selectedTab holder inside its content lambda, next to the tab
        // titles.
        androidx.compose.material3.x7_2.c(
            selectedTab.intValue, null, 0L, 0L, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, 788635564, CertificationScreenTabsLambda(tabs, selectedTab)),
            composerImpl, 1572864, 62
        )
        // The index is read again after the strip so that the body matches the position just
        // passed to it.
        val tabIndex: Int = selectedTab.intValue
        // Each branch opens with its own d0 key and ends with t(false), so the calls stay paired
        // whichever branch runs.
        if (tabIndex != 0) {
            if (tabIndex != 1) {
                composerImpl.d0(-429051433)
                // An index other than 0 or 1 opens and closes a group with nothing inside it.
                composerImpl.t(false)
            } else {
                composerImpl.d0(-429051473)
                // Only the badges list is used here; standards, records and callbacks are ignored.
                ScreenComposables.BadgesTab(badges, composerImpl, 8)
                composerImpl.t(false)
            }
        } else {
            composerImpl.d0(-429051829)
            ScreenComposables.StandardsTab(
                standards, skillRecords, isAdmin, onAddStandard, onDeleteStandard,
                onCheckCertification, composerImpl, 72
            )
            composerImpl.t(false)
        }
        // Runs after every branch, closing the layout that was opened before the strip.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
