/*
 * Draws a section made of a header row and then one row for each entry in orgs. The header row
 * holds a title text and a button that runs onCreateSubOrg. Each entry row shows a vector icon
 * inside a sized and clipped box, then the organization's name above its member count, then a
 * level label. Every layout block uses the same sequence of calls on the single composerImpl: open
 * the block, check the applier, create or reuse the node, set the measure policy, locals and hash,
 * and finally call the materializer through n_2.v.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.mlkit_vision_common.p7_2
import com.raltero.app.data.Organization
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Both values are captured once and read on every invoke, so each call iterates orgs as it stands
 * at that time.
 */
internal class SubOrgsSectionLambda1(
    private val orgs: List<Organization>,
    private val onCreateSubOrg: Function0<Unit>,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The early exit only applies when the masked changed bits are exactly 16. For example,
        // changed = 16 gives 16 and 0x51 = 16, so G() is consulted and may end the call after W().
        // changed = 17 gives 17, so G() is never consulted and everything below runs.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // This base modifier is shared by all blocks. Only the outer column gets the 12f padding;
        // the header row and the text column use it plain.
        val modifierCompanion = androidx.compose.ui.m_2.a
        val paddedModifier = androidx.compose.foundation.layout.b_2.u(modifierCompanion, 12f)
        val composerImpl = composer as ComposerImpl

        // Outer column
        composerImpl.d0(-483455358)
        val topArrangement = androidx.compose.foundation.layout.l_2.c
        val startAlignment = androidx.compose.ui.b_2.q
        // The same arrangement and start alignment are used again at 215 for the name and
        // member-count column.
        val columnMeasurePolicy = u_2.a(topArrangement, startAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val columnMaterializer = androidx.compose.ui.layout.s_2.m(paddedModifier)
        // The applier check is made once here and reused by every nested block. When it is false,
        // the next block calls o_2.w() and then throws NullPointerException, so drawing stops at
        // the first node.
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // When composerImpl.O is set, the node constructor g_2.b is passed to o(). Otherwise s0()
        // is called instead. The same branch is repeated for every block below.
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocalMap)
        val setCompositeHash = androidx.compose.ui.node.g_2.g
        // The hash read into columnHash is written through setCompositeHash only when O is set or
        // R() differs from it, so an unchanged hash causes no write.
        if (composerImpl.O || composerImpl.R() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, composerImpl, columnHash, setCompositeHash)
        }
        // This call completes the setup of each block: it takes the materializer, a j2_2 wrapper
        // around the composer and the fixed key, and each block below repeats it.
        androidx.camera.camera2.internal.n_2.v(0, columnMaterializer, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // Header row: title, spacer, create button
        val centerVertically = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val headerMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
            centerVertically, composerImpl)
        composerImpl.d0(-1323940314)
        val headerHash = composerImpl.P
        val headerLocals = composerImpl.p()
        val headerMaterializer = androidx.compose.ui.layout.s_2.m(modifierCompanion)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, headerMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, headerLocals, setLocalMap)
        if (composerImpl.O || composerImpl.R() != headerHash) {
            androidx.camera.camera2.internal.n_2.u(headerHash, composerImpl, headerHash, setCompositeHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, headerMaterializer, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        val rowScope = androidx.compose.foundation.layout.h1_2.a_2
        val titleWeight = FontWeight.f
        // The title is a fixed string literal at size 14 with weight FontWeight.f. It does not
        // depend on orgs.
        TextKt.b("\u5b50\u7ec4\u7ec7", null, 0L, g5.a.l(14), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, 199686, 0, 131030)
        // The same weight arguments, 1.0f and true, are passed to rowScope.a again at 244 for each
        // item row.
        androidx.compose.foundation.layout.b_2.e(rowScope.a(modifierCompanion, 1.0f, true), composerImpl)
        // The button receives only onCreateSubOrg, with no organization, so one callback serves
        // the whole section. Its content comes from
        // OrganizationScreenSingletons.createSubOrgButtonContent.
        androidx.compose.material3.j_2.y(onCreateSubOrg, null, false, null, null, null, null,
            androidx.compose.foundation.layout.b_2.b(0.0f, 0.0f, 3), null, OrganizationScreenSingletons.createSubOrgButtonContent,
            composerImpl, 817889280, 382)
        // This closes the header row. The same flag pattern, false, true, false, false, closes the
        // icon box, the text column and each item row.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // One row per sub-organization
        composerImpl.d0(538686885)
        // Rows follow the list order. An empty list produces only the header, and a duplicate
        // entry is drawn twice.
        for (organization in orgs) {
            // Each item row passes 0.0f and 4f to b_2.w on the base modifier, keeping its spacing
            // separate from the outer 12f padding.
            val itemModifier = androidx.compose.foundation.layout.b_2.w(modifierCompanion, 0.0f, 4f, 1)
            composerImpl.d0(693286680)
            val itemMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
                centerVertically, composerImpl)
            composerImpl.d0(-1323940314)
            val itemHash = composerImpl.P
            val itemLocals = composerImpl.p()
            val itemNodeConstructor = androidx.compose.ui.node.g_2.b
            val itemMaterializer = androidx.compose.ui.layout.s_2.m(itemModifier)
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(itemNodeConstructor)
            } else {
                composerImpl.s0()
            }
            val itemSetMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, itemMeasurePolicy, itemSetMeasurePolicy)
            val itemSetLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, itemLocals, itemSetLocalMap)
            val itemSetCompositeHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.R() != itemHash) {
                androidx.camera.camera2.internal.n_2.u(itemHash, composerImpl, itemHash, itemSetCompositeHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, itemMaterializer, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

            // Icon box with rounded background
            val sizedModifier = androidx.compose.foundation.layout.k1_2.p(modifierCompanion, 32f)
            // The value 8f is used twice: as the argument to f0.g_2.a for the box's clip shape,
            // and at 214 as the gap before the text column.
            val smallSpacing = 8f
            // The box is first sized to 32f, then clipped, and then given the color scheme's r
            // color as its background. Because of this order, the background is applied after the
            // clip.
            val clippedModifier = androidx.compose.ui.draw.g_2.b(sizedModifier, f0.g_2.a(smallSpacing))
            val localColorScheme = androidx.compose.material3.i1_2.a
            val boxModifier = androidx.compose.foundation.i_2.f(clippedModifier,
                (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).r, androidx.compose.ui.graphics.z_2.a_2)
            val centerAlignment = androidx.compose.ui.b_2.e
            composerImpl.d0(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.o_2.c(centerAlignment, false, composerImpl)
            composerImpl.d0(-1323940314)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.p()
            val boxMaterializer = androidx.compose.ui.layout.s_2.m(boxModifier)
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(itemNodeConstructor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, boxMeasurePolicy, itemSetMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, boxLocals, itemSetLocalMap)
            if (composerImpl.O || composerImpl.R() != boxHash) {
                androidx.camera.camera2.internal.n_2.u(boxHash, composerImpl, boxHash, itemSetCompositeHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, boxMaterializer, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

            // Lazily builds and caches the Filled.BusinessCenter icon
            var businessCenterIcon = p7_2.a
            if (businessCenterIcon == null) {
                // The builder is given 24.0f for both size and viewport, so all the path
                // coordinates below are in a 24-unit space.
                val iconBuilder = androidx.compose.ui.graphics.vector.e_2("Filled.BusinessCenter",
                    24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val emptyPath = androidx.compose.ui.graphics.vector.g0_2.a_2
                val fill = androidx.compose.ui.graphics.u0_2(androidx.compose.ui.graphics.s_2.b)
                // The path has three subpaths, each starting with k(...). The first two end with
                // b(), and the third ends through h0.a.z.
                val pathBuilder = a3.g_2(0)
                pathBuilder.k(10.0f, 16.0f)
                pathBuilder.o(-1.0f)
                pathBuilder.i(3.01f, 15.0f)
                pathBuilder.i(3.0f, 19.0f)
                pathBuilder.e(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                pathBuilder.h(14.0f)
                pathBuilder.e(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                pathBuilder.o(-4.0f)
                pathBuilder.h(-7.0f)
                pathBuilder.o(1.0f)
                pathBuilder.h(-4.0f)
                pathBuilder.b()
                pathBuilder.k(20.0f, 7.0f)
                pathBuilder.h(-4.01f)
                pathBuilder.i(15.99f, 5.0f)
                pathBuilder.j(-2.0f, -2.0f)
                pathBuilder.h(-4.0f)
                pathBuilder.j(-2.0f, 2.0f)
                pathBuilder.o(2.0f)
                pathBuilder.i(4.0f, 7.0f)
                pathBuilder.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                pathBuilder.o(3.0f)
                pathBuilder.e(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                pathBuilder.h(6.0f)
                pathBuilder.o(-2.0f)
                pathBuilder.h(4.0f)
                pathBuilder.o(2.0f)
                pathBuilder.h(6.0f)
                pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                pathBuilder.i(22.0f, 9.0f)
                pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                pathBuilder.b()
                pathBuilder.k(14.0f, 7.0f)
                pathBuilder.h(-4.0f)
                h0.a.z(pathBuilder, 10.0f, 5.0f, 4.0f, 2.0f)
                // The finished path is added with a fill made from s_2.b. The built icon is then
                // stored in the cache before use.
                androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, pathBuilder.a_2, 0, fill)
                businessCenterIcon = iconBuilder.b()
                p7_2.a = businessCenterIcon
            }
            // The icon is drawn at 16f inside the 32f box with a null content description.
            androidx.compose.material3.t3_2.b(businessCenterIcon, null, androidx.compose.foundation.layout.k1_2.p(modifierCompanion, 16f),
                0L, composerImpl, 432, 8)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

            // Name and member count column
            androidx.compose.material3.b2_2.w(modifierCompanion, smallSpacing, composerImpl, -483455358)
            val textColumnMeasurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, startAlignment, composerImpl)
            composerImpl.d0(-1323940314)
            val textColumnHash = composerImpl.P
            val textColumnLocals = composerImpl.p()
            val textColumnMaterializer = androidx.compose.ui.layout.s_2.m(modifierCompanion)
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(itemNodeConstructor)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, textColumnMeasurePolicy, itemSetMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, textColumnLocals, itemSetLocalMap)
            if (composerImpl.O || composerImpl.R() != textColumnHash) {
                androidx.camera.camera2.internal.n_2.u(textColumnHash, composerImpl, textColumnHash, itemSetCompositeHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, textColumnMaterializer, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            // The name is shown unchanged at size 13 with FontWeight.d. An empty name gives an
            // empty text.
            TextKt.b(organization.name, null, 0L, g5.a.l(13), null, FontWeight.d, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131030)
            // For example, memberCount 5 becomes intWithSuffix(5, suffix), with the fixed literal
            // as the suffix.
            val memberCountText = com.raltero.app.util.StringSteps.intWithSuffix(organization.memberCount, "\u4eba")
            val memberCountSize = g5.a.l(11)
            // The member count uses the color scheme's q color with 0.5f passed to s_2.c, so it
            // appears dimmer than the name.
            TextKt.b(memberCountText, null,
                androidx.compose.ui.graphics.s_2.c((composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).q, 0.5f),
                memberCountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            // A second weighted spacer places the level label after all remaining free space in
            // the row.
            androidx.compose.foundation.layout.b_2.e(rowScope.a(modifierCompanion, 1.0f, true), composerImpl)
            // The stored level is shifted by one before formatting, so level 0 shows 1 and level 2
            // shows 3. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
            val levelText = com.raltero.app.util.StringSteps.concatInt("\u7b2c", organization.level + 1, "\u7ea7")
            val levelSize = g5.a.l(11)
            // The level label uses the color scheme's a color at size 11.
            TextKt.b(levelText, null, (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).a, levelSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
            // This closes the item row that was opened at 103, before the next organization
            // starts.
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        }
        // This runs even when orgs is empty. Its flag pattern, false, false, true, false, differs
        // from the per-block closes and ends the outer column, followed by t(false).
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
