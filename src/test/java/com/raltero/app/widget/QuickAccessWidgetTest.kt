package com.raltero.app.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltero.app.RalteRoApp
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Session
import com.raltero.app.data.SyncReviewPlan
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.StandinBackend

/** The home-screen widget, placed for a signed-in user, shows today's due reviews and sessions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class QuickAccessWidgetTest {

    companion object {
        private lateinit var backend: StandinBackend

        @BeforeClass @JvmStatic
        fun standIn() { backend = StandinBackend.start(null, 0) }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun widgetShowsTodaysCounts() {
        SignedInUser.pointAppAt(backend)
        val userId = SignedInUser.signIn(backend, "13800138021").uiStateFlow.value.user!!.id
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val now = System.currentTimeMillis()
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "w1", status = "completed", creatorId = userId, createdAt = now - 1000))
            app.database.syncReviewPlanDao().insert(SyncReviewPlan(id = "r1", userId = userId, reviewDate = now - 1000))
            app.database.syncReviewPlanDao().insert(SyncReviewPlan(id = "r2", userId = userId, reviewDate = now - 1000))
        }
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val widgetId = manager.createWidget(QuickAccessWidgetReceiver::class.java, android.R.layout.simple_list_item_1)
        SignedInUser.await { "今日沟通: 1 次" in texts(manager.getViewFor(widgetId)) }
        assertTrue(texts(manager.getViewFor(widgetId)).toString(), "今日待复习: 2 题" in texts(manager.getViewFor(widgetId)))
    }
}
