/*
 * Byte stream whose backing arrays come from a BufferPool rather than being allocated directly.
 * When it needs more room, it swaps in a larger pooled buffer and hands the old one back. Close
 * returns the current buffer to the pool.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
  public final BufferPool pool;

  public PooledByteArrayOutputStream(BufferPool pool, int size) {
    this.pool = pool;
    // At least 256 bytes are requested, so a size of 10 still asks the pool for 256.
    this.buf = pool.getBuffer(Math.max(size, 256));
  }

  // Swaps in a pooled buffer twice the required size when len more bytes do not fit.
  public final void ensureCapacity(int len) {
      int required = this.count + len;
      if (required <= this.buf.length) {
          return;
      }
      BufferPool pool = this.pool;
      byte[] oldBuf = this.buf;
      // Example: with count 200, len 100 and a 256-byte buffer, required is 300, so a 600-byte
      // buffer is requested and the 200 written bytes are copied into it.
      byte[] newBuf = pool.getBuffer(required * 2);
      System.arraycopy(oldBuf, 0, newBuf, 0, this.count);
      pool.returnBuffer(oldBuf);
      this.buf = newBuf;
  }

  @Override
  public final void close() throws IOException {
      this.pool.returnBuffer(this.buf);
      this.buf = null;
      super.close();
  }

  @Override
  public final void finalize() {
      this.pool.returnBuffer(this.buf);
  }

  @Override
  public final synchronized void write(int oneByte) {
      ensureCapacity(1);
      super.write(oneByte);
  }

  @Override
  public final synchronized void write(byte[] buffer, int offset, int len) {
      ensureCapacity(len);
      super.write(buffer, offset, len);
  }
}
