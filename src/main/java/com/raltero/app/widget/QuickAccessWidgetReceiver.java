package com.raltero.app.widget;

import androidx.glance.appwidget.o0_2;

public final class QuickAccessWidgetReceiver extends o0_2 {
    /**
     * Each receiver instance builds its own widget when constructed.
     */
    public final QuickAccessWidget glanceAppWidget = new QuickAccessWidget();
}
