/*
 * Draws the body of one certification badge card: a row holding a round icon box tinted from
 * badgeColor, then a column of four text lines (title, score against passing score, practice
 * count, issue time). The three constructor fields are the only data it reads. The row, the box
 * and the column each go through the same ordered ComposerImpl calls: d0, capture of a policy, P
 * and impl.p(), the applier check, o(nodeFactory) or s0(), the three o_2.p/n_2.u property calls,
 * then their content. The box is followed by one n_2.z call, and the column and row by one each at
 * the very end.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.CertificationBadge
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda

/**
 * badgeColor is used twice: through s_2.c with 0.2f for the box background, and as passed for the
 * icon. badge supplies every text line, and badgeLabel only ends the title.
 */
internal class BadgeCardLambda1(
    private val badgeColor: Long,
    private val badge: CertificationBadge,
    private val badgeLabel: String
) : Lambda<Unit>(3), (v_2, Composer?, Int) -> Unit {
    override fun invoke(
        cardScope: v_2,
        composer: Composer?,
        changed: Int
    ) {
        // cardScope is never read. Whether the body is skipped depends only on changed and G();
        // when the branch is not taken, all three groups below run in full.
        if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }

        // Every modifier below starts from this one: the row, box, icon, spacer and b_2.w call
        // derive from it, and the column uses it unchanged.
        val modifier = androidx.compose.ui.m_2.a
        val fillWidth = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        // The same 16f goes to rowModifier and to the b_2.w call after the icon box, so changing
        // it moves both.
        val spacing = 16f
        val rowModifier = androidx.compose.foundation.layout.b_2.u(fillWidth, spacing)
        val verticalAlignment = androidx.compose.ui.b_2.n
        // A null composer, or one of another class, makes this cast throw. The check above only
        // casts when its flag test passes, so it may not fail there first.
        val impl = composer as ComposerImpl

        // Row: icon box followed by the details column
        impl.d0(693286680)
        val rowPolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a, verticalAlignment, impl
        )
        impl.d0(-1323940314)
        val rowKey = impl.P
        val rowLocals = impl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val rowContent = androidx.compose.ui.layout.s_2.m(rowModifier)
        // Computed once and reused by the box and column checks. When it is false, o_2.w() is
        // called and a NullPointerException is thrown before any node work for that group.
        val hasApplier = impl.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(impl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(impl, rowLocals, setLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // Runs when impl.O is true or when R() differs from rowKey, which was captured before the
        // node step. The same key is passed as both first and third argument.
        if (impl.O || impl.R() != rowKey) {
            androidx.camera.camera2.internal.n_2.u(rowKey, impl, rowKey, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, rowContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)

        // Round icon box tinted with the badge colour
        val iconBoxModifier = androidx.compose.foundation.i_2.f(
            androidx.compose.foundation.layout.k1_2.p(modifier, 56f),
            androidx.compose.ui.graphics.s_2.c(badgeColor, 0.2f),
            f0.g_2.a
        )
        val center = androidx.compose.ui.b_2.e
        impl.d0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.o_2.c(center, false, impl)
        impl.d0(-1323940314)
        val boxKey = impl.P
        val boxLocals = impl.p()
        val boxContent = androidx.compose.ui.layout.s_2.m(iconBoxModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, boxLocals, setLocals)
        if (impl.O || impl.R() != boxKey) {
            androidx.camera.camera2.internal.n_2.u(boxKey, impl, boxKey, setCompositeKeyHash)
        }
        // Unlike the row and column, the box's content is invoked directly with 0 and followed by
        // its own d0 call, not passed through n_2.v.
        boxContent.invoke(androidx.compose.runtime.j2_2(impl), impl, 0)
        impl.d0(2058660585)
        // The icon from e0_2.N() gets size 32f inside the 56f box, and has no content description
        // (null).
        androidx.compose.material3.t3_2.b(
            com.google.android.gms.internal.mlkit_vision_common.e0_2.N(), null,
            androidx.compose.foundation.layout.k1_2.p(modifier, 32f), badgeColor, impl, 432, 0
        )
        // One such call follows the icon box; the two identical calls at the end match the column
        // and then the row, in the reverse of their opening order.
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
        androidx.compose.material3.b2_2.w(modifier, spacing, impl, -483455358)

        // Details column
        val columnPolicy = u_2.a(
            androidx.compose.foundation.layout.l_2.c,
            androidx.compose.ui.b_2.q, impl
        )
        impl.d0(-1323940314)
        val columnKey = impl.P
        val columnLocals = impl.p()
        val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(nodeFactory)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, columnPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(impl, columnLocals, setLocals)
        if (impl.O || impl.R() != columnKey) {
            androidx.camera.camera2.internal.n_2.u(columnKey, impl, columnKey, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)

        // The title is built from categoryName, the " · " separator and badgeLabel in that order.
        // It is the only line drawn with typography field h and the s_2.f font argument.
        val title = androidx.camera.camera2.internal.n_2.o(badge.categoryName, " · ", badgeLabel)
        val typographyLocal = x8_2.a
        val titleStyle = (impl.m(typographyLocal) as v8_2).h
        g8_2.b(
            title, null, 0L, 0L, null, androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, impl, 196608, 0, 65502
        )
        // A 4f spacer on the base modifier sits between the title and the three detail lines.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4f), impl)

        // score and passingScore are each formatted with "%.1f" through CheckedText.format using a
        // one-element argument array. They are shown side by side and not compared here.
        val scoreText = com.raltero.app.util.StringSteps.concat(
            "分数：",
            com.raltero.app.util.CheckedText.format(arrayOf<Any?>(badge.score), 1, "%.1f", "format(...)"),
            " / 达标线：",
            com.raltero.app.util.CheckedText.format(arrayOf<Any?>(badge.passingScore), 1, "%.1f", "format(...)")
        )
        val scoreStyle = (impl.m(typographyLocal) as v8_2).l
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        g8_2.b(
            scoreText, null,
            androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.6f),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle, impl, 0, 0, 65530
        )

        // practiceCount is an Int placed between the count label and the unit suffix by concatInt.
        val practiceText = com.raltero.app.util.StringSteps.concatInt("练习次数：", badge.practiceCount, "次")
        val practiceStyle = (impl.m(typographyLocal) as v8_2).l
        g8_2.b(
            practiceText, null,
            androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.6f),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, practiceStyle, impl, 0, 0, 65530
        )

        // Date reads issuedAt as epoch milliseconds, and SimpleDateFormat uses the default time
        // zone and locale. For example, 0 prints 1970-01-01 00:00 when the zone is UTC.
        val issuedText = com.raltero.app.util.StringSteps.concat(
            "颁发时间：",
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(badge.issuedAt))
        )
        val issuedStyle = (impl.m(typographyLocal) as v8_2).l
        // This is the same call as the two lines above, but the colour scheme field q is dimmed
        // with 0.4f instead of 0.6f.
        g8_2.b(
            issuedText, null,
            androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.4f),
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, issuedStyle, impl, 0, 0, 65530
        )
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
    }
}
