package inputcompat;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Content an input method committed, on the platform's InputContentInfo. */
public final class ContentInfoImpl {
    private final InputContentInfo info;

    public ContentInfoImpl(InputContentInfo info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /** Asks for read access to the content uri; throws when it is refused. */
    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }
}
