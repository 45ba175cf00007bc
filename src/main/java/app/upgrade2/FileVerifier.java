/*
 * Checks a downloaded file against an expected MD5 hex string by streaming the file through a
 * digest in 8 KB chunks.
 */
package app.upgrade2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileVerifier {

    /**
     * Whether the file's MD5 (hex) is the given one; false without one or without the file.
     */
    public static boolean verifyMd5(String md5, File file) {
        if (TextUtils.isEmpty(md5) || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // %032x pads the unsigned digest to 32 hex digits, so a digest that starts with a zero
            // byte still prints its leading "0". Case is ignored, so upper-case hex matches too.
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            // A read failure or a missing algorithm counts as a mismatch rather than an error.
            return false;
        }
    }
}
