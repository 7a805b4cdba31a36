/*
 * Receives GCM push messages and turns each one into a system notification that opens MainActivity
 * with a rewards-screen extra. onMessageReceived reads the title, subtitle and body from a nested
 * "notification" bundle. It falls back to the top-level "title", "subtitle" and "payload" keys,
 * then to empty strings, so a null or empty message still produces a notification.
 * showNotification builds the notification, registers its channel on Android O and later, and
 * posts it under a fixed ID.
 */
package com.jalroza.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.logger.LoggerInterface
import com.jalroza.ui.MainActivity
import com.google.android.gms.gcm.GcmListenerService
import org.koin.android.ext.android.inject

class GcmListeningService : GcmListenerService() {

    private val logger by inject<LoggerInterface>()

    override fun onMessageReceived(from: String?, data: Bundle?) {
        logger.d("GCM", "onMessageReceived")
        val notificationData = data?.getBundle("notification")
        val title = notificationData?.getString("title")
            ?: data?.getString("title") ?: ""
        val subtitle = notificationData?.getString("subtitle")
            ?: data?.getString("subtitle") ?: ""
        var message = notificationData?.getString("body")
            ?: data?.getString("payload") ?: ""
        if (subtitle.isNotEmpty()) {
            // A non-empty subtitle becomes the first line, so subtitle "Sale" and body "Tacos"
            // give "Sale\nTacos".
            message = "$subtitle\n$message"
        }
        showNotification(title, message)
    }

    fun showNotification(title: String, message: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("KEY", "REWARDS_SCREEN")
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "frgi")
            .setSmallIcon(R.drawable.ic_app_icon_foreground)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(notificationSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID must match the "frgi" passed to the builder so the notification is
            // posted to this channel.
            val channel = NotificationChannel("frgi", "FRGI Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Because every message uses ID 0, a new notification replaces one still shown instead of
        // stacking beside it.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
