/*
 * Runs on its own thread as a fallback for a pending location request. It first blocks for the
 * configured GPS timeout. If the shared coroutine continuation is still active, it reads the
 * last-known fix from the primary provider, and from the secondary provider when that one is
 * enabled, then keeps the newer fix. It resumes the continuation with that fix and a
 * reverse-geocoded address, or with null when there is no fix. The continuation is shared with
 * whatever path delivers a live fix, and tryResume/completeResume decide which resume takes
 * effect.
 */
package com.raltero.app.engine;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.Nullable;

import checks.Checks;

import com.raltero.app.admin.AdminConfigManager;


import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * 定位超时回退任务：等待 GPS 超时时间后，若协程仍在等待结果，
 *   则取两个 provider 中较新的最近已知位置恢复协程；都没有时以 null 恢复。
 */
public final class LocationTimeoutTask implements Runnable {
    /**
     * Declared as the interface even though the constructor requires the Impl type; run() only
     * needs isActive, tryResume and completeResume.
     */
    public final CancellableContinuation continuation;
    public final LocationManager locationManager;
    public final String primaryProvider;
    public final String secondaryProvider;
    /**
     * These two flags gate only the secondary lookup; the primary provider is queried whatever
     * they say.
     */
    public final boolean networkEnabled;
    public final boolean gpsEnabled;
    public final Context context;

    public LocationTimeoutTask(CancellableContinuationImpl continuation,
                                LocationManager locationManager,
                                String primaryProvider,
                                String secondaryProvider,
                                boolean networkEnabled,
                                boolean gpsEnabled,
                                Application context) {
        this.continuation = continuation;
        this.locationManager = locationManager;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.networkEnabled = networkEnabled;
        this.gpsEnabled = gpsEnabled;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The thread sleeps for the whole configured timeout, even if a real fix resumes the
            // coroutine sooner. An interrupt is rethrown unchecked, so run ends without resuming
            // anything.
            Thread.sleep(AdminConfigManager.INSTANCE.getLocationGpsTimeout());
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
        // A cancelled or already-resumed continuation is no longer active, so both provider
        // lookups are skipped.
        if (!continuation.isActive()) return;
        Location fallback = null;
        // Any exception from the lookup is swallowed here, for example a permission error or an
        // unknown provider, and fallback stays null.
        try {
            fallback = locationManager.getLastKnownLocation(primaryProvider);
        } catch (Exception ignored2) {
            // 静音异常
        }
        Location lastSecondary = null;
        try {
            // The secondary provider is queried only when it is the network provider with
            // networkEnabled, or the GPS provider with gpsEnabled. Any other provider name is
            // never queried.
            if ((Checks.areEqual(secondaryProvider, LocationManager.NETWORK_PROVIDER) && networkEnabled)
                    || (Checks.areEqual(secondaryProvider, LocationManager.GPS_PROVIDER) && gpsEnabled)) {
                lastSecondary = locationManager.getLastKnownLocation(secondaryProvider);
            }
        } catch (Exception ignored3) {
            // 静音异常
        }
        fallback = maxByTime(fallback, lastSecondary);
        if (fallback != null) {
            double fLat = fallback.getLatitude();
            double fLng = fallback.getLongitude();
            // Integer division truncates the age, so a fix taken 2,500 ms ago logs as age=2s.
            long ageSeconds = (System.currentTimeMillis() - fallback.getTime()) / 1000;
            Log.i("LocationHelper", "Using fallback lastKnown after 15s timeout: " + fLat + ","
                    + fLng + " (age=" + ageSeconds + "s)");
            double lat = fallback.getLatitude();
            double lng = fallback.getLongitude();
            String address = AudioPipeline.reverseGeocode(context, lat, lng);
            // tryResume claims the continuation atomically, so a real fix that resumed it meanwhile
            // wins and this result is dropped instead of resuming a second time.
            Object token = continuation.tryResume(new LocationResult(fallback.getLatitude(), fallback.getLongitude(), address), null);
            if (token != null) continuation.completeResume(token);
        } else {
            Log.w("LocationHelper", "Location timeout after 15s, no fallback available");
            // Resuming with null still ends the wait, so the caller gets "no location" instead of
            // hanging.
            Object token = continuation.tryResume(null, null);
            if (token != null) continuation.completeResume(token);
        }
    }

    @Nullable
    private static Location maxByTime(@Nullable Location first, @Nullable Location second) {
        // On equal timestamps the first (primary) fix wins. With times 1000 and 2000 the second is
        // returned. If either fix is null the other one is returned, and two nulls give null.
        if (first != null && second != null) return first.getTime() >= second.getTime() ? first : second;
        return first != null ? first : second;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
