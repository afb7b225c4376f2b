/*
 * Stand-in for ThinDownloadManager (com.thin.downloadmanager), which no registry serves: the
 * manager interface with the status that the app compares against.
 */
package com.thin.downloadmanager;

public interface DownloadManager {

    /** The manager holds no request under the id: never added, or already finished. */
    int STATUS_NOT_FOUND = 64;

    int add(DownloadRequest request);

    int query(int downloadId);
}
