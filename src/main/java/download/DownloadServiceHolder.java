/*
 * Abstract holder for a mutable DownloadService reference, null until assigned.
 */
package download;

import com.google.android.exoplayer2.offline.DownloadService;

public abstract class DownloadServiceHolder
{
    public DownloadService service;

    public DownloadServiceHolder()
    {
    }
}
