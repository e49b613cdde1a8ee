/*
 * Checks that the home-screen widget, placed for a signed-in user, counts the user's sessions and
 * due reviews for today. The test seeds Room with one completed session and two review plans, each
 * dated one second before now. It then starts the androidx.startup provider, binds a widget to the
 * app's receiver through Robolectric's AppWidgetManager shadow, and broadcasts the update. The
 * main looper's clock is advanced until the rendered view shows the session count, and only then
 * are the review counts checked. texts flattens the rendered view into its TextView strings.
 */
package com.raltero.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.time.Duration
import com.raltero.app.RalteRoApp
import com.raltero.app.billing.OwnBackendTest
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Session
import com.raltero.app.data.SyncReviewPlan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The home-screen widget, placed for a signed-in user, shows today's due reviews and sessions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class QuickAccessWidgetTest : OwnBackendTest() {

    /**
     * Walks depth first in child order. Only TextViews give a string, and any other leaf view
     * gives none.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun widgetShowsTodaysCounts() {
        val userId = SignedInUser.userId(SignedInUser.user(backend, "13800138021"))
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val now = System.currentTimeMillis()
        runBlocking {
            // Dated now − 1000 ms, so each row falls before the moment the widget renders.
            app.database.sessionDao().insertSession(Session(id = "w1", status = "completed", creatorId = userId, createdAt = now - 1000))
            app.database.syncReviewPlanDao().insert(SyncReviewPlan(id = "r1", userId = userId, reviewDate = now - 1000))
            app.database.syncReviewPlanDao().insert(SyncReviewPlan(id = "r2", userId = userId, reviewDate = now - 1000))
        }
        // Robolectric installs no manifest providers; the system would start androidx.startup's (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.raltero.app.androidx-startup")
        // The launcher binds a widget of the app's provider; the system then broadcasts the update to the receiver.
        val provider = ComponentName(app, QuickAccessWidgetReceiver::class.java)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = 1
        // The widget id is 1 here. The provider info names the receiver, as a launcher that binds
        // the widget would.
        manager.addBoundWidget(widgetId, AppWidgetProviderInfo().apply { this.provider = provider })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // Glance composes on the main thread and paces its frames by the clock, so the clock has to move.
        val until = System.currentTimeMillis() + 20_000
        // getViewFor is null before the first render, so the condition only turns true once a
        // rendered view shows "今日沟通: 1 次".
        while (manager.getViewFor(widgetId)?.let { "今日沟通: 1 次" in texts(it) } != true) {
            // check throws IllegalStateException after 20 s, with whatever the widget shows at
            // that point.
            check(System.currentTimeMillis() < until) { "timed out: " + manager.getViewFor(widgetId)?.let(::texts) }
            // Moves the looper's clock 100 ms, so Glance's frames, which are paced by the clock,
            // get their turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The two seeded review plans must show as 2.
        assertTrue(texts(manager.getViewFor(widgetId)).toString(), "今日待复习: 2 题" in texts(manager.getViewFor(widgetId)))
    }
}
