package com.google.firebase.perf.network;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ic.d_2;

/**
 * Stand-in: Firebase Performance's FirebasePerfOkHttpClient with its shrunk member a =
 * sendNetworkMetric: fills the builder from an OkHttp response and builds the metric.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void a(Response real, d_2 builder, long startTimeMicros, long responseTimeMicros) {
        Request request = real.request();
        builder.m(request.url().url().toString());
        builder.c(request.method());
        ResponseBody body = real.body();
        if (body != null) {
            long length = body.contentLength();
            if (length != -1) {
                builder.i(length);
            }
            MediaType type = body.contentType();
            if (type != null) {
                builder.h(type.toString());
            }
        }
        builder.e(real.code());
        builder.g(startTimeMicros);
        builder.k(responseTimeMicros);
        builder.b();
    }
}
