/*
 * Wraps an Apache HttpClient ResponseHandler. Before the wrapped handler runs, it records the
 * response completion time and status code, plus the content length and content type when
 * HttpMetricUtils finds them, and then builds the metric. The wrapped handler's result is returned
 * unchanged.
 */
package net.ixredor.stream;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import metrics.NetworkRequestMetric;

public class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  private final ResponseHandler<? extends T> handler;
  private final NetworkRequestMetric metric;
  private final Timer timer;

  public InstrumentedResponseHandler(ResponseHandler<? extends T> handler, Timer timer,
                                     NetworkRequestMetric metric) {
    this.handler = handler;
    this.timer = timer;
    this.metric = metric;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    this.metric.setTimeToResponseCompleted(this.timer.c());
    this.metric.setHttpResponseCode(response.getStatusLine().getStatusCode());
    Long contentLength = HttpMetricUtils.getResponseContentLength(response);
    if (contentLength != null) {
      this.metric.setResponsePayloadBytes(contentLength);
    }
    String contentType = HttpMetricUtils.getResponseContentType(response);
    if (contentType != null) {
      this.metric.setResponseContentType(contentType);
    }
    // The metric is built before delegating, so it is complete even if the wrapped handler later
    // throws.
    this.metric.build();
    return handler.handleResponse(response);
  }
}
