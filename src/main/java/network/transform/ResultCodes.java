/*
 * Classifies the numeric code in a server response; RxTransformers uses it to choose between
 * success, login expiry and failure.
 */
package network.transform;

public final class ResultCodes {

    public static boolean isLoginExpired(int code) {
        return code == 10001;
    }

    public static boolean isSuccessCode(int code) {
        return code == 1 || code == 200 || code == 10000;
    }
}
