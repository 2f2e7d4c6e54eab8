// Stand-in for PictureSelector's LocalMedia: one picked image or video (shrunk field names as this app uses them).
package com.luck.picture.lib.entity;

/** A picked media item. */
public class LocalMedia {
    /** The path as the picker got it: a content Uri or a file path. */
    public String b;
    /** The real file path. */
    public String c;
    /** The path of the compressed copy, where one was made. */
    public String e;
    /** The width in pixels. */
    public int s;
    /** The height in pixels. */
    public int t;

    public LocalMedia() {
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + b + ", realPath=" + c + ", compressPath=" + e + ", " + s + "x" + t + "}";
    }
}
