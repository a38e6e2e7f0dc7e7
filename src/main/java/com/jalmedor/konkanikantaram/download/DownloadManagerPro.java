package com.jalmedor.konkanikantaram.download;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Reads a download's progress from Android's DownloadManager.
 */
public class DownloadManagerPro {

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * {bytes downloaded so far, total bytes, status}; -1 for each value that is not known, e.g.
     * for an id DownloadManager no longer has.
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, -1};
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            // No row means DownloadManager has no such id; all three values stay -1.
            if (cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // Holds one of DownloadManager's STATUS_ constants.
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return bytesAndStatus;
    }

    /**
     * DownloadManager resumes a paused download by itself once its network is back, and offers
     * apps no call for it, so there is nothing to ask of it here.
     */
    public void resumeDownload() {
    }
}
