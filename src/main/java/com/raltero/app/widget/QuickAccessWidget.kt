/*
 * The home-screen widget that QuickAccessWidgetReceiver hands to Glance: on each update it counts
 * the signed-in user's due review plans and today's sessions, then shows them through
 * ProvideGlanceRoot.
 */
package com.raltero.app.widget

import android.content.Context

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent

import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService

class QuickAccessWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val app = context.applicationContext as RalteRoApp
        val reviewCount = ReviewCountQuery(app, CloudService.userId)()
        val sessionCount = SessionCountQuery(app, CloudService.userId)()
        provideContent { ProvideGlanceRoot(context, reviewCount, sessionCount).invoke() }
    }
}
