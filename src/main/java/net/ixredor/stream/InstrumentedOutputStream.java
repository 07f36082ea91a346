/*
 * Wraps the request-body OutputStream and records the number of bytes written on a
 * NetworkRequestMetric, publishing the running total after each successful write. close stamps the
 * request-completion time from the Timer before closing the wrapped stream. Any IOException from
 * the wrapped stream stamps response completion, logs the metric as an error through
 * HttpMetricUtils and is rethrown.
 */
package net.ixredor.stream;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

import metrics.NetworkRequestMetric;

public final class InstrumentedOutputStream
  extends OutputStream
{
  private final OutputStream outputStream;
  NetworkRequestMetric metric;
  private final Timer timer;
  /**
   * Starts at -1 as the marker for no write yet; close reports a request size only once a write
   * has changed it.
   */
  long bytesWritten = -1L;

  public InstrumentedOutputStream(OutputStream outputStream, NetworkRequestMetric
      metric, Timer timer) {
    this.outputStream = outputStream;
    this.metric = metric;
    this.timer = timer;
  }

  public void close()
      throws IOException {
    if (this.bytesWritten != -1L) {
      this.metric.setRequestPayloadBytes(this.bytesWritten);
    }
    // Stamped before the wrapped close, so the request completion time is recorded even if closing
    // fails.
    this.metric.setTimeToRequestCompleted(this.timer.c());
    try {
      this.outputStream.close();
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void flush()
      throws IOException {
    try {
      this.outputStream.flush();
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void write(int oneByte)
      throws IOException {
    try {
      this.outputStream.write(oneByte);
      this.bytesWritten = (1L + this.bytesWritten);
      this.metric.setRequestPayloadBytes(this.bytesWritten);
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void write(byte[] buffer)
      throws IOException {
    try {
      this.outputStream.write(buffer);
      // Counts the whole buffer. The three-argument form counts only length, so write(buf, 10,
      // 100) adds 100 however large buf is.
      this.bytesWritten += buffer.length;
      this.metric.setRequestPayloadBytes(this.bytesWritten);
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }

  public void write(byte[] buffer, int offset, int length)
      throws IOException {
    try {
      this.outputStream.write(buffer, offset, length);
      this.bytesWritten += length;
      this.metric.setRequestPayloadBytes(this.bytesWritten);
      return;
    } catch (IOException e) {
      this.metric.setTimeToResponseCompleted(this.timer.c());
      HttpMetricUtils.logError(this.metric);
      throw e;
    }
  }
}
