/*
 * Emits the dialog form as a column holding a heading, a row of category chips, a title field and
 * a description field. All four controls read and write the three shared states passed in: chips
 * set selectedCategory, and the fields write title and description through change actions. The
 * column and row are each set up with the same composer call sequence, reusing the modifier, node
 * factory and setter values obtained for the column. Each click or change handler is looked up
 * from the composer first and is stored through p0 only when a new one is built.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// 弹窗正文：分类 + 标题 + 描述
internal class CreateTicketFormContent(
    private val categories: List<String>,
    private val selectedCategory: MutableIntState,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
) : Function2<Composer, Int, Unit> {

    /**
     * The early return skips the whole form, so none of the chips, fields or handlers is touched
     * on that path.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The column uses l_2.i(12f), while the chip row below uses l_2.i(8f) taken from smallGap.
        val columnSpacing = androidx.compose.foundation.layout.l_2.i(12f)
        val composer = p1 as androidx.compose.runtime.n_2

        // 纵向布局：分类标题、分类行、标题输入框、描述输入框
        composer.d0(-483455358)
        // The same modifier is used for both the column content and the row content.
        val modifier = androidx.compose.ui.m_2.a
        val columnMeasurePolicy = u_2.a(columnSpacing, androidx.compose.ui.b_2.q, composer)
        composer.d0(-1323940314)
        val columnKeyHash = composer.P
        val columnLocals = composer.p()
        // The node factory and the three g_2 setters read here are reused unchanged for the row.
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
        // hasApplier is computed once, for the column, and checked again before the row. When it
        // is false, o_2.w() runs and a NullPointerException is thrown, so nothing is emitted.
        val hasApplier = composer.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        // When O is true, a node is created with o(nodeFactory); otherwise s0() is called. The row
        // repeats this choice.
        if (composer.O) {
            composer.o(nodeFactory)
        } else {
            composer.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composer, columnMeasurePolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composer, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // n_2.u runs when O is true or when R() differs from the key hash read from P before this
        // node. An unchanged hash on the non-O path skips it.
        if (composer.O || composer.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0, columnContent, androidx.compose.runtime.j2_2(composer), composer, 2058660585,
        )

        // The heading takes its style from the n field of the v8_2 object that composer.m(x8_2.a)
        // returns.
        g8_2.b(
            "问题分类", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.m(x8_2.a) as v8_2).n, composer, 6, 0, 65534,
        )

        // 横向布局：分类选项
        val smallGap = 8f
        // smallGap = 8 feeds both the row's l_2.i value and the f0.g_2.a argument of each text
        // field, so changing it moves all three.
        val rowSpacing = androidx.compose.foundation.layout.l_2.i(smallGap)
        composer.d0(693286680)
        val rowMeasurePolicy = androidx.compose.foundation.layout.f1_2.a(rowSpacing, androidx.compose.ui.b_2.k, composer)
        composer.d0(-1323940314)
        val rowKeyHash = composer.P
        val rowLocals = composer.p()
        val rowContent = androidx.compose.ui.layout.s_2.m(modifier)
        // This check reuses the hasApplier value computed for the column; it is not read again for
        // the row.
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.g0()
        if (composer.O) {
            composer.o(nodeFactory)
        } else {
            composer.s0()
        }
        androidx.compose.runtime.o_2.p(composer, rowMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer, rowLocals, setLocals)
        if (composer.O || composer.R() != rowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0, rowContent, androidx.compose.runtime.j2_2(composer), composer, 2058660585,
        )
        composer.d0(1672949594)
        val empty = androidx.compose.runtime.i_2.a
        // Emits one chip per entry, in list order. Duplicate names still get separate chips, told
        // apart by index. At most one chip is selected; if the stored index is out of range, none
        // is. An empty list gives an empty row.
        categories.forEachIndexed { index, cat ->
            val selected = selectedCategory.intValue == index
            // Each d0 here is paired with the t(false) that follows its remembered-value lookup;
            // keep the two together when moving code.
            composer.d0(942848967)
            val indexChanged = composer.e(index)
            var onClick = composer.R()
            // A new CategorySelectAction is built and stored when e(index) returns true or nothing
            // is stored yet. Otherwise the object returned by R() is reused as the click handler.
            if (indexChanged || onClick == empty) {
                onClick = CategorySelectAction(
                    index = index,
                    selectedCategory = selectedCategory,
                )
                composer.p0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Unit
            composer.t(false)
            // Each chip gets its selected flag, its click action, and its own CategoryChipLabel
            // passed through l_2.v under a fixed key.
            androidx.compose.material3.e1_2.c(
                selected,
                onClickAction,
                kotlin.jvm.internal.l_2.v(composer, 1474466221, CategoryChipLabel(category = cat)),
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                384,
                0,
                4088,
            )
        }
        androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
        composer.t(false)

        val titleValue = title.value
        composer.d0(1672950035)
        // Unlike the chip handler, this lookup has no input check. A TitleChangeAction is built
        // only when R() returns the empty marker, and otherwise the stored object is reused.
        var titleChange = composer.R()
        if (titleChange == empty) {
            titleChange = TitleChangeAction(title = title)
            composer.p0(titleChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onTitleChange = titleChange as (String) -> Unit
        composer.t(false)
        // The title field shows the current title text and sends each edit to TitleChangeAction,
        // which writes it back into title.
        androidx.compose.material3.m5_2.b(
            titleValue,
            onTitleChange,
            null,
            false,
            false,
            null,
            CustomerServiceScreenLambdas.titleFieldLabel,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            f0.g_2.a(smallGap),
            null,
            composer,
            1572912,
            12582912,
            0,
            6160316,
        )

        val descriptionValue = description.value
        // fieldShape repeats the f0.g_2.a(smallGap) call that the title field makes inline, so
        // both fields receive the same argument.
        val fieldShape = f0.g_2.a(smallGap)
        composer.d0(1672950317)
        var descriptionChange = composer.R()
        // As with the title, a DescriptionChangeAction is built only when nothing is stored, and
        // it is reused after that.
        if (descriptionChange == empty) {
            descriptionChange = DescriptionChangeAction(description = description)
            composer.p0(descriptionChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onDescriptionChange = descriptionChange as (String) -> Unit
        composer.t(false)
        // The description field mirrors the title field but uses its own value, handler, label and
        // fieldShape.
        androidx.compose.material3.m5_2.b(
            descriptionValue,
            onDescriptionChange,
            null,
            false,
            false,
            null,
            CustomerServiceScreenLambdas.descriptionFieldLabel,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            5,
            3,
            null,
            fieldShape,
            null,
            composer,
            1572912,
            905969664,
            0,
            5504956,
        )
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
