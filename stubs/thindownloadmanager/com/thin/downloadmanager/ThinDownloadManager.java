/*
 * Stand-in for ThinDownloadManager (see DownloadManager): fetches each added request over HTTP on
 * its own thread pool and writes the body to the destination file. The listener hears progress,
 * completion or failure on the main thread; an HTTP error or an unreachable host is a failure.
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches each added request once on the pool and tells its listener on the main thread; unlike
 * ThinDownloadManager, it has no retry policy, cancel or pending state, and query gives only
 * STATUS_RUNNING while the request is in the map and STATUS_NOT_FOUND after it completes or fails.
 */
public class ThinDownloadManager implements DownloadManager {

    private static final int STATUS_RUNNING = 4;
    private static final AtomicInteger lastId = new AtomicInteger();

    private final Map<Integer, DownloadRequest> running = new ConcurrentHashMap<Integer, DownloadRequest>();
    private final ExecutorService pool;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public ThinDownloadManager(int threadPoolSize) {
        pool = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "ThinDownloadManager");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public int add(final DownloadRequest request) {
        request.downloadId = lastId.incrementAndGet();
        running.put(request.downloadId, request);
        pool.execute(() -> download(request));
        return request.downloadId;
    }

    @Override
    public int query(int downloadId) {
        return running.containsKey(downloadId) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    /** Stops the pool's threads; requests still running are abandoned. */
    public void release() {
        pool.shutdownNow();
    }

    private void download(final DownloadRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                fail(request, code, "HTTP " + code);
                return;
            }
            long total = connection.getContentLengthLong();
            File destination = new File(request.destinationUri.getPath());
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(destination);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    done += count;
                    final long downloaded = done;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    post(request, () -> request.listener.onProgress(request, total, downloaded, percent));
                }
            } finally {
                output.close();
                input.close();
                connection.disconnect();
            }
            running.remove(request.downloadId);
            post(request, () -> request.listener.onDownloadComplete(request));
        } catch (IOException e) {
            fail(request, 0, String.valueOf(e));
        }
    }

    private void fail(final DownloadRequest request, final int code, final String message) {
        running.remove(request.downloadId);
        post(request, () -> request.listener.onDownloadFailed(request, code, message));
    }

    private void post(DownloadRequest request, Runnable call) {
        if (request.listener != null) {
            mainThread.post(call);
        }
    }
}
