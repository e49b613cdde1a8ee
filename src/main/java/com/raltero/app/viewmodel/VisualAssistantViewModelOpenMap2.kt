/*
 * Opens an external map app at the device's current location and then announces the result. invoke
 * fetches a location and converts it from WGS-84 to GCJ-02. It then tries four view intents in
 * order: the AMap scheme, the Baidu scheme, a generic geo URI and an AMap web page. The shared
 * launched flag stops the chain at the first intent that starts. Afterwards it updates the view
 * model's hint and speaks a summary, whose completion restarts a voice session only when voice is
 * set and listening is still on. Without a location it reports the failure through the same hint
 * and speech path.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.raltero.app.engine.AudioPipeline

internal class VisualAssistantViewModelOpenMap2(private val viewModel: VisualAssistantViewModel, private val voice: Boolean) {
    suspend fun invoke() {
        val loc = AudioPipeline.getCurrentLocation(viewModel.getApplication())
        if (loc != null) {
            val ctx = viewModel.getApplication<Application>(); val (rawLat, rawLon) = loc
            // A blank address falls back to the generic current-location label, which is used as
            // the POI name and the marker title.
            val (lat, lon) = wgs84ToGcj02(rawLat, rawLon); val name = loc.address.ifBlank { "当前位置" }
            Log.i("MapLauncher", "openAtLocation raw=($rawLat,$rawLon) gcj=($lat,$lon) name=$name")
            // Each attempt below runs only if no earlier one launched. A failing attempt only
            // logs, so control falls through to the next.
            var launched = false
            // 方案一：android-amap-uri
            if (!launched) try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                    "androidamap://viewMap?sourceApplication=raltero&poiname=${Uri.encode(name)}&lat=$lat&lon=$lon&dev=0"))
                intent.addCategory(Intent.CATEGORY_DEFAULT); intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                // resolveActivity returns null when no installed app handles the scheme, so that
                // attempt is skipped without throwing.
                if (intent.resolveActivity(ctx.packageManager)!=null) { ctx.startActivity(intent); launched=true; Log.i("MapLauncher","Launch 高德(viewMap): $lat,$lon") }
            } catch (e:Exception){ Log.e("MapLauncher","openAmapMarker failed: ${e.message}") }
            // 方案二：百度地图
            if (!launched) try {
                // coord_type tells Baidu the coordinates are GCJ-02, so the converted values are
                // passed as they are.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                    "baidumap://map/marker?location=$lat,$lon&title=${Uri.encode(name)}&content=${Uri.encode(name)}&src=webapp.raltero&coord_type=gcj02"))
                intent.addCategory(Intent.CATEGORY_DEFAULT); intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(ctx.packageManager)!=null) { ctx.startActivity(intent); launched=true; Log.i("MapLauncher","Launch 百度(marker): $lat,$lon") }
            } catch (e:Exception){ Log.e("MapLauncher","openBaiduMarker failed: ${e.message}") }
            // 方案三：geo URI
            if (!launched) try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon(${Uri.encode(name)})"))
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(ctx.packageManager)!=null) { ctx.startActivity(intent); launched=true; Log.i("MapLauncher","Launch geo: $lat,$lon") }
            } catch (e:Exception){ Log.e("MapLauncher","openGeo failed: ${e.message}") }
            // 方案四：浏览器（保底）
            if (!launched) try {
                // This web URL takes longitude before latitude, unlike the earlier schemes.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://uri.amap.com/marker?position=$lon,$lat&name=${Uri.encode(name)}&src=raltero&coordinate=gaode&callnative=1"))
                // There is no resolve check here, so if nothing handles the URL, startActivity
                // throws and the catch only logs it.
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK; ctx.startActivity(intent)
                Log.i("MapLauncher","Launch web amap(marker): $lat,$lon")
            } catch (e:Exception){ Log.e("MapLauncher","openWeb failed: ${e.message}") }

            // The speech and the hint are set after the chain, whether or not any attempt
            // launched.
            val speakMsg=if(loc.address.isNotBlank())"已为您打开地图，当前在${loc.address}"else"已为您打开地图"
            viewModel.hintMessageState.value="已打开地图：${loc.address.ifBlank{"当前位置"}}"
            viewModel.analysisEngine.speak(speakMsg){if(voice&&viewModel.voiceListeningState.value)viewModel.launchVoiceSession()}
        } else { viewModel.hintMessageState.value="无法获取位置，请确认已开启定位服务"
            viewModel.analysisEngine.speak("无法获取位置，请确认已开启定位服务"){if(voice&&viewModel.voiceListeningState.value)viewModel.launchVoiceSession()} }
    }

    // WGS-84 转 GCJ-02；中国范围外的坐标原样返回
    private fun wgs84ToGcj02(lat: Double, lon: Double): Pair<Double, Double> {
        // Example: a point at lat 48.85, lon 2.35 fails the lon >= 72.004 test and is returned
        // unchanged.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) return Pair(lat, lon)
        val x = lon - 105.0
        val y = lat - 35.0
        // x and y are offsets from 105, 35. dLat and dLon are each built from a polynomial term
        // plus three sine-term groups.
        var dLat = Math.sqrt(Math.abs(x)) * 0.2 + (x * 0.1 * y + (y * 0.2 * y + (y * 3.0 + (x * 2.0 + -100.0))))
        dLat += (Math.sin(x * 2.0 * Math.PI) * 20.0 + Math.sin(6.0 * x * Math.PI) * 20.0) * 2.0 / 3.0
        dLat += (Math.sin(y / 3.0 * Math.PI) * 40.0 + Math.sin(y * Math.PI) * 20.0) * 2.0 / 3.0
        dLat += (Math.sin(y * Math.PI / 30.0) * 320.0 + Math.sin(y / 12.0 * Math.PI) * 160.0) * 2.0 / 3.0
        var dLon = Math.sqrt(Math.abs(x)) * 0.1 + (x * 0.1 * x + (y * 2.0 + (x + 300.0)) + x * 0.1 * y)
        dLon += (Math.sin(x * 2.0 * Math.PI) * 20.0 + Math.sin(6.0 * x * Math.PI) * 20.0) * 2.0 / 3.0
        dLon += (Math.sin(x / 3.0 * Math.PI) * 40.0 + Math.sin(x * Math.PI) * 20.0) * 2.0 / 3.0
        dLon += (Math.sin(x / 30.0 * Math.PI) * 300.0 + Math.sin(x / 12.0 * Math.PI) * 150.0) * 2.0 / 3.0
        // The offsets are scaled into degrees using the latitude's sine and cosine, so the size of
        // the shift depends on where the point lies.
        val radLat = lat / 180.0 * Math.PI
        val sinLat = Math.sin(radLat)
        val magic = 1 - 0.006693421622965943 * sinLat * sinLat
        val sqrtMagic = Math.sqrt(magic)
        val gcjLon = dLon * 180.0 / (6.378245E6 / sqrtMagic * Math.cos(radLat) * Math.PI) + lon
        val gcjLat = lat + dLat * 180.0 / (6.335552717000426E6 / (magic * sqrtMagic) * Math.PI)
        return Pair(gcjLat, gcjLon)
    }
}
