// Stand-in for an ExoPlayer track source (under the name this app gives it); the app calls no member on it.
package media;

public interface TrackSource {
}
