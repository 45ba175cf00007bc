/*
 * Signals that no network is available during a download.
 */
package app.upgrade.download;

public class NetworkUnavailableException extends RuntimeException {
}
