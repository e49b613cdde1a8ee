/*
 * Draws, through impl, an intro hint, an optional QR block with a scan hint, the invite code via
 * InviteCodeText2, the organization name and a j_2.y call that runs onRegenerate. Only qrBitmap
 * decides whether the QR block appears; the other parts do not depend on it. All inputs are fixed
 * vals, so a new code or bitmap can only arrive through a new instance.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import com.raltero.app.audiotuner.LayoutSteps
import com.raltero.app.data.Organization

internal class InviteCodeDialogContent2(
    private val qrBitmap: Bitmap?,
    private val org: Organization,
    private val onRegenerate: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            val impl = composer as androidx.compose.runtime.n_2
            if (impl.G()) {
                impl.W()
                return
            }
        }
        val alignment = androidx.compose.ui.b_2.r
        // Fields are copied into locals once; bitmap is the copy that the null test below narrows,
        // and that same non-null value goes to InviteCodeQrImage1, which accepts no null.
        val bitmap = qrBitmap
        val organization = org
        val regenerate = onRegenerate
        val impl = composer as androidx.compose.runtime.n_2
        impl.d0(-483455358)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, alignment, impl)
        impl.d0(-1323940314)
        val compositeKeyHash = impl.P
        val locals = impl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val content = androidx.compose.ui.layout.s_2.m(modifier)
        // Everything after this check runs only when impl.a_2 is a d_2; otherwise o_2.w() is
        // called and a NullPointerException ends the call.
        if (impl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(factory)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(impl, locals, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The hash setter runs when impl.O is true or impl.R() returns something else, so a stored
        // 42 with a current hash of 42 and O false skips it.
        if (impl.O || impl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, content, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
        // Text sizes are 13 for the intro hint and 12 for the organization line; all three hints
        // use the g1_2.q color with factors 0.6f, 0.4f and 0.5f.
        val hintSize = g5.a.l(13)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        g8_2.b(
            "\u5206\u4eab\u9080\u8bf7\u7801\u6216\u4e8c\u7ef4\u7801\u7ed9\u56e2\u961f\u6210\u5458", null,
            androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.6f),
            hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 3078, 0, 131058
        )
        // This one 12f value feeds LayoutSteps.spaceAndStartGroup, both f0.g_2.a calls and the
        // k1_2.g gap before the regenerate action, so changing it changes all four.
        val spacing = 12f
        LayoutSteps.spaceAndStartGroup(modifier, spacing, impl, 767634577)
        // With a null qrBitmap neither the 200f image block nor the scan hint is drawn, and the
        // layout continues with the invite code block.
        if (bitmap != null) {
            val shape = f0.g_2.a(spacing)
            val white = androidx.compose.ui.graphics.s_2.e
            androidx.compose.material3.i7_2.a(
                androidx.compose.foundation.layout.k1_2.p(modifier, 200f), shape, white, 0L, 0f, 0f, null,
                kotlin.jvm.internal.l_2.v(impl, 798378932, InviteCodeQrImage1(qrBitmap = bitmap)),
                impl, 12583302, 120
            )
            val scanHintSize = androidx.media3.common.z0_2.C(modifier, 4f, impl, 11)
            g8_2.b(
                "\u626b\u4e00\u626b\u5373\u53ef\u52a0\u5165", null,
                androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.4f),
                scanHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                impl, 3078, 0, 131058
            )
        }
        impl.t(false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 8f), impl)
        androidx.compose.material3.i7_2.a(
            null, f0.g_2.a(spacing), (impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).r, 0L, 0f, 0f, null,
            kotlin.jvm.internal.l_2.v(impl, -1935694631, InviteCodeText2(org = organization)),
            impl, 12582912, 121
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4f), impl)
        // Prefix and name are joined with no separator added, so a name of Alpha yields the prefix
        // immediately followed by Alpha; an empty name leaves only the prefix.
        val orgLabel = "\u7ec4\u7ec7\uff1a" + organization.name
        val orgLabelSize = g5.a.l(12)
        g8_2.b(
            orgLabel, null,
            androidx.compose.ui.graphics.s_2.c((impl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).q, 0.5f),
            orgLabelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 3072, 0, 131058
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, spacing), impl)
        // onRegenerate goes straight to j_2.y with no confirmation step or state in this class.
        androidx.compose.material3.j_2.y(
            regenerate, null, false, null, null, null, null, null, null,
            OrganizationScreenSingletons.regenerateText,
            impl,
            805306368,
            510
        )
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
    }
}
