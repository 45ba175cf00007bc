/*
 * Parses guideConfigs into a JSON array and shows its steps one at a time in a full-screen
 * translucent dialog, moving on with each tap of the text. A one-element array shared with the
 * click listener holds the current step index, because the lambda cannot reassign a local
 * variable. After the last step the dialog closes and true is sent to routerId.
 */
package app.lib.common.plugin.wireless.action;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Collections;

import core.action.ActionRouter;

/**
 * A guide over the page: the steps of guideConfigs (a JSON list of {"text"} objects or plain
 * texts) one after another, each tap going on; after the last one, true goes back under "data".
 */
public final class GuideView {

    private GuideView() {
    }

    public static void show(Context context, int routerId, String guideConfigs) {
        // A string that is not a JSON array throws here, and an empty array throws at steps.get(0)
        // below, in both cases before anything is shown.
        JsonArray steps = JsonParser.parseString(guideConfigs).getAsJsonArray();
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        text.setBackground(new ColorDrawable(0xB3000000));
        dialog.setContentView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] step = {0};
        text.setText(stepText(steps.get(0)));
        text.setOnClickListener(v -> {
            step[0]++;
            if (step[0] < steps.size()) {
                text.setText(stepText(steps.get(step[0])));
            } else {
                dialog.dismiss();
                ActionRouter.callbackObservable(routerId, Collections.singletonMap("data", true));
            }
        });
        dialog.show();
    }

    static String stepText(JsonElement step) {
        // Object steps need a text field; any other element must be a JSON primitive, or
        // getAsString throws.
        return step.isJsonObject() ? step.getAsJsonObject().get("text").getAsString() : step.getAsString();
    }
}
