/*
 * Works out the activity's current window bounds in pixels, converts them to a size in dp,
 * classifies that width and height into Material 3 window size classes, and renders
 * OnCreateContent inside RalteRoTheme with the resulting WindowSizeClass. The bounds source
 * depends on the API level: the platform window metrics, a reflective read of the configuration,
 * the WindowMetricsCalculator library, or the display size adjusted for the navigation bar.
 */
package com.raltero.app

import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.compose.material3.windowsizeclass.AllSizeClassList
import androidx.compose.material3.windowsizeclass.DefaultSizeClasses
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.breakpoint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.window.layout.WindowMetricsCalculator
import com.raltero.app.ui.RalteRoTheme
import java.lang.reflect.InvocationTargetException

internal class MainActivityOnCreate1(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        LocalConfiguration.current
        val density = LocalDensity.current
        WindowMetricsCalculator.getOrCreate()
        // On API 30 and above the window manager reports the current window bounds directly; the
        // lower branches are approximations.
        val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.getWindowManager().getCurrentWindowMetrics().getBounds()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val configuration = activity.getResources().getConfiguration()
            try {
                // Reads the bounds from the hidden window configuration of the resources
                val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                // The field is not public, so without this the get below throws
                // IllegalAccessException and falls through to the catch branch.
                declaredField.isAccessible = true
                val windowConfiguration = declaredField.get(configuration)
                val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration) as Rect
                // Rect(Rect) copies the values, so later changes to the returned rect do not touch
                // the object held by the configuration.
                Rect(windowBounds)
            } catch (e: NoSuchFieldException) {
                // Each reflection failure is logged and answered with the bounds computed by
                // WindowMetricsCalculator, so this branch always yields a rect.
                Log.w("f", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
            } catch (e: NoSuchMethodException) {
                Log.w("f", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
            } catch (e: IllegalAccessException) {
                Log.w("f", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
            } catch (e: InvocationTargetException) {
                Log.w("f", e)
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only API 28 reaches this branch, because Q and above are handled earlier.
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
        } else {
            val rect: Rect = Rect()
            val defaultDisplay = activity.getWindowManager().getDefaultDisplay()
            // getRectSize gives the display area available to the app, which can leave out the
            // navigation bar that the checks below add back.
            defaultDisplay.getRectSize(rect)
            // In multi-window mode the rect is used as reported, without the navigation bar
            // adjustment.
            if (!activity.isInMultiWindowMode()) {
                val point = Point()
                defaultDisplay.getRealSize(point)
                val identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android")
                var dimensionPixelSize: Int
                // getIdentifier returns 0 when the resource is absent, and the bar height is then
                // treated as 0.
                if (identifier > 0) {
                    dimensionPixelSize = activity.getResources().getDimensionPixelSize(identifier)
                } else {
                    dimensionPixelSize = 0
                }
                // Extends the bounds by the navigation bar when it lies along the bottom or right edge
                var extended = rect.bottom + dimensionPixelSize
                // For example, bottom 1794 plus a 126 px bar equals a real height of 1920, so the
                // bottom becomes 1920; if neither edge matches, the rect is left unchanged.
                if (extended == point.y) {
                    rect.bottom = extended
                } else {
                    extended = rect.right + dimensionPixelSize
                    if (extended == point.x) {
                        rect.right = extended
                    }
                }
            }
            rect
        }
        // Converts pixels to dp through the current density, so 1080 px at density 2.625 becomes
        // about 411 dp.
        val size = with(density) { Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).toComposeRect().size.toDpSize() }
        val supportedWidthClasses = WindowWidthSizeClass.DefaultSizeClasses
        val supportedHeightClasses = WindowHeightSizeClass.DefaultSizeClasses
        val width = size.width
        if (width.value < 0f) {
            throw IllegalArgumentException("Width must not be negative".toString())
        }
        if (supportedWidthClasses.isEmpty()) {
            throw IllegalArgumentException("Must support at least one size class".toString())
        }
        var widthClass = WindowWidthSizeClass.Compact
        // Takes the first supported class in list order whose breakpoint the width reaches; if
        // none reaches it, the last supported class visited is kept.
        for (candidate in WindowWidthSizeClass.AllSizeClassList) {
            if (supportedWidthClasses.contains(candidate)) {
                if (width >= candidate.breakpoint()) {
                    widthClass = candidate
                    break
                }
                widthClass = candidate
            }
        }
        val height = size.height
        if (height.value < 0f) {
            throw IllegalArgumentException("Width must not be negative".toString())
        }
        if (supportedHeightClasses.isEmpty()) {
            throw IllegalArgumentException("Must support at least one size class".toString())
        }
        // The same scan as for width, starting from Expanded when no supported class is visited.
        var heightClass = WindowHeightSizeClass.Expanded
        for (candidate in WindowHeightSizeClass.AllSizeClassList) {
            if (supportedHeightClasses.contains(candidate)) {
                if (height >= candidate.breakpoint()) {
                    heightClass = candidate
                    break
                }
                heightClass = candidate
            }
        }
        val windowSizeClass = WindowSizeClass(widthClass, heightClass)
        // The computed size class is passed to the content only after the theme is applied around
        // it.
        RalteRoTheme {
            OnCreateContent(windowSizeClass)()
        }
    }
}
