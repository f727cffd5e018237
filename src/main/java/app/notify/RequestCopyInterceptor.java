/*
 * OkHttp interceptor that rebuilds the request through newBuilder with no changes, proceeds with
 * the copy and returns the response untouched.
 */
package app.notify;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestCopyInterceptor implements Interceptor {
    public RequestCopyInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        Request requestCopy = builder.build();
        return chain.proceed(requestCopy);
    }
}
