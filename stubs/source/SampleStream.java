// Stand-in for ExoPlayer's SampleStream (under the name this app gives it): a stream of media samples a renderer reads.
package source;

import binding.FaqItemBinding;

import decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {
    /** Whether data can be read now. */
    boolean isReady();

    /** Throws the error that stops the stream from loading, if any. */
    void maybeThrowError() throws IOException;

    /** Reads a format or a sample; returns -5 (format read), -4 (buffer read) or -3 (nothing read). */
    int readData(FaqItemBinding formatHolder, DecoderInputBuffer buffer, int readFlags);

    /** Skips samples up to the time; returns how many. */
    int skipData(long positionUs);
}
