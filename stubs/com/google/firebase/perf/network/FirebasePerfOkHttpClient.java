package com.google.firebase.perf.network;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

import hg.b0_2;

/**
 * Stand-in: Firebase Performance's FirebasePerfOkHttpClient with its sendNetworkMetric: fills the
 * builder from an OkHttp response and builds the metric.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void sendNetworkMetric(b0_2 response, NetworkRequestMetricBuilder builder, long startTimeMicros, long responseTimeMicros) {
        Response real = response.response;
        Request request = real.request();
        builder.setUrl(request.url().url().toString());
        builder.setHttpMethod(request.method());
        ResponseBody body = real.body();
        if (body != null) {
            long length = body.contentLength();
            if (length != -1) {
                builder.setResponsePayloadBytes(length);
            }
            MediaType type = body.contentType();
            if (type != null) {
                builder.setResponseContentType(type.toString());
            }
        }
        builder.setHttpResponseCode(real.code());
        builder.setRequestStartTimeMicros(startTimeMicros);
        builder.setTimeToResponseCompletedMicros(responseTimeMicros);
        builder.build();
    }
}
