/*
 * Adapts an engine time-range callback to one of two static handlers on the stored MainActivity,
 * chosen by a mode fixed at construction.
 */
package com.raltero.app;

import com.raltero.app.engine.TimeRangeListener;

public final class ProgressAdapter implements TimeRangeListener {
    // Selects which handler receives the range.
    public final int mode;
    public final MainActivity activity;

    public ProgressAdapter(final MainActivity mainActivity, int i) {
        super();
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // com.raltero.app.engine.TimeRangeListener
    public final void onRange(long j, long j2) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        // Mode 0 passes both values to reportDecodeProgress; any other mode sends them to
        // logDecodeProgress instead.
        switch (i) {
            case 0:
                MainActivity$debugReceiver$1$onReceive$6.reportDecodeProgress(mainActivity, j, j2);
                break;
            default:
                MainActivity$debugReceiver$1$onReceive$6.logDecodeProgress(mainActivity, j, j2);
                break;
        }
    }
}
