/*
 * Holds one text value behind a getter; the field is public and may be null.
 */
package app.dialog.model;

public class ShareTextHolder {
    public String text;

    public String getText() {
        return this.text;
    }
}
