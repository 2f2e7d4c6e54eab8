// Stand-in for the Jieli file-browse SDK's FileBrowseManager: only the members this app calls, written from its callers.
package com.jieli.filebrowse;

import com.jieli.filebrowse.interfaces.FileBrowseOperator;
import com.jieli.filebrowse.interfaces.lrc.LrcReadOperator;

/** The process-wide holder of the operators that reach the device for file and lyric reads. */
public class FileBrowseManager {
    private static volatile FileBrowseManager instance;
    private FileBrowseOperator fileBrowseOperator;
    private LrcReadOperator lrcReadOperator;

    private FileBrowseManager() {
    }

    public static FileBrowseManager getInstance() {
        if (instance == null) {
            synchronized (FileBrowseManager.class) {
                if (instance == null) {
                    instance = new FileBrowseManager();
                }
            }
        }
        return instance;
    }

    public FileBrowseOperator getFileBrowseOperator() {
        return fileBrowseOperator;
    }

    public void setFileBrowseOperator(FileBrowseOperator fileBrowseOperator) {
        this.fileBrowseOperator = fileBrowseOperator;
    }

    public LrcReadOperator getLrcReadOperator() {
        return lrcReadOperator;
    }

    public void setLrcReadOperator(LrcReadOperator lrcReadOperator) {
        this.lrcReadOperator = lrcReadOperator;
    }
}
