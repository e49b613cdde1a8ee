/*
 * Builds an InputImage from a bitmap, then logs a construction event with the bitmap's height,
 * width, allocated bytes and the elapsed time. The logger comes from a store on ta_2 that is
 * created on first use and looked up under a lock on ta_2's class. A map on the logger of
 * last-logged times lets each event type through at most once per 30 seconds. The event is handed
 * to an executor, and the image is returned whether or not anything is logged.
 */
package app.vision2;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.appcompat.widget.b4_2;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.mlkit_common.n_2;
import com.google.android.gms.internal.mlkit_vision_common.k_2;
import com.google.android.gms.internal.mlkit_vision_common.l7_2;
import com.google.android.gms.internal.mlkit_vision_common.na_2;
import com.google.android.gms.internal.mlkit_vision_common.qa_2;
import com.google.android.gms.internal.mlkit_vision_common.ta_2;
import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;
import com.google.android.gms.internal.mlkit_vision_common.zziv;

import event.EventPayload;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import logging.LogEventTask;

import result.ResultHolder;

/**
 * InputImage.fromBitmap as it came from the shrinker, with the log event it sends after
 * construction, moved out of InputImage. Left out of the build: the event goes through ML Kit's
 * private telemetry classes (shrunk names that no public API of the library stands for).
 */
abstract class InputImageLog {
  /** Creates an {@link InputImage} from a {@link Bitmap}. */
  public static InputImage fromBitmap(Bitmap bitmap) {
    qa_2 obj = null;
    // The start time is taken before the constructor, and the elapsed time is read only after the
    // logger lookup, so constructionTime covers both steps.
    long startTime = SystemClock.elapsedRealtime();
    InputImage inputImage = new InputImage(bitmap);
    int height = bitmap.getHeight();
    int width = bitmap.getWidth();
    int allocationByteCount = bitmap.getAllocationByteCount();
    synchronized (ta_2.class) {
      // both required options are always set here
      byte setFlags = (byte) ((byte) 1 | 2);
      if (setFlags != 3) {
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
          missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
          missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }
      na_2 options = new na_2("vision-common", true, 1);
      // Java monitors are reentrant, so locking the same class again inside the outer block does
      // not block this thread.
      synchronized (ta_2.class) {
        // The shared store is created only on the first call; later calls reuse it.
        if (ta_2.a_2 == null) {
          ta_2.a_2 = new n_2(1);
        }
        obj = (qa_2) ta_2.a_2.m(options);
      }
    }
    long constructionTime = SystemClock.elapsedRealtime() - startTime;
    zziv eventType = zziv.INPUT_IMAGE_CONSTRUCTION;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    HashMap lastLogged = obj.i;
    // log this event at most once every 30 seconds
    if (lastLogged.get(eventType) != null) {
      // For example, if the event was last logged at 10000 ms, a call at 35000 ms gives 25000 ≤
      // 30000 and returns without logging. A call at 41000 ms gives 31000 and goes on to log.
      if (elapsedRealtime - ((Long) lastLogged.get(eventType)).longValue()
          <= TimeUnit.SECONDS.toMillis(30)) {
        return inputImage;
      }
    }
    // The new time is stored before the event is built, so the next 30 seconds are throttled from
    // this moment.
    lastLogged.put(eventType, Long.valueOf(elapsedRealtime));
    b4_2 details = new b4_2();
    details.c = zzii.BITMAP;
    details.b = zzio.BITMAP;
    int intValue = Integer.valueOf(allocationByteCount).intValue();
    // Masking with 2147483647 clears the sign bit, so the stored value is never negative. A
    // non-negative count passes unchanged, while -1 would become 2147483647. The same applies to
    // height and width below.
    details.d = 2147483647 & intValue;
    int intValue2 = Integer.valueOf(height).intValue();
    details.f = 2147483647 & intValue2;
    int intValue3 = Integer.valueOf(width).intValue();
    details.e = 2147483647 & intValue3;
    long longValue = Long.valueOf(constructionTime).longValue();
    // Same sign-clearing for the long duration, using the largest long as the mask.
    details.a = 9223372036854775807L & longValue;
    int intValue4 = Integer.valueOf(0).intValue();
    details.g = 2147483647 & intValue4;
    l7_2 imageInfo = new l7_2(details);
    k_2 eventBuilder = new k_2();
    eventBuilder.c = imageInfo;
    EventPayload payload = new EventPayload(eventBuilder);
    qa_2 eventLogger = obj;
    ResultHolder cachedResult = eventLogger.e;
    String str;
    // A result already cached on the logger is reused; otherwise the string is computed from the
    // logger's g field.
    if (cachedResult.hasResult()) {
      str = (String) cachedResult.getResult();
    } else {
      str = f_2.c.a(eventLogger.g);
    }
    com.google.mlkit.common.sdkinternal.f_2 executor = com.google.mlkit.common.sdkinternal.f_2.c();
    LogEventTask task = new LogEventTask(eventLogger, payload, eventType, str, 4, 0);
    // The task runs on the executor, so fromBitmap returns without waiting for the event to be
    // sent.
    executor.execute(task);
    return inputImage;
  }
}
