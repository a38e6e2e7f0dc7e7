/*
 * Keeps one notification in step with the media session of the music service. startNotification
 * reads the session's current song and state, registers the controller callback once and calls
 * update. Each later change reaches update through that callback; update rebuilds the notification
 * and either puts the service in the foreground while playing or only posts it. stopNotification
 * undoes all of this.
 */
package com.jalmedor.konkanikantaram.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.session.MediaButtonReceiver;

import com.jalmedor.konkanikantaram.R;

/**
 * The media-style notification of MusicService: the current song's title and singer with previous,
 * play/pause and next actions that reach the session through MediaButtonReceiver. It follows the
 * session through a controller and keeps the service in the foreground while playing.
 */
public class MediaNotificationManager {
    /**
     * One id shared by notify, cancel and startForeground, so each update replaces the same
     * notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 412;
    /**
     * Used both for the channel created on Android 8+ and by every builder, so the two must match.
     */
    private static final String CHANNEL_ID = "com.jalmedor.konkanikantaram.MUSIC_CHANNEL";

    private final MusicService mService;
    private final MediaControllerCompat mController;
    private final NotificationManagerCompat mNotificationManager;
    private final int mNotificationColor;
    private MediaMetadataCompat mMetadata;
    private PlaybackStateCompat mPlaybackState;
    /**
     * update does nothing while this is false, so callbacks arriving after stopNotification post
     * nothing.
     */
    private boolean mStarted;

    private final MediaControllerCompat.Callback mCb = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            mPlaybackState = state;
            update();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            mMetadata = metadata;
            update();
        }
    };

    /**
     * Needs the service's session token, so it is built after the session.
     */
    public MediaNotificationManager(MusicService service) throws RemoteException {
        mService = service;
        mController = new MediaControllerCompat(service, service.getSessionToken());
        mNotificationManager = NotificationManagerCompat.from(service);
        mNotificationColor = ResourceHelper.getThemeColor(service, R.attr.colorPrimary, Color.DKGRAY);
        // Notification channels exist only from Android 8 (API 26); older versions ignore the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.notification_channel_player), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(service.getString(R.string.notification_channel_player_description));
            service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // A notification left by an earlier run of the service is dropped.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Posts (or refreshes) the notification from the session's current song and state; once
     * started, it follows the session's changes until stopNotification.
     */
    public void startNotification() {
        // Re-read on every call, so a second startNotification refreshes from the session even
        // though the callback is already registered.
        mMetadata = mController.getMetadata();
        mPlaybackState = mController.getPlaybackState();
        // Registering the same callback twice would run update twice for each change.
        if (!mStarted) {
            mController.registerCallback(mCb);
            mStarted = true;
        }
        update();
    }

    public void stopNotification() {
        if (mStarted) {
            mStarted = false;
            mController.unregisterCallback(mCb);
            mNotificationManager.cancel(NOTIFICATION_ID);
            mService.stopForeground(true);
        }
    }

    private void update() {
        // Nothing is shown until the session has both a song and a state; either can still be null
        // before the first playback.
        if (!mStarted || mMetadata == null || mPlaybackState == null) return;
        Notification notification = createNotification();
        // Playing promotes the service to the foreground with this notification; any other state
        // only reposts it, leaving the foreground status as an earlier call set it.
        if (mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            mService.startForeground(NOTIFICATION_ID, notification);
        } else {
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private Notification createNotification() {
        // Decides the middle button (pause while playing, play otherwise) and whether the
        // notification can be swiped away.
        boolean playing = mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING;
        MediaDescriptionCompat description = mMetadata.getDescription();
        // The order of the actions matters: indices 0, 1 and 2 in setShowActionsInCompactView
        // refer to previous, play/pause and next as they are added here.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID)
                .addAction(R.drawable.ic_notification_prev, mService.getString(R.string.label_previous),
                        buttonIntent(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? R.drawable.ic_notification_pause : R.drawable.ic_notification_play,
                        mService.getString(playing ? R.string.label_pause : R.string.label_play),
                        buttonIntent(playing ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY))
                .addAction(R.drawable.ic_notification_next, mService.getString(R.string.label_next),
                        buttonIntent(PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mService.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .setSmallIcon(R.drawable.ic_notification_music)
                .setColor(mNotificationColor)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(playing)
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle());
        // A tap opens the app's launch screen; a package with no launcher activity gives null, and
        // the notification then has no tap action.
        Intent open = mService.getPackageManager().getLaunchIntentForPackage(mService.getPackageName());
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(mService, 0, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    /**
     * The broadcast MediaButtonReceiver.buildMediaButtonPendingIntent makes, with the immutable
     * flag Android 12 requires (media 1.2.1 passes none).
     */
    private PendingIntent buttonIntent(long action) {
        // Maps the session action to a media key, e.g. ACTION_SKIP_TO_NEXT to KEYCODE_MEDIA_NEXT.
        int keyCode = PlaybackStateCompat.toKeyCode(action);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(mService, MediaButtonReceiver.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Intents that differ only in their extras count as the same PendingIntent, so the key
        // code is used as the request code to keep each button's intent separate.
        return PendingIntent.getBroadcast(mService, keyCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
