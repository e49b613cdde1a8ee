package com.raltero.app.docs

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.LocalWindowSizeClass
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
/** Shows a screen in an activity (or reads an activity's own) under Robolectric and reads or taps its texts through semantics. */
class ScreenHost(val activity: ComponentActivity) {

    init { resumeComposeDispatch() }

    constructor(content: @Composable () -> Unit) : this(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
        // The window's size class, as MainActivity provides it to every screen.
        val size = activity.resources.configuration.let { DpSize(it.screenWidthDp.dp, it.screenHeightDp.dp) }
        activity.setContent { CompositionLocalProvider(LocalWindowSizeClass provides WindowSizeClass.calculateFromSize(size)) { content() } }
        settle(1)
    }

    /**
     * Lets background work and the frames it asks for run for up to [seconds], or until [done];
     * each step ends with the layout pass that a frame would run.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle(seconds: Long, done: () -> Boolean = { false }) {
        repeat((seconds * 20).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root()?.measureAndLayoutForTest()
            if (done()) return
        }
    }

    fun texts(): List<String> = root()?.semanticsOwner?.unmergedRootSemanticsNode?.let(::texts).orEmpty()

    /**
     * The texts after a measure pass: no frame is drawn under Robolectric here, and a lazy list
     * composes the items that new state brings only when it is measured.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun laidOutTexts(): List<String> {
        root()?.measureAndLayoutForTest()
        return texts()
    }

    /**
     * Scrolls the first scrollable list down, a screen at a time, until [text] is laid out (a lazy
     * list composes only the rows in view).
     */
    fun scrollTo(text: String) {
        repeat(40) {
            if (text in laidOutTexts()) return
            val root = root()?.semanticsOwner?.unmergedRootSemanticsNode ?: return
            fun scrollable(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsActions.ScrollBy) != null) n else n.children.firstNotNullOfOrNull(::scrollable)
            val list = scrollable(root) ?: return
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height * 0.6f)
            settle(1)
        }
    }

    /** Taps the clickable node that holds [text] (itself or an ancestor). */
    fun click(text: String) {
        val node = root()!!.semanticsOwner.unmergedRootSemanticsNode.let { find(it, text) }
            ?: error("no node with \"$text\" in ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    /** Scrolls each scrollable on screen to its end, so a lazy list composes the items below the fold. */
    fun scrollToEnd() = scrollAll(0f, 100_000f)

    /** Scrolls each sideways scrollable on screen (a row of chips or cards) to its end. */
    fun scrollRowsToEnd() = scrollAll(100_000f, 0f)

    private fun scrollAll(x: Float, y: Float) {
        fun visit(n: SemanticsNode) {
            n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(x, y)
            n.children.forEach(::visit)
        }
        visit(root()!!.semanticsOwner.unmergedRootSemanticsNode)
        settle(1)
    }

    /** Taps the [index]th clickable node that holds [text], in screen order. */
    fun clickNth(text: String, index: Int) {
        val all = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { if (text in ownTexts(n)) all += n; n.children.forEach(::collect) }
        collect(root()!!.semanticsOwner.unmergedRootSemanticsNode)
        var n: SemanticsNode? = all[index]
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    /** Taps the [index]th node with [role] (a switch, a radio button...), in screen order. */
    fun clickRole(role: Role, index: Int) {
        val all = mutableListOf<SemanticsNode>()
        fun collect(n: SemanticsNode) { if (n.config.getOrNull(SemanticsProperties.Role) == role) all += n; n.children.forEach(::collect) }
        collect(root()!!.semanticsOwner.unmergedRootSemanticsNode)
        all[index].config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    /** Types [value] into the text field that shows [label] (its placeholder or text). */
    fun type(label: String, value: String) {
        var n = root()!!.semanticsOwner.unmergedRootSemanticsNode.let { find(it, label) }
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        n!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle(1)
    }

    /** Replaces the text of the field that now holds [current] (a field with neither label nor placeholder). */
    fun retype(current: String, value: String) {
        fun field(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current } ?: n.children.firstNotNullOfOrNull(::field)
        val node = field(root()!!.semanticsOwner.unmergedRootSemanticsNode) ?: error("no field holding \"$current\" in ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle(1)
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, text) } ?: node.takeIf { text in ownTexts(it) }

    /**
     * The topmost window's Compose root: an open dialog's, else the activity's. Only this host's
     * window and those opened after it count: an earlier test's windows may still be listed.
     */
    private fun root(): ViewRootForTest? = windows().let { it.drop(it.indexOf(activity.window.decorView).coerceAtLeast(0)) }
        .asReversed().firstNotNullOfOrNull(::composeRoot)

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun ownTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap(::texts)

    companion object {
        /**
         * Robolectric empties the main looper and the Choreographer after each test, but Compose's main
         * dispatcher, one per JVM, still counts the post or frame it asked for then as pending and never
         * asks again, so nothing dispatched to it would run in the next test: both are asked for again.
         */
        fun resumeComposeDispatch() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)!!
            val callback = field("dispatchCallback")
            synchronized(field("lock")) {
                if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
                if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
            }
        }
    }
}
