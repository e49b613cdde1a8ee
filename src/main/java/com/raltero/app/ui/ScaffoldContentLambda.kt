/*
 * Body of the screen's scaffold: inside the given padding it lays out the tab row, followed by the
 * panel for whichever tab selectedTab points at. Category tabs show a CategoryConfigPanel fed from
 * configData that saves through SaveCategoryLambda, while the two indexes past the categories show
 * fixed panels. selectedTab is shared with the tab actions, so a click changes the value read here
 * and selects a different branch on the next pass.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.x7_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import com.raltero.app.admin.ConfigCategory

/** Scaffold content: a column with the tab row and the panel of the selected tab */
class ScaffoldContentLambda(
    private val selectedTab: MutableIntState,
    private val categories: List<ConfigCategory>,
    private val configData: Map<String, Map<String, Any?>>,
    private val onSaveCategory: (String, Map<String, Any?>) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // The padding bits of changed are zero when the caller does not know whether padding
        // changed; the composer is asked then, adding 4 if it changed and 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Example: changed 16 with unchanged padding gives dirty 18, which masks to 18, so the
        // body is skipped; changed padding gives dirty 20, which masks to 16, so the body runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val mod = Modifier.padding(padding)

        // Column layout
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composer,
        )
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = androidx.compose.ui.node.g_2.b
        val skippableContent = androidx.compose.ui.layout.s_2.m(mod)
        if (composer.applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composer.startReusableNode()
        // A node is created only while inserting; on later passes the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.o_2.p(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // This call is made only on insertion or when the remembered value differs from the
        // current compoundKeyHash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0, skippableContent, androidx.compose.runtime.j2_2(composer), composer, 2058660585,
        )

        x7_2.a(
            selectedTab.intValue, null, 0L, 0L, 8, null, null,
            kotlin.jvm.internal.l_2.v(composer, -1018267896, CategoryTabsContent(categories, selectedTab)),
            composer, 12607488, 110,
        )
        // Precondition: selectedTab must lie in 0..size+1. With 3 categories, value 3 gives branch
        // 0 and value 4 gives branch 1, while values 0 to 2 index categories directly.
        when (selectedTab.intValue - categories.size) {
            0 -> {
                // Each branch uses its own group key, so switching between branches replaces the
                // group instead of reusing the previous panel's slots.
                composer.startReplaceableGroup(193462361)
                FirstExtraTabPanel(composer, 0)
                composer.endReplaceableGroup()
            }
            1 -> {
                composer.startReplaceableGroup(193462472)
                SecondExtraTabPanel(composer, 0)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(193462556)
                val category = categories[selectedTab.intValue]
                // A category missing from configData gets an empty map, and its save callback is a
                // new SaveCategoryLambda that adds the category id.
                CategoryConfigPanel(
                    category, configData[category.id] ?: emptyMap(),
                    SaveCategoryLambda(onSaveCategory, category), composer, 72,
                )
                composer.endReplaceableGroup()
            }
        }
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
