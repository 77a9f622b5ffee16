/*
 * Checks that a pooled output stream keeps every written byte while it grows, and that it returns
 * its buffers to the pool so later requests get them back.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PooledByteArrayOutputStreamTest {
    @Test
    public void theStreamGrowsFromPooledBuffersAndHandsItsBufferBackOnClose() throws Exception {
        BufferPool pool = new BufferPool(4096);
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool, 16);
        byte[] data = new byte[600];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        out.write(data, 0, 300);
        out.write(data, 300, 300);
        assertArrayEquals(data, out.toByteArray());

        out.close();
        // The first buffer (256 bytes) went back when the stream grew, the grown one (600) on close.
        assertEquals(600, pool.getBuffer(500).length);
        // The pool is expected to serve a 100-byte request with the larger 256-byte buffer it got
        // back.
        assertEquals(256, pool.getBuffer(100).length);
    }
}
