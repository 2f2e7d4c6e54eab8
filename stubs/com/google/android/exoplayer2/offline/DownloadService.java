// Stand-in for ExoPlayer's DownloadService: the type this app holds; no members are called.
package com.google.android.exoplayer2.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that runs media downloads; this stand-in runs none and cannot be bound. */
public abstract class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
