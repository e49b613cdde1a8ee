/*
 * Draws the document-scan card: a column holding the original-image preview, a row with the
 * EDITABLE and SCAN output chips, a row with the camera and gallery buttons, and a multi-page
 * chip. While multi-page mode is on, it also shows an add/finish row and, once pages exist, a
 * horizontal thumbnail list with a hint. All state comes in as MutableState or SnapshotStateList
 * instances that are shared with the click objects built here, so a click writes state that this
 * function reads again on its next run. Every container repeats one emit sequence: get its policy
 * and locals, check the applier, emit or reuse a node, set the policy, locals and key hash, run
 * its content, then close.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.raltero.app.audiotuner.ComposeOutlines
import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlinx.coroutines.CoroutineScope

/** 文档扫描卡片内容：原图预览、输出模式、拍照/相册、多页模式 */
@Suppress("UNCHECKED_CAST")
internal class DocumentScanCardLambda(
    private val scannedPages: SnapshotStateList<String>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val outputMode: MutableState<ScanOutputMode>,
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val isEnhancing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isImageCorrected: MutableState<Boolean>,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
    private val multiPageMode: MutableState<Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: MutableState<Uri?>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val viewModel: DocumentScanViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The card parameter is never read. Children are emitted directly through composerImpl, and
     * changed only feeds the skip test below.
     */
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // 参数未变化且可跳过时直接跳过本次重组
        if ((changed and 0x51) == 16) {
            // The mask 0x51 keeps three bits of changed, and a skip is tried only when the 16 bit
            // alone is set. For example, changed = 16 gives 16 and may return early, while changed
            // = 17 gives 17 and always recomposes. An early return emits no child at all.
            val skippingComposer = composer as androidx.compose.runtime.n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        // The 8f spacing is reused for the column modifier, the chip gap, the button row, the
        // action row and the thumbnail list, so changing it moves all of them together.
        val modifier = Modifier
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.b_2.u(modifier, spacing)
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(columnModifier)
        // hasApplier is computed once and checked again before each container. If the composer's
        // a_2 is not a d_2, the first container reached throws NullPointerException.
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // The choice between o(nodeFactory) and s0() depends on O, and this same branch comes
        // before every container below.
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written only when O is set or when the value read by R() differs from
        // columnKeyHash. A matching hash skips the write.
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)

        // 原图预览
        val bitmap = imageBitmap.value!!
        val originalImage = androidx.compose.ui.graphics.e_2(bitmap)
        // The preview modifier passes 1.0f to k1_2.e and then 240f to k1_2.i.
        val imageModifier = androidx.compose.foundation.layout.k1_2.i(
            androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), 0.0f, 240f, 1
        )
        // largeSpacing is passed both to the preview's f0.g_2.a value and to the multi-page action
        // row policy, so it ties those two together.
        val largeSpacing = 10f
        androidx.compose.foundation.i_2.d(
            originalImage, "原图", androidx.compose.ui.draw.g_2.b(imageModifier, f0.g_2.a(largeSpacing)),
            androidx.compose.ui.layout.i_2.b, composerImpl, 24632, 232
        )

        // 输出模式选择
        val fullWidth = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        val smallSpacing = 4f
        val optionRowModifier = androidx.compose.foundation.layout.b_2.v(fullWidth, spacing, smallSpacing)
        val chipArrangement = androidx.compose.foundation.layout.l_2.i(spacing)
        composerImpl.d0(693286680)
        val topAlignment = androidx.compose.ui.b_2.k
        val optionRowPolicy = androidx.compose.foundation.layout.f1_2.a(chipArrangement, topAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val optionRowKeyHash = composerImpl.P
        val optionRowLocals = composerImpl.p()
        val optionRowContent = androidx.compose.ui.layout.s_2.m(optionRowModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, optionRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, optionRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != optionRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(optionRowKeyHash, composerImpl, optionRowKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, optionRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The EDITABLE click object is created only when R() returns the emptySlot marker, and is
        // then stored with p0 and reused. It therefore keeps the outputMode it was first given,
        // and a different state passed in later would not reach it.
        val editableSelected = outputMode.value == ScanOutputMode.EDITABLE
        composerImpl.d0(767357227)
        var editableClick = composerImpl.R()
        val emptySlot = androidx.compose.runtime.i_2.a
        if (editableClick === emptySlot) {
            editableClick = SelectEditableOutputLambda(outputMode)
            composerImpl.p0(editableClick)
        }
        val onEditableClick = editableClick as () -> Unit
        composerImpl.t(false)
        androidx.compose.material3.e1_2.c(
            editableSelected, onEditableClick, DocumentScanScreenSingletons.editableChipLabel, null, false, null, null,
            null, null, null, null, null, composerImpl, 432, 0, 4088
        )
        // The SCAN click object is not cached and is rebuilt on every call. It always carries this
        // instance's enhancement states, scope and context. Both chips compare the single
        // outputMode value, so at most one of them is selected.
        androidx.compose.material3.e1_2.c(
            outputMode.value == ScanOutputMode.SCAN,
            SelectScanOutputLambda(
                outputMode, enhancedBitmap, isEnhancing, scope, imageBitmap, context, isImageCorrected, scanMode
            ),
            DocumentScanScreenSingletons.scanChipLabel, null, false, null, null, null, null, null, null, null,
            composerImpl, 384, 0, 4088
        )
        // Each Row in this card closes with (false, true, false, false). The outer column closes
        // with (false, false, true, false) at the end.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // 拍照 / 相册
        val buttonRowModifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), spacing
        )
        val buttonArrangement = androidx.compose.foundation.layout.l_2.f
        composerImpl.d0(693286680)
        val buttonRowPolicy = androidx.compose.foundation.layout.f1_2.a(buttonArrangement, topAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val buttonRowKeyHash = composerImpl.P
        val buttonRowLocals = composerImpl.p()
        val buttonRowContent = androidx.compose.ui.layout.s_2.m(buttonRowModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, buttonRowPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, buttonRowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != buttonRowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
        }
        // Unlike the other containers, this row invokes its content directly and calls
        // d0(2058660585) afterwards, instead of passing both to n_2.v.
        buttonRowContent.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        // Both buttons' click objects get scannedPages, multiPageMode and imageBitmap. Their
        // content objects are given multiPageMode, and the camera path also gets both launchers
        // and imageUri.
        androidx.compose.material3.j_2.y(
            CameraButtonClickLambda(
                scannedPages, multiPageMode, imageBitmap, context, cameraLauncher, cameraPermissionLauncher, imageUri
            ),
            null, false, null, null, null, null, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, 908264519, CameraButtonContentLambda(multiPageMode)),
            composerImpl, 805306368, 510
        )
        androidx.compose.material3.j_2.y(
            GalleryButtonClickLambda(scannedPages, multiPageMode, imageBitmap, galleryLauncher),
            null, false, null, null, null, null, null, null,
            kotlin.jvm.internal.l_2.v(composerImpl, -1070502224, GalleryButtonContentLambda(multiPageMode)),
            composerImpl, 805306368, 510
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        // 多页模式开关
        val multiPageSelected = DocumentScanScreenHelpers.isMultiPageMode(multiPageMode)
        composerImpl.d0(2043208711)
        var multiPageClick = composerImpl.R()
        if (multiPageClick === emptySlot) {
            multiPageClick = ToggleMultiPageLambda(scannedPages, multiPageMode)
            composerImpl.p0(multiPageClick)
        }
        val onMultiPageClick = multiPageClick as () -> Unit
        composerImpl.t(false)
        // The chip label is given both scannedPages and multiPageMode.
        val multiPageLabel = kotlin.jvm.internal.l_2.v(
            composerImpl, -1588466484, MultiPageChipLabelLambda(scannedPages, multiPageMode)
        )
        // Only this chip passes a value from m3_2.a where the output chips pass null. That value
        // takes ScanColors.accent() at 0.15 alpha and ScanColors.accentLabel().
        androidx.compose.material3.e1_2.c(
            multiPageSelected, onMultiPageClick, multiPageLabel, null, false, null, null, null,
            androidx.compose.material3.m3_2.a(
                0L, 0L, androidx.compose.ui.graphics.s_2.c(ScanColors.accent(), 0.15f), ScanColors.accentLabel(),
                composerImpl, 3455
            ),
            null, null, null, composerImpl, 432, 0, 3832
        )

        // 多页模式操作按钮
        composerImpl.d0(2043209451)
        // d0(2043209451) runs whether or not the branch is taken. The endGroupAndReadState call in
        // the next condition receives multiPageMode, and its result is cast to Boolean.
        if (multiPageMode.value) {
            val actionRowModifier = androidx.compose.foundation.layout.b_2.w(
                androidx.media3.common.z0_2.h(modifier, spacing, composerImpl, modifier, 1.0f), spacing, 0.0f, 2
            )
            val actionRowPolicy = androidx.compose.material3.b2_2.e(largeSpacing, composerImpl, 693286680, topAlignment, composerImpl)
            composerImpl.d0(-1323940314)
            val actionRowKeyHash = composerImpl.P
            val actionRowLocals = composerImpl.p()
            val actionRowContent = androidx.compose.ui.layout.s_2.m(actionRowModifier)
            if (!hasApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, actionRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, actionRowLocals, setLocals)
            if (composerImpl.O || composerImpl.R() != actionRowKeyHash) {
                androidx.camera.camera2.internal.n_2.u(actionRowKeyHash, composerImpl, actionRowKeyHash, setKeyHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, actionRowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            val rowScope = androidx.compose.foundation.layout.h1_2.a_2
            // The add and finish buttons both use rowScope.a(modifier, 1.0f, true) and then k1_2.g
            // with 44f, so they get identical sizing in the row.
            val addPageClick = AddPageClickLambda(context, scannedPages, scope, imageBitmap, multiPageMode)
            val addButtonModifier = rowScope.a(modifier, 1.0f, true)
            val buttonHeight = 44f
            androidx.compose.material3.j_2.u(
                addPageClick, androidx.compose.foundation.layout.k1_2.g(addButtonModifier, buttonHeight), false, null,
                null, null, null, null, null, DocumentScanScreenSingletons.addPageButtonContent, composerImpl,
                805306368, 508
            )
            // Finish is the only control here that receives viewModel. It is drawn with j_2.c,
            // while the add button uses j_2.u.
            androidx.compose.material3.j_2.c(
                FinishPagesClickLambda(scannedPages, viewModel, imageBitmap, multiPageMode),
                androidx.compose.foundation.layout.k1_2.g(rowScope.a(modifier, 1.0f, true), buttonHeight), false,
                null, null, null, null, null, null, DocumentScanScreenSingletons.finishPagesButtonContent,
                composerImpl, 805306368, 508
            )
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        }

        // 已扫描页缩略图
        if (ComposeOutlines.endGroupAndReadState(composerImpl, false, -1517144914, multiPageMode) as Boolean &&
            !scannedPages.isEmpty()
        ) {
            val thumbnailsModifier = androidx.compose.foundation.layout.b_2.v(
                androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f), spacing, smallSpacing
            )
            val thumbnailArrangement = androidx.compose.foundation.layout.l_2.i(spacing)
            composerImpl.d0(2043213063)
            // The list content is slot-cached and keeps the first scannedPages reference. Because
            // the list is mutated in place, added or removed pages still show through that same
            // reference.
            var thumbnails = composerImpl.R()
            if (thumbnails === emptySlot) {
                thumbnails = PageThumbnailsLambda(scannedPages)
                composerImpl.p0(thumbnails)
            }
            val thumbnailsContent = thumbnails as (Any?) -> Unit
            composerImpl.t(false)
            androidx.compose.foundation.lazy.a.c(
                thumbnailsModifier, null, null, false, thumbnailArrangement, null, null, false, thumbnailsContent,
                composerImpl, 100687878, 238
            )
            // The hint reads two composition values through composerImpl.m. It uses field o of the
            // first as its style, and field q of the second at 0.5 alpha as its color.
            val hintStyle = (composerImpl.m(x8_2.a) as v8_2).o
            val hintColor = androidx.compose.ui.graphics.s_2.c(
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q, 0.5f
            )
            g8_2.b(
                "长按缩略图可删除该页",
                androidx.compose.foundation.layout.b_2.v(modifier, spacing, 2f), hintColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, hintStyle, composerImpl, 54, 0, 65528
            )
        }
        // Closes the outer column and then calls t(false). These closing calls must mirror the
        // opening d0 calls at the top, or later groups would not line up.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
