// Stand-in for PictureSelector's MediaExtraInfo (renamed app.media.MediaSize): the size of a media file as its size loader read it.
package app.media;

public final class MediaSize {
    /** The width in pixels; 0 where unknown. */
    public int width;
    /** The height in pixels; 0 where unknown. */
    public int height;
}
