/*
 * Simple mutable row whose identity is its value alone, so rows with different labels but the same
 * value are equal.
 */
package lib.sdk.ui.dialog.widget.picker.wheel.core.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class DefaultDateLabelItem implements DateLabelItem {

    private String value;
    private String label;

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        // Compares with any DateLabelItem implementation by value; two null values count as equal.
        return o instanceof DateLabelItem && TextUtils.equals(value, ((DateLabelItem) o).getValue());
    }

    @Override
    public int hashCode() {
        // Hashes only the value, consistent with equals; a null value hashes to 0.
        return value == null ? 0 : value.hashCode();
    }

    /**
     * 取值即文字宽度的依据（DatePickerDialog 用它量最宽的一行）
     */
    @NonNull
    @Override
    public String toString() {
        // A null value yields "null" rather than a null string.
        return String.valueOf(value);
    }
}
