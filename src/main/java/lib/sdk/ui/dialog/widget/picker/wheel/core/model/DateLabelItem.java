/*
 * Mutable value/label pair that the wheel renders by its label.
 */
package lib.sdk.ui.dialog.widget.picker.wheel.core.model;

/**
 * 滚轮的一行：value 是取值，label 是显示的文字
 */
public interface DateLabelItem {

    String getValue();

    void setValue(String value);

    String getLabel();

    void setLabel(String label);
}
