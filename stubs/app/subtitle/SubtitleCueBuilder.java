// Stand-in for ExoPlayer's Cue.Builder (under the name this app gives it): collects a text cue's text and layout.
package app.subtitle;

import android.text.Layout;

/**
 * Unlike ExoPlayer's Cue.Builder, it holds no bitmap, so build() always makes a cue without one.
 */
public final class SubtitleCueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line = SubtitleCue.DIMEN_UNSET;
    public int lineType = SubtitleCue.TYPE_UNSET;
    public int lineAnchor = SubtitleCue.TYPE_UNSET;
    public float position = SubtitleCue.DIMEN_UNSET;
    public int positionAnchor = SubtitleCue.TYPE_UNSET;
    public int textSizeType = SubtitleCue.TYPE_UNSET;
    public float textSize = SubtitleCue.DIMEN_UNSET;
    public float size = SubtitleCue.DIMEN_UNSET;
    public int verticalType = SubtitleCue.TYPE_UNSET;

    public SubtitleCue build() {
        return new SubtitleCue(text, textAlignment, multiRowAlignment, null, line, lineType, lineAnchor, position,
                positionAnchor, textSizeType, textSize, size, SubtitleCue.DIMEN_UNSET, false, 0xFF000000, verticalType, 0f);
    }
}
