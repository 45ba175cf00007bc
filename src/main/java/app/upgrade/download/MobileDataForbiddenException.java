/*
 * Signals that a Wi-Fi-only download no longer has Wi-Fi.
 */
package app.upgrade.download;

public class MobileDataForbiddenException extends RuntimeException {
}
