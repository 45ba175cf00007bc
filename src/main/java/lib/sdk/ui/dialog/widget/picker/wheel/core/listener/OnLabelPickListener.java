/*
 * Callback that is handed the single DateLabel that was picked.
 */
package lib.sdk.ui.dialog.widget.picker.wheel.core.listener;

import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabel;

public interface OnLabelPickListener {
    void onLabelPick(DateLabel label);
}
