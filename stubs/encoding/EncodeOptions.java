// Stand-in for Glide's Options (under the name this app gives it): the options an encoder is handed; the app reads none.
package encoding;

public final class EncodeOptions {
}
