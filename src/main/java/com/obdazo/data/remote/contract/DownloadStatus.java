package com.obdazo.data.remote.contract;

/**
 * Progress of a file download: the bytes expected (-1 when the server sends no length) and the
 * bytes written so far.
 */
public class DownloadStatus {

    /**
     * Any value of 0 or less cannot be used as a divisor. For example, 512 written of 2048 gives
     * 512 * 100 / 2048 = 25 percent, but a long division by 0 throws ArithmeticException.
     */
    private long totalSize;
    /**
     * Grows as bytes are written and starts at 0.
     */
    private long downloadSize;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
}
