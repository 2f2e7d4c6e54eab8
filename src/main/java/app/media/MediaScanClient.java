/*
 * Connects to the media scanner on construction, scans the single path once connected, and
 * disconnects after the scan completes, or at once when the path is empty.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
   public final String path;
   public final MediaScannerConnection scanner;

   public MediaScanClient(FragmentActivity activity, String path) {
      this.path = path;
      this.scanner = new MediaScannerConnection(activity.getApplicationContext(), this);
      // Connecting is asynchronous; the scan starts only when onMediaScannerConnected is called
      // back.
      this.scanner.connect();
   }

   @Override
   public final void onMediaScannerConnected() {
      String path = this.path;
      if(!TextUtils.isEmpty(path)) {
         this.scanner.scanFile(path, null);
      } else {
         // A null or empty path leaves nothing to scan, so the connection is released now.
         this.scanner.disconnect();
      }

   }

   @Override
   public final void onScanCompleted(String scannedPath, Uri uri) {
      this.scanner.disconnect();
   }
}
