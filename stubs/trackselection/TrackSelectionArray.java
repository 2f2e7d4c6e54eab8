// Stand-in for ExoPlayer's TrackSelectionArray (under the name this app gives it): the selected track per renderer.
package trackselection;

public final class TrackSelectionArray {
    private final Object[] selections;
    public final int length;

    public TrackSelectionArray(Object... selections) {
        this.selections = selections;
        this.length = selections.length;
    }

    public Object get(int index) {
        return selections[index];
    }
}
