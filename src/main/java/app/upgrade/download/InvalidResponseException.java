/*
 * Signals a download response whose status code cannot be used.
 */
package app.upgrade.download;

public class InvalidResponseException extends RuntimeException {
}
