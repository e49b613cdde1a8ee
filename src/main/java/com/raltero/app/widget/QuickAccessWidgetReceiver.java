/*
 * Supplies the Glance app widget that this receiver serves to the home-screen widget host.
 */
package com.raltero.app.widget;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class QuickAccessWidgetReceiver extends GlanceAppWidgetReceiver {
    public final QuickAccessWidget glanceAppWidget = new QuickAccessWidget();

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        // Returns the same field instance on every call, so the widget is built once per receiver.
        return glanceAppWidget;
    }
}
