/*
 * Callback with no arguments that ConfirmDialog calls when one of its buttons is tapped.
 */
package app.dialog.listener;

public interface ButtonClickListener {
    void onClick();
}
