// Stand-in for PictureSelector's OnKeyValueResultCallbackListener: a compress engine's answer for one picture.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    /** The source as the engine got it, and the path of the result, or null where it failed. */
    void onCallback(String srcPath, String resultPath);
}
