package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Byte buffers for reuse: a request takes the smallest kept buffer that is big enough, or a new
 * one; returned buffers are kept, oldest dropped first, while they fit under the size limit.
 */
public final class BufferPool {
    /**
     * Buffers in the order they were returned; index 0 is the oldest and is dropped first.
     */
    private final List<byte[]> byLastUse = new LinkedList<>();
    /**
     * The same buffers sorted by length, shortest first, so the first fit found is the smallest.
     */
    private final List<byte[]> bySize = new ArrayList<>(64);
    private final int sizeLimit;
    private int currentSize;

    public BufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuffer(int length) {
        // The first buffer at least as long as asked is taken, so the result may be longer than
        // length.
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buf = bySize.get(i);
            if (buf.length >= length) {
                currentSize -= buf.length;
                bySize.remove(i);
                // Arrays compare by identity, so this removes exactly the taken buffer.
                byLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[length];
    }

    public synchronized void returnBuffer(byte[] buf) {
        // A buffer bigger than the whole limit is never kept.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        byLastUse.add(buf);
        int pos = Collections.binarySearch(bySize, buf, Comparator.comparingInt(b -> b.length));
        bySize.add(pos < 0 ? -pos - 1 : pos, buf);
        currentSize += buf.length;
        // The new buffer was added last, so it is evicted only after all others; it alone fits, so
        // the loop stops first. With limit 100, kept 40 then 50, returning 30 gives 120 and drops
        // the 40, leaving 80.
        while (currentSize > sizeLimit) {
            byte[] oldest = byLastUse.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
