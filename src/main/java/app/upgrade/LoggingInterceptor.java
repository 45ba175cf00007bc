/*
 * OkHttp interceptor that writes each call to logcat. After the request has been sent, it logs the
 * method, URL, percent-decoded URL, headers and readable body, then logs the response. Bodies
 * whose content type contains json or text are read fully into memory for logging. The response is
 * then rebuilt around a BufferedResponseBody over those bytes, because the original stream has
 * been consumed; other bodies pass on untouched. LogUtils supplies JSON pretty-printing,
 * plain-text detection, stream copying and chunked logging, since a single logcat entry is limited
 * in length.
 */
package app.upgrade;

import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggingInterceptor implements Interceptor {

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Logging happens after proceed, so a call that fails with an exception is never logged here.
     */
    @Override public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        LogUtils.logMessage("=FengChe=", String.format(Locale.CHINA,
                "Thread: %s\nRequest Url \n>>>%s\n>>>%s\nDecodeUrl:%s\nHeaders:\n%s\n-----End-----End-----",
                Thread.currentThread().getName(),
                request.method(),
                request.url(),
                getDecodedUrl(request),
                formatRequest(request)));
        // A null result means the body was left unread, and the original response can be returned
        // as is.
        byte[] responseBody = logResponseBody(response);
        if (responseBody != null) {
            Response.Builder responseBuilder = response.newBuilder();
            responseBuilder.body(new BufferedResponseBody(
                    response.body(),
                    new ByteArrayInputStream(responseBody)));
            return responseBuilder.build();
        }
        return response;
    }

    /**
     * Returns the raw bytes only for json or text content types. Without a body it returns null at
     * once. With no content type or any other type, it logs just the media type and returns null.
     */
    public static byte[] logResponseBody(Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;
        String curThreadName = Thread.currentThread().getName();
        try {
            String responseParsable = "Response JSON On %s:\n\n%s\n\n>>>>>Over>>>>>Over>>>>>";
            // For example, application/json; charset=utf-8 goes to the reading branch, while
            // image/png or application/octet-stream only logs its media type.
            if (responseBody.contentType() == null || (!responseBody.contentType().toString().contains("json") && !responseBody.contentType().toString().contains("text"))) {
                String responseContent = String.format("{\"MediaType\":\"%s\"}", responseBody.contentType() == null ? "Undefined" : responseBody.contentType().toString());
                LogUtils.logMessage("=FengChe=", String.format(Locale.CHINA, responseParsable, curThreadName, LogUtils.formatBody(responseContent)));
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                LogUtils.copyStream(responseBody.byteStream(), baos);
                byte[] responseData = baos.toByteArray();
                LogUtils.closeOutput(baos);
                MediaType contentType = responseBody.contentType();
                // The content type's charset wins; UTF-8 is used when the type names none.
                Charset charset = contentType != null ? contentType.charset(UTF8_CHARSET) : UTF8_CHARSET;
                // Types starting with image/ are logged with a fixed placeholder instead of
                // decoded text, yet their bytes are still returned.
                String responseContent = (contentType != null && contentType.toString() != null && !contentType.toString().startsWith("image/")) ? new String(responseData, charset == null ? UTF8_CHARSET : charset) : "{\"Content\": \"NOT Plain Text T.T\"}";
                LogUtils.logMessage("=FengChe=", String.format(Locale.CHINA, "Thread: %s\nReceive Response on url \n--> %s\nResponseCode:%s\nHeaders:\n%s\n", curThreadName, response.request().url(), response.code(), response.headers()));
                LogUtils.logMessage("=FengChe=", String.format(Locale.CHINA, responseParsable, curThreadName, LogUtils.formatBody(responseContent)));
                return responseData;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A body that fails midway is not handed on as if whole.
            throw e;
        }
        return null;
    }

    /**
     * Reports the original content type and length but serves bytes from the given stream, so
     * downstream readers get the body that was already consumed for logging.
     */
    public static class BufferedResponseBody extends ResponseBody {
        public final ResponseBody delegate;
        public final BufferedSource bufferedSource;

        public BufferedResponseBody(ResponseBody delegate, InputStream inputStream) {
            this.delegate = delegate;
            bufferedSource = Okio.buffer(Okio.source(inputStream));
        }

        @Override public MediaType contentType() {
            return delegate.contentType();
        }

        @Override public long contentLength() {
            return delegate.contentLength();
        }

        @Override public BufferedSource source() {
            return bufferedSource;
        }
    }

    public static String decodeUrl(String input) {
        return decodeUrlSafely(input);
    }

    /**
     * Returns an empty string when decoding yields nothing.
     */
    public static String getDecodedUrl(Request request) {
        String decodeUrl = decodeUrl(request.url().toString());
        return TextUtils.isEmpty(decodeUrl) ? "" : decodeUrl;
    }

    /**
     * Content-Type and Content-Length taken from the body come first, and header entries with
     * those names are skipped so they are not listed twice. A length of -1 (unknown) is left out.
     * The body text follows, percent-decoded, unless it is multipart form data or its first bytes
     * look binary.
     */
    public static String formatRequest(Request request) throws IOException {
        StringBuilder buffer = new StringBuilder(256);
        if (request != null) {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    buffer.append("Content-Type: ").append(requestBody.contentType()).append("\n");
                }
                if (requestBody.contentLength() != -1) {
                    buffer.append("Content-Length: ").append(requestBody.contentLength()).append("\n");
                }
            }
            Headers headers = request.headers();
            for (int i = 0, len = headers.size(); i < len; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    buffer.append(name).append(": ").append(headers.value(i)).append("\n");
                }
            }
            if (null != requestBody) {
                Buffer buf = new Buffer();
                // The body is serialised into a local Buffer so it can be read as text.
                requestBody.writeTo(buf);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                boolean notForm = contentType == null || !contentType.toString().startsWith("multipart/form-data");
                if (contentType != null) {
                    // Uses the content type's charset, or UTF-8 when it names none.
                    charset = contentType.charset(Charset.forName("UTF-8"));
                }
                if (notForm && LogUtils.isReadableBody(buf)) {
                    String readString = buf.readString(charset);
                    buffer.append(decodeUrl(readString));
                }
            }
        }
        return buffer.toString();
    }


    /**
     * Lets stray percent and plus signs survive decoding. For a%zz+b, the first step gives
     * a%25zz+b and the second a%25zz%2Bb. Decoding then returns a%zz+b, instead of failing on %zz
     * or turning + into a space. On any exception the partly preprocessed string is returned.
     */
    public static String decodeUrlSafely(String originStr) {
        if (TextUtils.isEmpty(originStr)) return "";
        try {
            originStr = originStr.replaceAll("%(?![0-9a-fA-F]{2})", "%25");//预处理
            originStr = originStr.replaceAll("\\+", "%2B");//预处理
            originStr = URLDecoder.decode(originStr, "utf-8");//路由解码
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originStr;
    }

    public static class LogUtils {

        /**
         * Samples at most 64 bytes and at most 16 code points. A control character other than
         * whitespace marks the buffer as binary, and so does an EOFException while reading the
         * prefix. An empty buffer counts as plain text. The source is copied, not consumed.
         */
        public static boolean isPlainTextBuffer(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 64 ? buffer.size() : 64;
                buffer.copyTo(prefix, 0, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) break;
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint))
                        return false;
                }
                return true;
            } catch (EOFException ignored) {
                return false;
            }
        }

        public static boolean isReadableBody(Buffer buf) {
            return isPlainTextBuffer(buf);
        }


        public static void closeOutput(OutputStream os) {
            closeQuietly(os);
        }

        public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
            return copyStreamToInt(inputStream, outputStream);
        }

        public static String formatBody(String body) {
            return formatJson(body);
        }

        /**
         * Text starting with { or [ is reparsed by org.json and indented by four spaces, then
         * every backslash is stripped, which turns escaped slashes like \/ back into /. Invalid
         * JSON falls back to indentJson, and text starting with neither bracket yields null.
         */
        public static String formatJson(String json) {
            String result = null;
            try {
                if (json.startsWith("{")) result = new JSONObject(json).toString(4);
                else if (json.startsWith("[")) result = new JSONArray(json).toString(4);
                if (!TextUtils.isEmpty(result)) result = result.replace("\\", "");
            } catch (JSONException e) {
                result = indentJson(json);
                e.getMessage();
            }
            return result;
        }

        /**
         * Indents character by character, one tab per level. An opening bracket ends the line and
         * raises the level, a closing bracket goes on its own line one level lower, and a comma
         * breaks the line only after a quote or a closing bracket. For example, ["a","b"] becomes
         * four lines: [, tab "a",, tab "b", and ].
         */
        public static String indentJson(String json) {
            StringBuilder sb = new StringBuilder(json.length());
            for (int i = 0, indent = 0, oldChar = '*'; i < json.length(); oldChar = json.charAt(i), i++) {
                char newChar = json.charAt(i);
                // Tabs are added lazily, only when the next character starts a fresh line.
                if (indent > 0 && '\n' == sb.charAt(sb.length() - 1)) sb.append(indentTabs(indent));
                switch (newChar) {
                    case '{':
                    case '[':
                        sb.append(newChar).append("\n");
                        indent++;
                        break;
                    case '}':
                    case ']':
                        sb.append("\n");
                        // Decrements before indenting, so the closing bracket lines up with the
                        // line that holds its opener.
                        sb.append(indentTabs(--indent));
                        sb.append(newChar);
                        break;
                    case ',':
                        // oldChar is the character before the comma; the loop header updates it.
                        sb.append(newChar).append(newlineFor((char) oldChar));
                        break;
                    default:
                        sb.append(newChar);
                        break;
                }
            }
            return sb.toString();
        }

        public static String indentTabs(int amount) {
            StringBuilder sb = new StringBuilder(amount + 16);
            for (int i = 0; i < amount; i++) {
                sb.append("\t");
            }
            return sb.toString();
        }

        public static String newlineFor(char c) {
            switch (c) {
                case '"':
                case ']':
                case '}':
                    return "\n";
                default:
                    return "";
            }
        }

        public static void logMessage(String TAG, String msg) {
            printChunked(TAG, msg);
        }

        /**
         * Text over 3072 characters is sent in pieces. Each 3072-character slice is cut at its
         * last newline, the part before it is logged, and the partial last line is carried into
         * the next piece. Every 100 pieces it sleeps 32 ms to let logcat keep up. Exceptions are
         * swallowed, so a logging failure does not propagate.
         */
        public static void printChunked(String TAG, @NonNull String log) {
            try {
                int step = 0;
                while (log.length() > 3072) {
                    String currentLine = new StringBuilder(log).substring(0, 3072);
                    String[] splitPost = splitLastLine(currentLine);
                    String logHeader = splitPost[0];
                    String logPost = splitPost[1];
                    Log.d(TAG, logHeader);
                    log = "\n" + logPost + new StringBuilder(log).delete(0, 3072);
                    step++;
                    if (step % 100 == 0) {
                        StrictMode.noteSlowCall("wait to flush logcat");
                        SystemClock.sleep(32);
                    }
                }
                Log.d(TAG, log);
            } catch (Exception e) {
                e.getMessage();
                e.getCause();
            }
        }

        /**
         * Splits at the last newline: for ab\ncd the header is ab and the tail is \ncd, keeping
         * the newline. With no newline, or one only at index 0 or 1, the whole text is the header
         * and the tail is empty.
         */
        public static String[] splitLastLine(String originStr) {
            String[] splitText = new String[2];
            String logHeader;
            String logPost;
            int length = originStr.length();
            StringBuilder sb = new StringBuilder(originStr);
            int latestLineIndex = sb.lastIndexOf("\n");
            if (latestLineIndex == 1 || latestLineIndex == 0) latestLineIndex = length;
            logPost = latestLineIndex == -1 || latestLineIndex == length ? "" : sb.substring(latestLineIndex);
            logHeader = latestLineIndex == -1 || latestLineIndex == length ? originStr : sb.delete(latestLineIndex, length).toString();
            splitText[0] = logHeader;
            splitText[1] = logPost;
            return splitText;
        }

        /**
         * Copies everything, but reports -1 when the count exceeds Integer.MAX_VALUE.
         */
        public static int copyStreamToInt(InputStream inputStream, OutputStream outputStream) throws IOException {
            long size = copyStreamLong(inputStream, outputStream);
            if (size > 2147483647L) return -1;
            return (int) size;
        }

        /**
         * Copies in 4 KB reads until end of stream and closes neither stream.
         */
        public static long copyStreamLong(InputStream inputStream, OutputStream outputStream) throws IOException {
            byte[] bytes = new byte[4096];
            long count = 0L;
            int i;
            while (-1 != (i = inputStream.read(bytes))) {
                outputStream.write(bytes, 0, i);
                count += (long) i;
            }
            return count;
        }

        /**
         * Accepts null and ignores a failing close.
         */
        public static void closeQuietly(OutputStream closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


}
