/*
 * Runs a foreground service that keeps a persistent, low-importance notification showing the
 * Bluetooth keyboard and mouse link state. onCreate registers the notification channel and
 * promotes the service to the foreground right away. Later start intents select an action. Start
 * re-posts the notification, stop removes it and ends the service, and update stores the device
 * name and connected flag and then redraws the notification. buildNotification reads those two
 * fields each time it runs, so it must run after they are set. Tapping the notification brings
 * MainActivity to the front.
 */
package com.raltero.app.remote

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.raltero.app.MainActivity
import com.raltero.app.R

/**
 * 前台服务：保持蓝牙 HID 键鼠连接常驻后台
 *
 * 功能：
 * 1. 显示持久通知，提示连接状态
 * 2. 通知带有跳转指令，点击后打开 App
 * 3. 服务以 Foreground Service 形式提升优先级，防止被系统回收
 */
class BluetoothKbmForegroundService : Service() {

  /**
   * Both fields are written only by the update action and read by buildNotification; until an
   * update arrives the notification shows the "waiting" title.
   */
  private var isConnected = false
  private var connectedDeviceName: String? = null

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()

    // 创建通知渠道（Android 8.0+）
    val channel = NotificationChannel(
      "bluetooth_kbm_channel",
      "蓝牙键鼠服务",
      NotificationManager.IMPORTANCE_LOW,
    ).apply {
      description = "蓝牙键鼠连接保活服务"
      setShowBadge(false)
    }
    // Channel creation and startForeground both happen here, so the service is already in the
    // foreground before onStartCommand handles any action; the channel id must match the one
    // passed to the builder in buildNotification.
    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
    Log.i("BluetoothKbmService", "通知渠道已创建")

    // 启动前台服务，显示通知
    startForeground(NOTIFICATION_ID, buildNotification())
    Log.i("BluetoothKbmService", "服务已创建并提升为前台服务")
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A null intent or an unknown action matches no branch, so the existing notification and state
    // are kept.
    when (intent?.action) {
      ACTION_START -> {
        startForeground(NOTIFICATION_ID, buildNotification())
        Log.i("BluetoothKbmService", "服务已启动为前台服务")
      }
      ACTION_STOP -> {
        // Removing the notification before stopSelf means no stale "connected" notification is
        // left behind.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        Log.i("BluetoothKbmService", "服务已停止")
      }
      ACTION_UPDATE_CONNECTION -> {
        // A missing boolean extra reads as false, so an update without it marks the link as not
        // connected.
        connectedDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME)
        isConnected = intent.getBooleanExtra(EXTRA_IS_CONNECTED, false)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Reusing NOTIFICATION_ID replaces the foreground notification in place instead of adding
        // a second one.
        notificationManager.notify(NOTIFICATION_ID, buildNotification())
        Log.i("BluetoothKbmService", "连接状态已更新: $connectedDeviceName, $isConnected")
      }
    }
    return START_STICKY // 系统杀掉后自动重启服务
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.i("BluetoothKbmService", "服务已销毁")
  }

  /**
   * 构造通知内容
   */
  private fun buildNotification(): Notification {
    val pendingIntent = Intent(this, MainActivity::class.java).let { intent ->
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
      PendingIntent.getActivity(
        this,
        0,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    }

    // The title and the text are chosen separately; isConnected true with a null name gives the
    // "connected" title with the pairing prompt as text.
    val text = if (isConnected && connectedDeviceName != null) {
      "已连接到: ${connectedDeviceName}"
    } else {
      "打开app进行配对连接"
    }

    return androidx.core.app.NotificationCompat.Builder(this, "bluetooth_kbm_channel")
      .setContentTitle(if (isConnected) "蓝牙键鼠已连接" else "蓝牙键鼠待连接")
      .setContentText(text)
      .setSmallIcon(R.drawable.ic_launcher_foreground)
      .setContentIntent(pendingIntent)
      .setOngoing(true)
      .setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW)
      .setCategory(androidx.core.app.NotificationCompat.CATEGORY_SERVICE)
      .build()
  }

  companion object {
    /**
     * This id is shared by startForeground and notify, so every rebuild replaces the same
     * notification.
     */
    private const val NOTIFICATION_ID = 1001
    const val ACTION_START = "com.raltero.app.remote.START"
    const val ACTION_STOP = "com.raltero.app.remote.STOP"
    const val ACTION_UPDATE_CONNECTION = "com.raltero.app.remote.UPDATE_CONNECTION"
    const val EXTRA_DEVICE_NAME = "device_name"
    const val EXTRA_IS_CONNECTED = "is_connected"
  }
}
