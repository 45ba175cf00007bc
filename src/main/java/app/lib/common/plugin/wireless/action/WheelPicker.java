package app.lib.common.plugin.wireless.action;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.picker.option.OptionPickerDialog;
import core.action.ActionRouter;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DefaultDateLabelItem;

/**
 * A one-wheel picker over data, a JSON list of items ({"value", "name"} objects or plain texts),
 * starting on the item whose value is defaultValue; the picked item goes back under "data". The
 * option picker has fixed buttons, so the button texts, colours and sizes are not applied.
 */
public final class WheelPicker {

    private WheelPicker() {
    }

    public static void show(Context context, int routerId, String data, String defaultValue, String rightText, String rightColor,
                            String rightSize, String leftText, String leftColor, String leftSize) {
        List<DateLabelItem> options = new ArrayList<>();
        // A null data gives an empty option list; invalid JSON or a non-array throws.
        if (data != null) {
            for (JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
                DateLabelItem item = new DefaultDateLabelItem();
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    // An object item must have "value", or this throws; without "name", the value
                    // is shown instead.
                    item.setValue(object.get("value").getAsString());
                    item.setLabel(object.has("name") ? object.get("name").getAsString() : item.getValue());
                } else {
                    item.setValue(element.getAsString());
                    item.setLabel(element.getAsString());
                }
                options.add(item);
            }
        }
        DateLabelItem preset = null;
        if (defaultValue != null) {
            // Only the value is set, since the starting item is found by value.
            preset = new DefaultDateLabelItem();
            preset.setValue(defaultValue);
        }
        // Only the listener answers routerId, with the value and name exactly as the picker passes
        // them.
        new OptionPickerDialog(context).setOptions(options).setPickedOption(preset).setListener((value, name) -> {
            Map<String, Object> picked = new HashMap<>();
            picked.put("value", value);
            picked.put("name", name);
            ActionRouter.callbackObservable(routerId, Collections.singletonMap("data", picked));
        }).show();
    }
}
