package viewcompat;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds the content handed to a view's receive-content handling. */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
