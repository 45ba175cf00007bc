/*
 * A slide-in dialog that shows a wheel of labelled options and reports the chosen value and label
 * to a listener when confirm is tapped. Callers set the options, a preselected option and the
 * listener through chained setters. initViews reads those fields to fill and position the wheel.
 * Wheel selections overwrite pickedOption, which confirm then matches back to the list by value. A
 * tap on the root layout, cancel or confirm dismisses the dialog.
 */
package app.ui.picker.option;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitor.android.sdk.widget.R;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelOptionPicker;

import app.anim.SlideAnimator;
import app.anim.slidein.SlideInAnimator;
import app.anim.slideout.SlideOutAnimator;
import widget.dialog.base.BaseDialog;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;
import lib.sdk.ui.dialog.widget.picker.wheel.core.view.WheelPicker;

import java.util.List;

public class OptionPickerDialog extends BaseDialog {
    private RelativeLayout rootLayout;
    private TextView confirmButton;
    private TextView cancelButton;
    private SCWheelOptionPicker picker;
    private List<DateLabelItem> options;
    private DateLabelItem pickedOption;
    private OnPickListener listener;
    public OptionPickerDialog(Context context) {
        super(context);
    }

    @Override
    public SlideAnimator createHideAnimator() {
        return new SlideOutAnimator();
    }

    @Override
    public SlideAnimator createShowAnimator() {
        return new SlideInAnimator();
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent; the returned view becomes the dialog content, and
        // the four fields below are what initViews later wires up.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_option_picker, null);
        this.rootLayout = view.findViewById(R.id.lanvitor_widget_rl_root);
        this.confirmButton = view.findViewById(R.id.fcprompt_option_picker_tv_confirm);
        this.cancelButton = view.findViewById(R.id.fcprompt_option_picker_tv_cancel);
        this.picker = (SCWheelOptionPicker) view.findViewById(R.id.fcprompt_picker_wop_option);
        return view;
    }

    @Override
    public void initViews() {
        //设置对话框的宽高
        if(getWindow() != null) {
            Window window = getWindow();
            // Full screen width, height fitted to the wheel and buttons.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 设置按钮逻辑
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, DateLabelItem data, int index) {
                // Tracks the latest wheel position, so confirm reports what is shown rather than
                // the initial preselection.
                pickedOption = data;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, options or a pick, confirm only dismisses.
                if (listener != null && options != null && options.size() > 0 && pickedOption != null) {
                    for (DateLabelItem item : options) {
                        // Matching is by value, so the label comes from the list entry; for
                        // example, a pick with value "2" and a stale label takes the label of the
                        // list item whose value is "2". With no match, the label is left as it
                        // was.
                        if (TextUtils.equals(item.getValue(), pickedOption.getValue())) {
                            pickedOption.setLabel(item.getLabel());
                            break;
                        }
                    }
                    listener.onPicked(pickedOption.getValue(), pickedOption.getLabel());
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With null or empty options the wheel gets no data and pickedOption is left untouched.
        if(options != null && options.size() != 0) {
            picker.setData(this.options);
            if (pickedOption == null) {
                pickedOption = options.get(0);
            }
            if(pickedOption != null) {
                boolean isExist = false;
                for(DateLabelItem item : options) {
                    // The scan does not stop at a match, but the result is only whether any item
                    // shares the value.
                    if(TextUtils.equals(item.getValue(), pickedOption.getValue())) {
                        isExist = true;
                    }
                }
                // 预选项不在列表中时默认选第一项
                if(!isExist) {
                    pickedOption = options.get(0);
                }
            }
            // Moves the wheel to the chosen option, which is always a value from the list at this
            // point.
            picker.setPickedOption(pickedOption);
        }
    }

    // fluent接口
    public OptionPickerDialog setOptions(List<DateLabelItem> options) {
        // These setters only store fields; the wheel is filled from them in initViews.
        this.options = options;
        return this;
    }

    public OptionPickerDialog setListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public OptionPickerDialog setPickedOption(DateLabelItem pickedOption) {
        this.pickedOption = pickedOption;
        return this;
    }

    public interface OnPickListener {
        /**
         * value and name come from pickedOption's value and label at confirm time.
         */
        void onPicked(String value, String name);
    }
}
