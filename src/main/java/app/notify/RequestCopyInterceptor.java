package app.notify;

import java.io.IOException;
import java.util.Objects;

import zd.b0_2;
import zd.z_2;

public final class RequestCopyInterceptor implements zd.t_2 {
    public RequestCopyInterceptor() {
    }

    @Override
    public final b0_2 intercept(zd.t_2.a_2 chain) throws IOException {
        de.f_2 realChain = (de.f_2) chain;
        z_2 request = realChain.f;
        // Throws NullPointerException when the chain holds no request.
        Objects.requireNonNull(request);
        z_2.a_2 builder = new z_2.a_2(request);
        // The chain proceeds with this rebuilt request rather than the original object.
        z_2 requestCopy = builder.b();
        return realChain.a(requestCopy);
    }
}
