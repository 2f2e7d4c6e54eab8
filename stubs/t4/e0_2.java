// Stand-in for ExoPlayer's TsPayloadReader (kept under its shrunk name e0_2): a reader of one transport-stream payload.
package t4;

public interface e0_2 {
}
