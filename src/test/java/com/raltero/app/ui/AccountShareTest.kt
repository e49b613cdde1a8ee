package com.raltero.app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.raltero.app.MainActivity
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A PDF shared to the app (MainActivity started with ACTION_SEND) while signed in: the share
 * sheet opens, and its "PDF 转 Word" card opens the pdf-to-word route.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountShareTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Test
    fun sharedPdfOpensTheSheetAndPdfToWord() {
        StandIns.pointAppAtBackend()
        SignedInUser.signIn(StandIns.backend, "13800138032")
        val pdf = File(StandIns.dir, "合同.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf))
        val host = ScreenHost(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        host.settle(20) { "分享内容导入" in host.texts() }
        assertTrue(host.texts().toString(), "分享内容导入" in host.texts())
        host.click("PDF 转 Word")
        // The dismissed sheet's window may stay listed (empty) on top: read the activity's own window.
        val screen = { composeRoot(host.activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::texts).orEmpty() }
        host.settle(10) { "选择 PDF 文件" in screen() }
        assertTrue(screen().toString(), "选择 PDF 文件" in screen() && "分享内容导入" !in host.texts())
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
