/*
 * Reads each camera's camera2 characteristics and builds a CameraCapability: one entry per focal
 * length of every camera with a readable facing, carrying the 35mm-equivalent focal, kind, zoom
 * label and display label. It also records whether any back camera offers manual sensor control or
 * RAW. probeCapabilities works in fixed passes: collect raw entries, pick the widest back and
 * front lenses as zoom references, label every entry, merge near-duplicates keeping the brightest,
 * then sort. nearestAperture snaps a value to a standard f-stop list. pickReferenceLens chooses
 * the active lens nearest a subject's target focal range and may add a hint text.
 */
package com.raltero.app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Range;
import android.util.Rational;
import android.util.SizeF;

import com.raltero.app.util.CheckedText;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import support.KotlinRuntime;

public abstract class CameraCapabilityProbe {
   /**
    * Volatile, so a capability written here by one thread is visible to readers on other threads
    * without locking.
    */
   public static volatile CameraCapability cachedCapabilities;

   /**
    * Brand and model are joined by one space and trimmed, so an empty brand leaves just the model.
    */
   public static String deviceModelName() {
      return StringsKt.trim(Build.BRAND + " " + Build.MODEL).toString();
   }

   /**
    * Only getCameraIdList can throw here; a camera whose characteristics fail to load is dropped.
    * The two capability flags come from every back camera with readable characteristics, even one
    * that adds no lens entry because it reports no focal lengths.
    */
   public static CameraCapability probeCapabilities(Context context) throws CameraAccessException {
      Object service = context.getSystemService("camera");
      CameraManager cm;
      if (service instanceof CameraManager) {
         cm = (CameraManager) service;
      } else {
         cm = null;
      }

      // Without a CameraManager, the result has empty lens lists and both flags false, but it
      // still carries model, maker and SDK level.
      if (cm == null) {
         EmptyList noLenses = EmptyList.INSTANCE;
         String model = deviceModelName();
         // Manufacturer falls back to brand, then to an empty string. The result is then passed to
         // CheckedText.lowerCase with Locale.US.
         String maker = Build.MANUFACTURER;
         if (maker == null) {
            maker = Build.BRAND;
         }

         String brand = maker != null ? maker : "";
         Locale locale = Locale.US;
         String brandLower = CheckedText.lowerCase(locale, "US", brand, locale, "toLowerCase(...)");
         int sdk = Build.VERSION.SDK_INT;
         return new CameraCapability(noLenses, false, false, model, brandLower, sdk, noLenses);
      }

      ArrayList<LensCapability> list = new ArrayList<>();
      String[] ids = cm.getCameraIdList();
      KotlinRuntime.checkExpressionNotNull(ids, "getCameraIdList(...)");
      boolean hasManual = false;
      boolean hasRaw = false;

      for (String id : ids) {
         Object result;
         try {
            result = cm.getCameraCharacteristics(id);
         } catch (Throwable e) {
            // A camera whose characteristics cannot be read is skipped.
            result = null;
         }

         CameraCharacteristics chars = (CameraCharacteristics) result;
         if (chars != null) {
            Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
            // Cameras without a facing value are skipped. 1 is the back constant of LENS_FACING;
            // front and external cameras are both treated as non-back.
            if (facing != null) {
               boolean back = facing.intValue() == 1;
               int[] capabilities = chars.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
               if (capabilities == null) {
                  capabilities = new int[0];
               }

               // 1 and 3 are the MANUAL_SENSOR and RAW capability constants. The device-wide flags
               // only count back cameras, while each entry keeps its own camera's values.
               boolean manual = ArraysKt.contains(capabilities, 1);
               boolean raw = ArraysKt.contains(capabilities, 3);
               if (back && manual) {
                  hasManual = true;
               }

               if (back && raw) {
                  hasRaw = true;
               }

               float[] focals = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
               if (focals == null) {
                  focals = new float[0];
               }

               // A camera that reports no focal lengths adds no entries.
               if (focals.length != 0) {
                  float[] apts = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
                  if (apts == null) {
                     apts = new float[0];
                  }

                  // The widest aperture is the smallest f-number. When none is reported, f/2.0 is
                  // used for the entry's aperture.
                  Float widestAperture;
                  if (apts.length == 0) {
                     widestAperture = null;
                  } else {
                     float min = apts[0];
                     int length = apts.length;

                     for (int i = 1; i <= length - 1; i++) {
                        min = Math.min(min, apts[i]);
                     }

                     widestAperture = min;
                  }

                  float min = widestAperture != null ? widestAperture.floatValue() : 2.0F;
                  int[] stabilizationModes = chars.get(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
                  if (stabilizationModes == null) {
                     stabilizationModes = new int[0];
                  }

                  // 1 is the ON mode of optical stabilization.
                  boolean ois = ArraysKt.contains(stabilizationModes, 1);
                  SizeF sizeF = chars.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                  float sensorWidth;
                  if (sizeF != null) {
                     sensorWidth = sizeF.getWidth();
                  } else {
                     sensorWidth = 0.0F;
                  }

                  // Without a usable sensor size the crop factor of a typical phone sensor is assumed.
                  boolean isSmallSensor = sensorWidth <= 0.1F;
                  // 36mm is the full-frame width. For example, a 6.4mm-wide sensor gives 36 / 6.4
                  // = 5.625, so a 4.25mm lens becomes about 23.9mm equivalent. A missing size
                  // reads as width 0 and takes the 6.5 branch, and that branch also marks the
                  // entry's equivalent as estimated.
                  float cropFactor = isSmallSensor ? 6.5F : 36.0F / sensorWidth;
                  Range exposureRange = chars.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
                  Range isoRange = chars.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                  Range evRange = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                  Rational evStepRational = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
                  // A missing compensation step defaults to one third of a stop.
                  float evStep = evStepRational != null ? evStepRational.floatValue() : 0.33333334F;
                  Float minFocus = chars.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                  Float maxZoom = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                  int count = focals.length;

                  // One entry is made per focal length, all sharing this camera's id and other
                  // characteristics. The kind and both labels are placeholders that the labeling
                  // pass below replaces.
                  for (int index = 0; index < count; index++) {
                     float fl = focals[index];
                     float equiv = fl * cropFactor;
                     KotlinRuntime.checkNotNull(id);
                     // Non-positive minimum focus distance or max digital zoom values are stored
                     // as null.
                     Float validMinFocus = minFocus != null && minFocus.floatValue() > 0.0F ? minFocus : null;
                     Float validMaxZoom = maxZoom != null && maxZoom.floatValue() > 0.0F ? maxZoom : null;
                     LensKind kind = LensKind.UNKNOWN;
                     list.add(new LensCapability(id, back, fl, equiv, isSmallSensor, min, ois, manual, raw, exposureRange, isoRange, evRange, evStep, validMinFocus, validMaxZoom, kind, "", ""));
                  }
               }
            }
         }
      }

      // Widest back lens outside the ultra-wide band is the reference for back zoom factors; if
      // every back lens is ultra-wide, the widest back lens is used.
      ArrayList<LensCapability> backLenses = new ArrayList<>();
      for (LensCapability lens : list) {
         if (lens.isBack && lens.equivFocalMm >= 20.0F) {
            backLenses.add(lens);
         }
      }

      if (backLenses.isEmpty()) {
         for (LensCapability lens : list) {
            if (lens.isBack) {
               backLenses.add(lens);
            }
         }
      }

      // This takes the minimum by equivalent focal; the strict comparison keeps the earlier lens
      // on ties.
      Iterator<LensCapability> backIterator = backLenses.iterator();
      LensCapability widestBack;
      if (!backIterator.hasNext()) {
         widestBack = null;
      } else {
         widestBack = backIterator.next();
         if (backIterator.hasNext()) {
            float best = widestBack.equivFocalMm;

            do {
               LensCapability next = backIterator.next();
               float candidate = next.equivFocalMm;
               if (Float.compare(best, candidate) > 0) {
                  widestBack = next;
                  best = candidate;
               }
            } while (backIterator.hasNext());
         }
      }

      // With no back lens at all, 24mm is used as the back reference.
      float mainEquiv = widestBack != null ? widestBack.equivFocalMm : 24.0F;

      // Widest front lens is the reference for front zoom factors.
      ArrayList<LensCapability> frontCandidates = new ArrayList<>();
      for (LensCapability lens : list) {
         if (!lens.isBack) {
            frontCandidates.add(lens);
         }
      }

      Iterator<LensCapability> frontIterator = frontCandidates.iterator();
      LensCapability widestFront;
      if (!frontIterator.hasNext()) {
         widestFront = null;
      } else {
         widestFront = frontIterator.next();
         if (frontIterator.hasNext()) {
            float best = widestFront.equivFocalMm;

            do {
               LensCapability next = frontIterator.next();
               float candidate = next.equivFocalMm;
               if (Float.compare(best, candidate) > 0) {
                  widestFront = next;
                  best = candidate;
               }
            } while (frontIterator.hasNext());
         }
      }

      float frontEquiv;
      if (widestFront != null) {
         frontEquiv = widestFront.equivFocalMm;
      } else {
         // Without any front lens, front entries would use the back reference.
         frontEquiv = mainEquiv;
      }

      ArrayList<LensCapability> labeled = new ArrayList<>(list.size());

      for (LensCapability lens : list) {
         float equivMm = lens.equivFocalMm;
         LensKind kind;
         // The bands are: below 20mm ultra-wide, 20 to 35mm inclusive wide, and above 35mm tele.
         // The 20mm edge matches the cutoff used when choosing the back reference.
         if (equivMm < 20.0F) {
            kind = LensKind.ULTRA_WIDE;
         } else if (equivMm <= 35.0F) {
            kind = LensKind.WIDE;
         } else {
            kind = LensKind.TELE;
         }

         // Zoom factor rounded to the nearest half step.
         float ref = lens.isBack ? mainEquiv : frontEquiv;
         // For example, 13mm against a 24mm reference gives 13 / 24 * 2 = 1.08, which rounds to 1
         // and yields 0.5. A 77mm lens gives 6.42, which rounds to 6 and yields 3.
         float zoom = MathKt.roundToInt(equivMm / ref * 2.0F) / 2.0F;
         String zoomStr;
         // A ratio below one quarter rounds to 0 and is labeled "1x" instead of "0x".
         if (zoom <= 0.0F) {
            zoomStr = "1x";
         } else {
            int whole = (int) zoom;
            String number;
            // Whole factors print without decimals, so 3 becomes "3x". Others print with one
            // decimal in Locale.US, so the separator is a dot and 0.5 becomes "0.5x".
            if (zoom == whole) {
               number = String.valueOf(whole);
            } else {
               number = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(zoom)}, 1));
               KotlinRuntime.checkExpressionNotNull(number, "format(...)");
            }

            zoomStr = number + "x";
         }

         String kindName;
         // Each kind has a fixed display name. The label is that name, a space, a marker only when
         // the equivalent is estimated, then the equivalent rounded to whole millimetres plus
         // "mm".
         switch (kind) {
            case ULTRA_WIDE:
               kindName = "\u8d85\u5e7f\u89d2";
               break;
            case WIDE:
               kindName = "\u5e7f\u89d2\u4e3b\u6444";
               break;
            case TELE:
               kindName = "\u957f\u7126";
               break;
            default:
               kindName = "\u955c\u5934";
               break;
         }

         String label = kindName + " " + (lens.equivEstimated ? "\u2248" : "") + MathKt.roundToInt(lens.equivFocalMm) + "mm";
         String cameraId = lens.cameraId;
         KotlinRuntime.checkParameterNotNull(cameraId, "cameraId");
         KotlinRuntime.checkParameterNotNull(zoomStr, "zoomLabel");
         KotlinRuntime.checkParameterNotNull(label, "label");
         // A new entry is built that copies every field except the kind, zoom label and label
         // computed in this pass.
         labeled.add(new LensCapability(cameraId, lens.isBack, lens.focalLengthMm, lens.equivFocalMm, lens.equivEstimated, lens.aperture, lens.hasOis, lens.supportsManualSensor, lens.supportsRaw, lens.exposureTimeRangeNs, lens.isoRange, lens.evCompRange, lens.evCompStep, lens.minFocusDistance, lens.maxDigitalZoom, kind, zoomStr, label));
      }

      // Lenses with the same facing, kind and similar focal length are grouped; the brightest of each group is kept.
      LinkedHashMap<String, List<LensCapability>> groups = new LinkedHashMap<>();

      // LinkedHashMap keeps groups in first-seen order. The key combines facing, kind and a 3mm
      // bucket, so front and back entries never merge.
      for (LensCapability lens : labeled) {
         boolean isBack = lens.isBack;
         // For example, 23.9 / 3 = 7.97 and 25 / 3 = 8.33 both round to 8, so a 24mm and a 25mm
         // back wide entry fall into one group. A 28mm entry gives 9.33, rounds to 9, and stays
         // separate.
         int focalBucket = MathKt.roundToInt(lens.equivFocalMm / 3.0F);
         String key = isBack + "_" + lens.lensKind + "_" + focalBucket;
         List<LensCapability> group = groups.get(key);
         if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
         }

         group.add(lens);
      }

      ArrayList<LensCapability> deduped = new ArrayList<>();

      for (Map.Entry<String, List<LensCapability>> entry : groups.entrySet()) {
         Iterator<LensCapability> groupIterator = entry.getValue().iterator();
         LensCapability brightest;
         if (!groupIterator.hasNext()) {
            brightest = null;
         } else {
            brightest = groupIterator.next();
            if (groupIterator.hasNext()) {
               // Brightest means the smallest f-number; on ties, the earlier entry in the group
               // wins.
               float best = brightest.aperture;

               do {
                  LensCapability next = groupIterator.next();
                  float candidate = next.aperture;
                  if (Float.compare(best, candidate) > 0) {
                     brightest = next;
                     best = candidate;
                  }
               } while (groupIterator.hasNext());
            }
         }

         if (brightest != null) {
            deduped.add(brightest);
         }
      }

      // Entries are ordered by DedupeBackFilter first and DedupeEquivFocalKey second. The sort is
      // stable, so entries equal on both keys keep their group order.
      List<LensCapability> sorted = CollectionsKt.sortedWith(deduped,
            ComparisonsKt.compareBy(DedupeBackFilter.INSTANCE,
            DedupeEquivFocalKey.INSTANCE));
      // The front list is filtered from the sorted list, so it keeps that order.
      ArrayList<LensCapability> frontLenses = new ArrayList<>();
      Iterator<LensCapability> sortedIterator = sorted.iterator();

      while (sortedIterator.hasNext()) {
         LensCapability lens = sortedIterator.next();
         if (!lens.isBack) {
            frontLenses.add(lens);
         }
      }

      String model = deviceModelName();
      String maker = Build.MANUFACTURER;
      if (maker == null) {
         maker = Build.BRAND;
      }

      String brand = maker == null ? "" : maker;
      Locale locale = Locale.US;
      String brandLower = CheckedText.lowerCase(locale, "US", brand, locale, "toLowerCase(...)");
      int sdk = Build.VERSION.SDK_INT;
      // The first list holds back and front entries together, while the last argument holds the
      // front ones only.
      return new CameraCapability(sorted, hasManual, hasRaw, model, brandLower, sdk, frontLenses);
   }

   /**
    * Returns the list entry closest to target; the strict comparison keeps the smaller stop on an
    * exact tie. For example, 3.0 is 0.2 from 2.8 and 0.5 from 3.5, so it gives 2.8. Targets above
    * 22 give 22, targets below 1.2 give 1.2, and a NaN target matches no entry and returns 1.2.
    */
   public static float nearestAperture(float target) {
      float[] levels = new float[]{1.2F, 1.4F, 1.8F, 2.0F, 2.8F, 3.5F, 4.0F, 5.6F, 8.0F, 11.0F, 16.0F, 22.0F};
      float best = levels[0];
      float bestD = Float.MAX_VALUE;
      int count = levels.length;

      for (int index = 0; index < count; ++index) {
         float a = levels[index];
         float d = Math.abs(a - target);
         if (d < bestD) {
            best = a;
            bestD = d;
         }
      }

      return best;
   }

   /**
    * Pairs the active lens whose equivalent focal is nearest the middle of the subject's target
    * range with a hint text, or with null when none applies. With no active lens, it returns a
    * null lens and a fixed message.
    */
   public static Pair pickReferenceLens(CameraCapability cap, ExposureAdvisor$ShootSubject subject) {
      KotlinRuntime.checkParameterNotNull(cap, "cap");
      List<LensCapability> active = cap.getActiveLenses();
      String hint = null;
      if (active.isEmpty()) {
         return new Pair<>(null, "\u672a\u63a2\u6d4b\u5230\u540e\u7f6e\u955c\u5934");
      }

      float tgtMin = subject.getTargetMin();
      float tgtMax = subject.getTargetMax();
      // For example, a 70 to 100mm target has an 85mm centre, and a 77mm lens gives r = 0.91. That
      // is inside 0.7 to 1.6, so no hint is set.
      float tgtC = (tgtMin + tgtMax) / 2.0F;
      Iterator<LensCapability> iterator = active.iterator();
      LensCapability closest;
      if (!iterator.hasNext()) {
         closest = null;
      } else {
         closest = iterator.next();
         if (iterator.hasNext()) {
            float bestDistance = Math.abs(closest.equivFocalMm - tgtC);

            do {
               LensCapability next = iterator.next();
               float distance = Math.abs(next.equivFocalMm - tgtC);
               if (Float.compare(bestDistance, distance) > 0) {
                  closest = next;
                  bestDistance = distance;
               }
            } while (iterator.hasNext());
         }
      }

      if (closest == null) {
         return new Pair<>(null, "\u672a\u63a2\u6d4b\u5230\u540e\u7f6e\u955c\u5934");
      }

      float equivMm = closest.equivFocalMm;
      // An r below 0.7 means the nearest lens is far shorter than wanted, and above 1.6 far
      // longer. For example, a 24mm lens against a 50mm centre gives 0.48.
      float r = equivMm / tgtC;
      if (r < 0.7F && subject == ExposureAdvisor$ShootSubject.PORTRAIT) {
         hint = "\u672c\u673a\u7f3a\u5c11 50mm \u4ee5\u4e0a\u957f\u7126\uff1a\u7528\u4e3b\u6444\u4f46\u9000\u540e 2~3 \u6b65\uff0c\u540e\u671f\u518d\u88c1\u5207\uff0c\u522b\u51d1\u8fd1\u62cd\uff08\u4f1a\u53d8\u5f62\uff09";
      } else if (r < 0.7F) {
         // This message embeds the focal truncated to whole millimetres, so 23.9 shows as 23.
         hint = com.raltero.app.util.StringSteps.concatInt("\u672c\u673a\u6700\u957f\u53ea\u5230 ", (int) equivMm,
               "mm\uff1a\u540e\u671f\u518d\u88c1\u5207");
      } else if (r > 1.6F) {
         hint = "\u672c\u673a\u6ca1\u6709\u66f4\u5e7f\u7684\u955c\u5934\uff1a\u540e\u9000\u62c9\u5f00\u8ddd\u79bb\uff0c\u6216\u6a2a\u62cd\u591a\u5f20\u540e\u671f\u63a5\u7247";
      }

      return new Pair<>(closest, hint);
   }
}
