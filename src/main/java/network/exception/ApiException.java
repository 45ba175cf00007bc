/*
 * Unchecked exception carrying a server message, which BaseObserver shows directly as a toast.
 */
package network.exception;

public final class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
