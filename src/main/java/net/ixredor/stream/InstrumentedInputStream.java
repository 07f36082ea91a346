/*
 * Wraps an InputStream to fill a NetworkRequestMetric as the response body is read, taking each
 * timestamp from the Timer's c(). Reads record the first-byte time once and accumulate the payload
 * byte count. The first end-of-stream read stamps the completion time and builds the metric; close
 * stamps whatever end time it knows and builds the metric again. Every IOException from the
 * wrapped stream stamps the current time as completion, logs the metric as an error through
 * HttpMetricUtils and is rethrown.
 */
package net.ixredor.stream;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

import metrics.NetworkRequestMetric;

public final class InstrumentedInputStream extends InputStream {
  private final InputStream inputStream;
  private final NetworkRequestMetric metric;
  private final Timer timer;
  /**
   * Starts at -1 to mark that nothing has been counted; close reports a payload size only once
   * this has changed.
   */
  private long bytesRead = -1L;
  private long firstByteTime;
  /**
   * Stays -1 until an end-of-stream read or close sets it. This guards the read methods so that
   * only the first end-of-stream result stamps completion and builds the metric.
   */
  private long readEndTime = -1L;

  public InstrumentedInputStream(InputStream inputStream, NetworkRequestMetric
          metric, Timer timer) {
    this.timer = timer;
    this.inputStream = inputStream;
    this.metric = metric;
    // Keeps any first-byte time already on the metric; the read methods overwrite it only while it
    // is -1.
    this.firstByteTime = metric.getTimeToResponseInitiated();
  }

  public int available()
      throws IOException {
    try {
      int i = this.inputStream.available();
      return i;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void close()
      throws IOException {
    long l = this.timer.c();
    // Close counts as the end of reading only if no end-of-stream read came first, so an earlier
    // end-of-stream timestamp is kept.
    if (this.readEndTime == -1L) {
      this.readEndTime = l;
    }
    try {
      this.inputStream.close();
      // The payload size and first-byte time are written only when they hold something other than
      // the -1 marker.
      if (this.bytesRead != -1L) {
        this.metric.setResponsePayloadBytes(this.bytesRead);
      }
      if (this.firstByteTime != -1L) {
        this.metric.setTimeToResponseInitiated(this.firstByteTime);
      }
      this.metric.setTimeToResponseCompleted(this.readEndTime);
      this.metric.build();
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  /**
   * mark and markSupported pass straight through and touch neither the timer nor the metric.
   */
  public void mark(int readLimit) {
    this.inputStream.mark(readLimit);
  }

  public boolean markSupported() {
    return this.inputStream.markSupported();
  }

  public int read()
      throws IOException {
    try {
      int i = this.inputStream.read();
      long l = this.timer.c();
      if (this.firstByteTime == -1L) {
        this.firstByteTime = l;
      }
      // On the first end-of-stream result, the time of this read becomes the completion time and
      // the metric is built immediately, without waiting for close.
      if ((i == -1) && (this.readEndTime == -1L)) {
        this.readEndTime = l;
        this.metric.setTimeToResponseCompleted(l);
        this.metric.build();
      } else {
        // A single-byte read adds one to the running count and republishes the total on the
        // metric.
        this.bytesRead = (1L + this.bytesRead);
        this.metric.setResponsePayloadBytes(this.bytesRead);
      }
      return i;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public int read(byte[] buffer)
      throws IOException {
    try {
      int j = this.inputStream.read(buffer);
      long l = this.timer.c();
      if (this.firstByteTime == -1L) {
        this.firstByteTime = l;
      }
      if ((j == -1) && (this.readEndTime == -1L)) {
        this.readEndTime = l;
        this.metric.setTimeToResponseCompleted(l);
        this.metric.build();
      } else {
        // Adds the count the wrapped read reported; a read that fills 512 bytes of the buffer
        // raises the total by 512.
        this.bytesRead += j;
        this.metric.setResponsePayloadBytes(this.bytesRead);
      }
      return j;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public int read(byte[] buffer, int offset, int length)
      throws IOException {
    try {
      int k = this.inputStream.read(buffer, offset, length);
      long l = this.timer.c();
      if (this.firstByteTime == -1L) {
        this.firstByteTime = l;
      }
      if ((k == -1) && (this.readEndTime == -1L)) {
        this.readEndTime = l;
        this.metric.setTimeToResponseCompleted(l);
        this.metric.build();
      } else {
        this.bytesRead += k;
        this.metric.setResponsePayloadBytes(this.bytesRead);
      }
      return k;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void reset()
      throws IOException {
    try {
      this.inputStream.reset();
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public long skip(long byteCount)
      throws IOException {
    try {
      long l1 = this.inputStream.skip(byteCount);
      long l2 = this.timer.c();
      if (this.firstByteTime == -1L) {
        this.firstByteTime = l2;
      }
      // Skipped bytes are counted as payload in the same way as reads, but this branch does not
      // call build.
      if ((l1 == -1L) && (this.readEndTime == -1L)) {
        this.readEndTime = l2;
        this.metric.setTimeToResponseCompleted(l2);
      } else {
        this.bytesRead += l1;
        this.metric.setResponsePayloadBytes(this.bytesRead);
      }
      return l1;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }
}
