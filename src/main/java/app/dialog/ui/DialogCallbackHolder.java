/*
 * Abstract dialog base that passes a null context up and carries the TwoStringCallback interface
 * for returning a title and message pair.
 */
package app.dialog.ui;

import widget.dialog.base.BaseDialog;

public abstract class DialogCallbackHolder extends BaseDialog {

    protected DialogCallbackHolder() {
        super(null);
    }

    public interface TwoStringCallback {
        void onResult(String title, String message);
    }
}
