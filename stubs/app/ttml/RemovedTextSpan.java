// Stand-in for ExoPlayer's TTML DeleteTextSpan (under the name this app gives it): marks text to drop from a cue.
package app.ttml;

public final class RemovedTextSpan {
}
