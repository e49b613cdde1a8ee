/*
 * Lays out the version history as a column: a current-version line, then either an empty-list
 * message or one row per stored version. Each row shows the version label and its change note. It
 * then shows one of two things: the 当前 (current) marker when the row matches report's version, or
 * a j_2.y entry whose ReportScreen6_1_2_1_1 callback reverts to that version and closes the panel
 * through showVersionHistory. The column and row nodes are built directly on the composer, and
 * each if/else branch opens and closes its own replaceable group.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.raltero.app.data.Report
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

/**
 * report may be null; the header then shows v1, and no row matches it, so every row offers a
 * revert.
 */
internal class ReportScreen6(
    private val report: Report?,
    private val uiState: State<ReportUiState>,
    private val viewModel: ReportViewModel,
    private val showVersionHistory: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole panel when this flag test passes and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Column
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composer)
        composer.startReplaceableGroup(-1323940314)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
        // If the applier is not a d_2, o_2.w() runs and a NullPointerException is thrown before
        // any node is created.
        val hasApplier = composer.applier is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node comes from the factory only while inserting; on recomposition the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composer, columnLocals, androidx.compose.ui.node.g_2.e)
        val setColumnHash = androidx.compose.ui.node.g_2.g
        // The hash goes through n_2.u only on first insertion or when the remembered value differs
        // from the current compound key hash.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, composer, columnHash, setColumnHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
        // The header falls back to version 1 when report is null, e.g. 当前版本：v1.
        g8_2.b(
            "当前版本：v${report?.version ?: 1}", null, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 8f), composer)

        val state = uiState.value
        val versions = state.versions
        // Each branch opens a group with its own key, so switching between empty and non-empty
        // lists swaps whole groups.
        if (versions.isEmpty()) {
            composer.startReplaceableGroup(-1654763812)
            val bodyStyle = (composer.consume(x8_2.a) as v8_2).l
            g8_2.b(
                "暂无版本记录", null,
                (composer.consume(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1654763648)
            // Row order comes only from SortComparator(9). The state list itself is not
            // reordered.
            for (version in versions.sortedWith(SortComparator(9))) {
                // Row
                val rowModifier = androidx.compose.foundation.layout.b_2.w(modifier, 0.0f, 4f, 1)
                val centerVertically = androidx.compose.ui.b_2.n
                composer.startReplaceableGroup(693286680)
                val rowPolicy = androidx.compose.foundation.layout.f1_2.a(
                    androidx.compose.foundation.layout.l_2.a, centerVertically, composer
                )
                composer.startReplaceableGroup(-1323940314)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowFactory = androidx.compose.ui.node.g_2.b
                val rowContent = androidx.compose.ui.layout.s_2.m(rowModifier)
                // Reuses the applier result computed for the column instead of checking again per
                // row.
                if (!hasApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.o_2.p(composer, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.o_2.p(composer, rowLocals, androidx.compose.ui.node.g_2.e)
                val setRowHash = androidx.compose.ui.node.g_2.g
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    androidx.camera.camera2.internal.n_2.u(rowHash, composer, rowHash, setRowHash)
                }
                androidx.camera.camera2.internal.n_2.v(0, rowContent, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
                val boldWeight = androidx.compose.ui.text.font.s_2.f
                // Row label is the version number with a v prefix, e.g. v3.
                g8_2.b(
                    "v${version.version}", androidx.compose.foundation.layout.k1_2.s(modifier, 40f), 0L, 0L, null,
                    boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131036
                )
                val changeNote = version.changeNote
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                // A weight of 1.0 with fill set lets the change note take the width left after the
                // version label.
                g8_2.b(
                    changeNote,
                    LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(x8_2.a) as v8_2).l, composer, 0, 0, 65532
                )
                // Matches on the version number: with report at version 3, row v3 gets the marker
                // and v1 and v2 get the revert entry.
                if (report != null && version.version == report.version) {
                    composer.startReplaceableGroup(133082863)
                    val smallSize = g5.a.l(12)
                    g8_2.b(
                        "当前", null,
                        (composer.consume(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a,
                        smallSize, null, androidx.compose.ui.text.font.s_2.d, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 199686, 0, 131026
                    )
                    composer.endReplaceableGroup()
                } else {
                    // Unlike ReportScreen5, this callback is not remembered; a new
                    // ReportScreen6_1_2_1_1 is built each time the row composes.
                    composer.startReplaceableGroup(133082547)
                    androidx.compose.material3.j_2.y(
                        ReportScreen6_1_2_1_1(viewModel, version, showVersionHistory),
                        null, false, null, null, null, null, null, null,
                        ReportScreenLambdas.reportScreenLambda5, composer, 805306368, 510
                    )
                    composer.endReplaceableGroup()
                }
                // Follows each row, just as the call at the end follows the column.
                androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
            }
            composer.endReplaceableGroup()
        }
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
