// Stand-in for PictureSelector's common picker fragment base (renamed app.media.MediaActivity): the back key leaves the picker without a result.
package app.media;

public abstract class MediaActivity extends p9.n_2 {
    /** The back key (BackKeyListener): leaves the picker without a result. */
    public void handleBack() {
        C();
    }
}
