/*
 * Plain holder of a title, a message and an optional code, where a null code means none was set.
 */
package app.dialog.model;

public class ShareMessageInfo {
    public Integer code = null;
    public String message;
    public String title;

    public String getTitle() {
        return this.title;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
