/*
 * Renders one KbSearchResult as an outer group holding a header row and then a content preview.
 * The header shows an icon, the title and the score as a whole percentage; the preview shows up to
 * 150 characters of content. Both groups follow the same sequence on ComposerImpl: open with d0,
 * capture P and p(), check the applier type, branch on O, store the policy and locals with o_2.p,
 * compare R() with the captured hash, emit the children, and end with n_2.z.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.data.KbSearchResult

private class SearchResultItem(private val result: KbSearchResult) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is bypassed only when changed masked with 0xb equals 2 and G() returns true; in
        // that case W() alone runs.
        if ((changed and 0xb) != 2 || !(composer as ComposerImpl).G()) {
            val composerImpl = composer as ComposerImpl
            // Outer column: header row followed by a content preview
            composerImpl.d0(-483455358)
            // The outer group uses l_2.c and b_2.q for its policy and b_2.u(Modifier, 10) for its
            // modifier. The header group instead uses l_2.a, b_2.n and a bare Modifier.
            val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.l_2.c,
                androidx.compose.ui.b_2.q,
                composerImpl
            )
            composerImpl.d0(-1323940314)
            // P is captured here, before any node work, and compared with R() after the policy and
            // locals are stored.
            val hash = composerImpl.P
            val locals = composerImpl.p()
            val ctor = androidx.compose.ui.node.g_2.b
            val materialized = androidx.compose.ui.layout.s_2.m(
                androidx.compose.foundation.layout.b_2.u(
                    Modifier,
                    10
                )
            )
            // The applier type is tested once, and the result is reused for the header group's
            // check further down.
            val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            // O chooses between o(ctor) and s0(); ctor is the same g_2.b value for both groups.
            if (composerImpl.O) {
                composerImpl.o(ctor)
            } else {
                composerImpl.s0()
            }
            // The measure policy is stored under g_2.f and the locals under g_2.e, in this order,
            // for both groups.
            androidx.compose.runtime.o_2.p(
                composerImpl,
                measurePolicy,
                androidx.compose.ui.node.g_2.f
            )
            androidx.compose.runtime.o_2.p(
                composerImpl,
                locals,
                androidx.compose.ui.node.g_2.e
            )
            // n_2.u runs when O is true or when R() no longer equals the P captured at the start
            // of the group; it receives that hash twice.
            if (composerImpl.O || composerImpl.R() != hash) {
                androidx.camera.camera2.internal.n_2.u(hash, composerImpl, hash, androidx.compose.ui.node.g_2.g)
            }
            // The outer group hands its modifier to n_2.v with key 2058660585. The header group
            // below does the same steps by hand, invoking materialized2 and then calling
            // d0(2058660585).
            androidx.camera.camera2.internal.n_2.v(
                0,
                materialized,
                androidx.compose.runtime.j2_2(composerImpl),
                composerImpl,
                2058660585
            )
            // Header row: icon, title and score
            composerImpl.d0(693286680)
            val measurePolicy2 = androidx.compose.foundation.layout.f1_2.a(
                androidx.compose.foundation.layout.l_2.a,
                androidx.compose.ui.b_2.n,
                composerImpl
            )
            composerImpl.d0(-1323940314)
            val hash2 = composerImpl.P
            val locals2 = composerImpl.p()
            val materialized2 = androidx.compose.ui.layout.s_2.m(Modifier)
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(ctor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(
                composerImpl,
                measurePolicy2,
                androidx.compose.ui.node.g_2.f
            )
            androidx.compose.runtime.o_2.p(
                composerImpl,
                locals2,
                androidx.compose.ui.node.g_2.e
            )
            if (composerImpl.O || composerImpl.R() != hash2) {
                androidx.camera.camera2.internal.n_2.u(hash2, composerImpl, hash2, androidx.compose.ui.node.g_2.g)
            }
            materialized2.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            // The icon call gets y8_2.a(), a null, k1_2.p(Modifier, 13) and colour field a from
            // the i1_2.a local, with flags 432.
            androidx.compose.material3.t3_2.b(
                com.google.android.gms.internal.mlkit_vision_common.y8_2.a(),
                null,
                androidx.compose.foundation.layout.k1_2.p(
                    Modifier,
                    13
                ),
                (
                    composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2
                ).a,
                composerImpl,
                432,
                0
            )
            // b_2.e with k1_2.s(Modifier, 4) is emitted between the icon and the title.
            androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.k1_2.s(
                    Modifier,
                    4
                ),
                composerImpl
            )
            // A blank title, whether empty or whitespace only, is replaced by the fixed literal,
            // so the header never passes a blank title to TextKt.b.
            var docTitle = result.docTitle
            if (docTitle.isBlank()) {
                docTitle = "知识片段"
            }
            val titleColor = (
                composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2
            ).a
            if (!(1.0F > 0.0)) {
                throw IllegalArgumentException(
                    com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0F, "; must be greater than zero").toString()
                )
            }
            // LayoutWeightElement with weight 1.0 and fill true lets the title take the width the
            // icon and score leave. Text size l(11), FontWeight.d and the ints 2 and 1 follow in
            // later positions.
            TextKt.b(
                docTitle,
                LayoutWeightElement(
                    com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0F, Float.MAX_VALUE),
                    true
                ),
                titleColor,
                g5.a.l(11),
                null,
                FontWeight.d,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composerImpl,
                199680,
                3120,
                120784
            )
            // The score is multiplied by 100 and formatted with %.0f%%. For example, 0.876 becomes
            // 87.6 and shows as 88%, and a score of 1.2 shows as 120%.
            TextKt.b(
                com.raltero.app.util.CheckedText.format(
                    arrayOf<Any?>(result.score * 100),
                    1,
                    "%.0f%%",
                    "format(...)"
                ),
                null,
                (
                    composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2
                ).s,
                g5.a.l(9),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                3072,
                0,
                131058
            )
            // Comes after the score and before the gap and preview. The final n_2.z call follows
            // the preview, so the two calls end the header group and then the outer group, the
            // reverse of the order they were opened.
            androidx.camera.camera2.internal.n_2.z(
                composerImpl,
                false,
                true,
                false,
                false
            )
            // b_2.e with k1_2.g(Modifier, 3) separates the header row from the preview.
            androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.k1_2.g(
                    Modifier,
                    3
                ),
                composerImpl
            )
            // take(150) passes content shorter than 150 characters whole. The colour is field q
            // scaled by s_2.c with 0.75, and l(15) and the ints 2 and 4 follow in later positions.
            TextKt.b(
                result.content.take(150),
                null,
                androidx.compose.ui.graphics.s_2.c(
                    (
                        composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2
                    ).q,
                    0.75F
                ),
                g5.a.l(11),
                null,
                null,
                null,
                0L,
                null,
                null,
                g5.a.l(15),
                2,
                false,
                4,
                0,
                null,
                null,
                composerImpl,
                3072,
                3126,
                119794
            )
            // The last call of the body, pairing with the outer group opened by d0(-483455358).
            androidx.camera.camera2.internal.n_2.z(
                composerImpl,
                false,
                true,
                false,
                false
            )
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
