/*
 * Immutable label/value pair; the value is what selection is matched on.
 */
package lib.sdk.ui.dialog.widget.picker.wheel.core.model;

/**
 * 日期选择框下方的快捷标签：label 显示，value 用来比对选中
 */
public class DateLabel {

    private final String label;
    private final String value;

    public DateLabel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the same field as getLabel().
     */
    public String getText() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
