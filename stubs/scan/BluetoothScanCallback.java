// Stand-in for a Glide bitmap provider (under the name this app gives it): makes and frees the bitmaps a decoder draws into.
package scan;

import android.graphics.Bitmap;

public interface BluetoothScanCallback {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
