// Stand-in for the app's server: an error answer (the envelope's reCode and reMsg).
package backend;

public class ApiError extends Exception {

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
