/*
 * Builds the body of the skills card inside a ColumnScope: a padded column that holds a title row
 * (icon, gap, title text), then one SkillScoreRow for each fixed skill key. Scores are read by key
 * from the captured skillScores map each time the lambda runs. The column and the nested row are
 * each set up by the same sequence of composer calls, first for the column and then for the row.
 * The score rows are emitted after the row's closing call, so they sit in the column rather than
 * in the title row.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

// Card content: a row with icon and "skill assessment" title, followed by one score row per skill.
internal class StructuredReportCardSkillsLambda(
    private val skillScores: Map<String, Any?>
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // 81 masks bits 0, 4 and 6 of changed, and the result is 16 only when bit 4 is the only
        // one of them set. For example, 16 and 18 pass, while 17 and 80 do not. When the test
        // passes and G() on the composer returns true, W() is called and nothing else in the body
        // runs.
        if ((changed and 81) == 16) {
            val composer2 = composer as ComposerImpl
            if (composer2.G()) {
                composer2.W()
                return
            }
        }
        val modifier = androidx.compose.foundation.layout.b_2.u(Modifier, 14f)
        val composer3 = composer as ComposerImpl
        composer3.d0(-483455358)
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composer3)
        composer3.d0(-1323940314)
        val compoundKey = composer3.P
        val localMap = composer3.p()
        val factory = androidx.compose.ui.node.g_2.b
        val materializerOf = androidx.compose.ui.layout.s_2.m(modifier)
        // The applier type check runs once here, and its result is reused before the row. If the
        // applier is not a d_2, o_2.w() runs and a NullPointerException is thrown, so no node is
        // emitted.
        val validApplier = composer3.a_2 is androidx.compose.runtime.d_2
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer3.g0()
        // The composer's O flag picks o(factory) or s0(). The same flag also forces the
        // compound-key write below.
        if (composer3.O) {
            composer3.o(factory)
        } else {
            composer3.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composer3, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer3, localMap, setLocalMap)
        val setCompoundKey = androidx.compose.ui.node.g_2.g
        // The key is written when O is set, or when R() no longer equals the key read from P
        // before the node calls.
        if (composer3.O || composer3.R() != compoundKey) {
            androidx.camera.camera2.internal.n_2.u(compoundKey, composer3, compoundKey, setCompoundKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, materializerOf, androidx.compose.runtime.j2_2(composer3), composer3, 2058660585)
        val rowAlignment = androidx.compose.ui.b_2.n
        composer3.d0(693286680)
        // The nested row repeats the column setup with l_2.a, b_2.n and a bare Modifier. It reuses
        // the factory and the three setter references fetched for the column.
        val measurePolicy2 = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, rowAlignment, composer3)
        composer3.d0(-1323940314)
        val compoundKey2 = composer3.P
        val localMap2 = composer3.p()
        val materializerOf2 = androidx.compose.ui.layout.s_2.m(Modifier)
        if (!validApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer3.g0()
        if (composer3.O) {
            composer3.o(factory)
        } else {
            composer3.s0()
        }
        androidx.compose.runtime.o_2.p(composer3, measurePolicy2, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer3, localMap2, setLocalMap)
        if (composer3.O || composer3.R() != compoundKey2) {
            androidx.camera.camera2.internal.n_2.u(compoundKey2, composer3, compoundKey2, setCompoundKey)
        }
        materializerOf2.invoke(androidx.compose.runtime.j2_2(composer3), composer3, 0)
        composer3.d0(2058660585)
        val icon = com.google.android.gms.internal.mlkit_vision_common.t6_2.a()
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        // The icon tint and the title colour both come from the g1_2 held by composition local
        // i1_2.a, using its fields a and q.
        val iconTint = (composer3.m(colorSchemeLocal) as androidx.compose.material3.g1_2).a
        androidx.compose.material3.t3_2.b(icon, null, androidx.compose.foundation.layout.k1_2.p(Modifier, 16f), iconTint, composer3, 432, 0)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 4f), composer3)
        val titleWeight = FontWeight.f
        val titleSize = g5.a.l(14)
        TextKt.b("\u6280\u80fd\u8bc4\u4f30", null, (composer3.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199686, 0, 131026)
        androidx.camera.camera2.internal.n_2.z(composer3, false, true, false, false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(Modifier, 10f), composer3)
        // Skill keys in the report JSON paired with their display labels.
        val skills = listOf(
            Pair("opening", "\u5f00\u573a\u5efa\u7acb\u5173\u7cfb"),
            Pair("discovery", "\u9700\u6c42\u6316\u6398"),
            Pair("recommendation", "\u4ea7\u54c1\u63a8\u8350"),
            Pair("objection", "\u5f02\u8bae\u5904\u7406"),
            Pair("closing", "\u7ed3\u675f\u4fc3\u6210")
        )
        composer3.d0(-312691303)
        for ((item, label) in skills) {
            val score = skillScores[item]
            // A missing key, a null value or a non-numeric value such as a string all become 0.0.
            // Any Number is widened, so an Int 7 is passed as 7.0 next to the constant 10.0.
            val number = score as? Number
            SessionDetailKt.SkillScoreRow(label, number?.toDouble() ?: 0.0, 10.0, composer3, 384)
        }
        // These closing calls run once, after all five SkillScoreRow calls.
        androidx.camera.camera2.internal.n_2.z(composer3, false, false, true, false)
        composer3.t(false)
    }
}
