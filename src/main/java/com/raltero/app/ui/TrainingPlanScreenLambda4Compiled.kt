/*
 * Renders the body of the training plan screen from one TrainingPlanUiState, choosing one of four
 * layouts each time it is invoked with the content padding, a composer and change flags. The state
 * is read through stateDelegate on every call, so a new state value leads to a different layout on
 * the next invocation. A generating state shows a centred column with a progress indicator and
 * text, and a present plan is handed with the skill records and both callbacks to
 * TrainingPlanContent. An error shows an icon, the message and a button bound to the view model,
 * and otherwise an empty-state column appears. The three non-plan layouts build the same
 * box-then-column structure around the padded area.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_vision_common.g9_2
import com.google.android.gms.internal.mlkit_vision_common.h7_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.raltero.app.data.TrainingPlan
import kotlin.jvm.internal.Lambda
import units.TextSizes

/**
 * A three-argument function object over padding, composer and flags. onBack and onStartPractice
 * are only forwarded to TrainingPlanContent, and viewModel is only used to build the error
 * button's action.
 */
internal class TrainingPlanScreenLambda4Compiled(
    private val onBack: Function0<Unit>,
    private val onStartPractice: Function0<Unit>,
    private val stateDelegate: State<TrainingPlanUiState>,
    private val viewModel: TrainingPlanViewModel,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer?, Int, Unit> {
    /**
     * composer is cast to ComposerImpl without a check on every path, so another Composer
     * implementation throws ClassCastException and a null composer throws NullPointerException.
     */
    override fun invoke(contentPadding: PaddingValues, composer: Composer?, changed: Int) {
        // materialized starts as changed and gains 4 or 2 from the composer's g(contentPadding)
        // result only when the bits under mask 14 are all zero. For example, changed 0 with g true
        // gives 4, while changed 6 stays 6 because 6 and 14 is 6.
        var materialized = changed
        if ((changed and 14) == 0) {
            materialized = materialized or if ((composer as ComposerImpl).g(contentPadding)) 4 else 2
        }
        // The body can be skipped only when the bits under 91 equal exactly 18, and then only if
        // G() is true, in which case W() runs and nothing is emitted. For example, 18 and 91 is
        // 18, so 18 qualifies, but 4 and 91 is 4, so 4 always renders.
        if ((materialized and 91) == 18) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // generating is checked first, so the loading layout wins even if plan or error is also
        // set. plan wins over error, and the empty layout appears only when all three are unset.
        // The later conditions re-read stateDelegate.value instead of reusing one snapshot.
        val generating = stateDelegate.value.generating
        // These three values are fetched once and shared by the loading, error and empty layouts;
        // the plan branch ignores them.
        val centerHorizontally = androidx.compose.ui.b_2.r
        val center = androidx.compose.ui.b_2.e
        val modifierCompanion = androidx.compose.ui.m_2.a
        if (generating) {
            // Loading: progress indicator with a hint text
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(429563414)
            // In each non-plan branch, contentPadding is applied only to this outer box; the inner
            // column is built from the bare modifierCompanion.
            val modifier = androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, contentPadding)
            composerImpl.d0(733328855)
            // The box's measure policy takes center, while the column built inside it takes
            // centerHorizontally.
            val measurePolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val materializerOf = androidx.compose.ui.layout.s_2.m(modifier)
            val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
            // hasValidApplier is computed once per branch from composerImpl.a_2. When that is not
            // a d_2 instance, o_2.w() runs and NullPointerException is thrown before any node is
            // set up. The later check before the column reuses the same boolean.
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The key-hash update runs when O is true or when R() differs from the hash captured
            // before the box began. It is skipped only when O is false and the two match.
            if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
                androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            composerImpl.d0(-483455358)
            val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, centerHorizontally, composerImpl)
            composerImpl.d0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.p()
            val materializerOf2 = androidx.compose.ui.layout.s_2.m(modifierCompanion)
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.R() != columnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            // Here the column's content starts through n_2.v with 2058660585, whereas the error
            // and empty branches invoke materializerOf2 and call d0(2058660585) as two separate
            // steps.
            androidx.camera.camera2.internal.n_2.v(0, materializerOf2, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            // The indicator's size modifier comes from k1_2.p with 48, the same call that sizes
            // the error and empty icons.
            androidx.compose.material3.p5_2.c(3, 0, 390, 26, 0L, 0L, composerImpl, androidx.compose.foundation.layout.k1_2.p(modifierCompanion, 48))
            // fontSize comes from z0_2.C with 16 and 14. The empty branch calls the same helper
            // with 12 and 16 and with 8 and 13, while the error text uses TextSizes.sp(14)
            // instead.
            val fontSize = androidx.media3.common.z0_2.C(modifierCompanion, 16, composerImpl, 14)
            g8_2.b("AI正在分析能力数据，生成训练计..", null, (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
            // All three column branches end with these two n_2.z calls followed by t(false), in
            // the same order.
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            composerImpl.t(false)
        } else if (stateDelegate.value.plan != null) {
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(429564072)
            // plan is read again from the state rather than taken from the value tested in the
            // condition, and !! throws NullPointerException if that read returns null.
            val plan: TrainingPlan = stateDelegate.value.plan!!
            // 64 is always set, and the three bits of materialized under mask 14 move to bits 13
            // to 15, which lines them up with contentPadding as the fifth argument. For example,
            // materialized 4 gives 4 shl 12 = 16384, which survives the 57344 mask, so 16448 is
            // passed.
            TrainingPlanContent(plan, stateDelegate.value.skillRecords, onBack, onStartPractice, contentPadding, composerImpl, 64 or (materialized shl 12 and 57344))
            composerImpl.t(false)
        } else if (stateDelegate.value.error != null) {
            // Error: icon, message and a button that triggers the view model again
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(429564403)
            val modifier = androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, contentPadding)
            composerImpl.d0(733328855)
            val measurePolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val materializerOf = androidx.compose.ui.layout.s_2.m(modifier)
            val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
                androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            composerImpl.d0(-483455358)
            val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, centerHorizontally, composerImpl)
            composerImpl.d0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.p()
            val materializerOf2 = androidx.compose.ui.layout.s_2.m(modifierCompanion)
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.R() != columnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            materializerOf2.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            val icon = g9_2.a()
            val iconModifier = androidx.compose.foundation.layout.k1_2.p(modifierCompanion, 48)
            val colorSchemeLocal = androidx.compose.material3.i1_2.a
            // The icon tint and the error text both use the scheme's w colour, so they always
            // match.
            androidx.compose.material3.t3_2.b(icon, null, iconModifier, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).w, composerImpl, 432, 0)
            // The message comes from what readAfterSpacer returns, cast to TrainingPlanUiState,
            // not from the error tested above. The cast throws ClassCastException for any other
            // type, and !! throws if its error is null.
            val error = (AudioTunerComposeUtil.readAfterSpacer(modifierCompanion, 12, composerImpl, stateDelegate) as TrainingPlanUiState).error!!
            val fontSize = TextSizes.sp(14)
            g8_2.b(error, null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).w, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifierCompanion, 16), composerImpl)
            // StartPlanGenerationAction wraps viewModel, which is this class's only use of it. The
            // button's content is the shared TrainingPlanScreenSingletons.errorButtonContent
            // rather than content built here.
            androidx.compose.material3.j_2.c(StartPlanGenerationAction(viewModel), null, false, null, null, null, null, null, null, TrainingPlanScreenSingletons.errorButtonContent, composerImpl, 805306368, 510)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            composerImpl.t(false)
        } else {
            // Empty: no practice records yet
            val composerImpl = composer as ComposerImpl
            composerImpl.d0(429565216)
            val modifier = androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, contentPadding)
            composerImpl.d0(733328855)
            val measurePolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val constructor = androidx.compose.ui.node.g_2.b
            val materializerOf = androidx.compose.ui.layout.s_2.m(modifier)
            val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, localMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
                androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            composerImpl.d0(-483455358)
            val columnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, centerHorizontally, composerImpl)
            composerImpl.d0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.p()
            val materializerOf2 = androidx.compose.ui.layout.s_2.m(modifierCompanion)
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(constructor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.R() != columnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            materializerOf2.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            // The empty icon comes from h7_2.b() and the error icon from g9_2.a(); both get the
            // same 48 size modifier and the flag 432.
            val icon = h7_2.b()
            val iconModifier = androidx.compose.foundation.layout.k1_2.p(modifierCompanion, 48)
            val colorSchemeLocal = androidx.compose.material3.i1_2.a
            // The tint passes the scheme's a colour through s_2.c with 0.3f, and the hint text
            // below passes the s colour through the same call with 0.6f.
            androidx.compose.material3.t3_2.b(icon, null, iconModifier, androidx.compose.ui.graphics.s_2.c((composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).a, 0.3f), composerImpl, 432, 0)
            val titleFontSize = androidx.media3.common.z0_2.C(modifierCompanion, 12, composerImpl, 16)
            g8_2.b("还没有练习记录", null, (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).s, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
            val hintFontSize = androidx.media3.common.z0_2.C(modifierCompanion, 8, composerImpl, 13)
            g8_2.b("完成至少一次模拟拜访后，AI将为你生成个性化训练计划", null, androidx.compose.ui.graphics.s_2.c((composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).s, 0.6f), hintFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131058)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            composerImpl.t(false)
        }
    }
}
