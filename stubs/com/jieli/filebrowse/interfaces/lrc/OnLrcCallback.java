// Stand-in for the Jieli file-browse SDK's receiver of lyric data: only the members this app calls, written from its callers.
package com.jieli.filebrowse.interfaces.lrc;

/** Gets the lyric data the device sends, or why reading it failed. */
public interface OnLrcCallback {
    void onLrcDataReceive(byte[] data);

    void onLrcReadFailed(int reason);
}
