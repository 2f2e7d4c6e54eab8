// Stand-in for PictureSelector's common picker events (shrunk name u9.b_2): build, select, deliver, go back.
package u9;

import com.luck.picture.lib.entity.LocalMedia;

public interface b_2 {
    /** Leaves the picker without a result. */
    void C();

    /** The media item for a picked path or content Uri. */
    LocalMedia j(String path);

    /** Adds the item to the selection: 0 where it was added, -1 where the selection is full. */
    int l(LocalMedia media, boolean fromCamera);

    /** Delivers the selection. */
    void n();
}
