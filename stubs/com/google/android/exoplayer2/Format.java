// Stand-in for ExoPlayer's Format (shrunk field names as this app reads them): the format of a media track.
package com.google.android.exoplayer2;

import app.media.FormatBuilder;

import java.util.Collections;
import java.util.List;

public final class Format {
    public final String id;
    /** The language code. */
    public final String c;
    /** The selection flags. */
    public final int d;
    /** The sample MIME type. */
    public final String l;
    /** The codec initialization data. */
    public final List<byte[]> n;
    /** The accessibility (caption) channel. */
    public final int D;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.c = builder.language;
        this.d = builder.selectionFlags;
        this.l = builder.sampleMimeType;
        this.n = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        this.D = builder.accessibilityChannel;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + l + ", " + c + ", " + D + ")";
    }
}
