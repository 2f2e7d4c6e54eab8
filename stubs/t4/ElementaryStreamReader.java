// Stand-in for ExoPlayer's ElementaryStreamReader: the reader of one elementary stream that a PesReader feeds.
package t4;

public interface ElementaryStreamReader {
}
