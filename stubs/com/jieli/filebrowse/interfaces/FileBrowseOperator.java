// Stand-in for the Jieli file-browse SDK's FileBrowseOperator: only the members this app calls, written from its callers.
package com.jieli.filebrowse.interfaces;

/** What the file-browse manager uses to send its requests to the device; the app sends none. */
public interface FileBrowseOperator {
}
