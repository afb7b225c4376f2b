/*
 * Stand-in for ThinDownloadManager (see DownloadManager): one URL to fetch into one file.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    public enum Priority { HIGH }

    final Uri uri;
    Uri destinationUri;
    Priority priority;
    Object downloadContext;
    DownloadStatusListenerV1 listener;
    int downloadId;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /** A bare file path is taken as it is. */
    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        this.listener = listener;
        return this;
    }

    public int getDownloadId() {
        return downloadId;
    }
}
