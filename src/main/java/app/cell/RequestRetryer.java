package app.cell;

/**
 * Sends a request up to three times until it is accepted.
 */
public final class RequestRetryer {
    public final RequestSigner signer;

    public RequestRetryer(RequestSigner signer) {
        this.signer = signer;
    }

    public boolean send(String url, byte[] body) {
        for (int i = 0; i < 3; i++) {
            if (signer.send(url, body)) {
                return true;
            }
        }
        return false;
    }
}
