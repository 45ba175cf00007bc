/*
 * Signals that free space cannot hold the rest of the download.
 */
package app.upgrade.download;

public class InsufficientStorageException extends RuntimeException {
}
