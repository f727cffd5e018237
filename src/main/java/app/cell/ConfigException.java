package app.cell;

/**
 * Thrown when an SDK configuration cannot be built.
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
