/*
 * Shows a slide-in dialog where the user picks a date and time on up to five wheels, or taps one
 * of an optional grid of preset labels. Builder setters fill public fields before the dialog is
 * shown. The base class's onCreate then calls createContentView and initViews, which seed the
 * wheels from selectedMillis. Every wheel scroll goes through onItemSelected to syncPickersRange,
 * which narrows each lower wheel when the wheels above sit on a range bound. On confirm, the pick
 * is rebuilt as text in dateFormat, parsed to millis and checked against startMillis and endMillis
 * before PickListener is called.
 */
package app.ui.picker.option;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitor.android.sdk.widget.R;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.adapter.DateLabelAdapter;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelDayPicker;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelHourPicker;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelMinutePicker;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelMonthPicker;
import com.lanvitor.android.sdk.widget.dialog.widget.picker.impl.SCWheelYearPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.anim.SlideAnimator;
import app.anim.slidein.SlideInAnimator;
import app.anim.slideout.SlideOutAnimator;
import widget.dialog.base.BaseDialog;
import lib.sdk.ui.dialog.widget.picker.wheel.core.listener.OnLabelPickListener;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabel;
import lib.sdk.ui.dialog.widget.picker.wheel.core.model.DateLabelItem;
import lib.sdk.ui.dialog.widget.picker.wheel.core.view.WheelPicker;

public class DatePickerDialog extends BaseDialog
    implements WheelPicker.OnItemSelectedListener, OnLabelPickListener {

  /**
   * Only "yyyy", "yyyy/MM", "yyyy/MM/dd" and "yyyy/MM/dd HH:mm" match the switches;
   * setSelectedTime and setTimeRange read it at call time, so setFormat must come before them.
   */
  public String dateFormat = "yyyy/MM/dd";

  ////////////////////////////////////////////////////range///////////////////////////////////
  public int minYear = 1900;
  /**
   * Inclusive wheel bounds: setTimeRange overwrites the min group from its start text and the max
   * group from its end text, and syncPickersRange applies the inner bounds only while the wheels
   * above sit on the same bound.
   */
  public int maxYear = 2100;
  public int minMonth = 1;
  public int maxMonth = 12;
  public int minDay = 1;
  public int maxDay = 31;
  public int minHour = 0;
  public int maxHour = 23;
  public int minMinute = 0;
  public int maxMinute = 59;
  //////////////////////////////////////////////////////////////////////////////////////////

  public long startMillis = 0;
  /**
   * Zero means no limit, since the confirm check runs only for positive values; a parse failure
   * leaves -1, which also skips the check.
   */
  public long endMillis = 0;
  /**
   * A value of zero or below is replaced by endMillis in initViews; the confirm click overwrites
   * it with the parsed pick.
   */
  public long selectedMillis = 0;

  /**
   * Cached wheel values, refreshed in onItemSelected and syncPickersRange and read by the confirm
   * click; the month is 1-based.
   */
  public int pickedYear;
  public int pickedMonth;
  public int pickedDay;
  public int pickedHour;
  public int pickedMinute;

  /**
   * clampYear governs the month wheel, clampMonth the day wheel, clampHour the hour wheel and
   * clampMinute the minute wheel; when a flag is false, that wheel always uses minMonth..maxMonth
   * (and so on) whatever the wheels above show.
   */
  public boolean clampYear = true;
  public boolean clampMonth = true;
  public boolean clampHour = true;
  public boolean clampMinute = true;

  /**
   * Copied onto the buttons once in initViews, so later changes do not reach a created dialog;
   * sizes go to TextView.setTextSize, i.e. scaled pixels.
   */
  public String confirmText = "确定";
  public int confirmColor = Color.parseColor("#4CA6FF");
  public int confirmTextSize = 16;

  /**
   * Empty by default; setCancelText ignores empty input, so it can only be replaced with non-empty
   * text.
   */
  public String cancelText = "";
  public int cancelColor = Color.parseColor("#1A1A1A");
  public int cancelTextSize = 16;

  /**
   * Assigned in createContentView, so these stay null until the dialog is created.
   */
  public RelativeLayout rootLayout;
  public TextView cancelView, confirmView;

  public SCWheelYearPicker yearPicker;
  public SCWheelMonthPicker monthPicker;
  public SCWheelDayPicker dayPicker;
  public SCWheelHourPicker hourPicker;
  public SCWheelMinutePicker minutePicker;

  /**
   * The grid is shown only when this list is non-empty; selectedLabel is handed to the adapter as
   * the highlighted item.
   */
  public RecyclerView labelList;
  public List<DateLabel> labels;
  public DateLabel selectedLabel;

  /**
   * Returns local midnight on 1 January of the year in the default time zone, e.g. "2024" gives
   * the start of 2024; unparseable text prints the trace and returns -1.
   */
  public final long parseYear(String dateString) {
    long resultMillis = -1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    Date result = null;
    try {
      result = dateFormat.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (result != null) {
      resultMillis = result.getTime();
    }
    return resultMillis;
  }

  /**
   * Returns local midnight on the first of the month, e.g. "2024/03" gives 1 March 2024; as
   * SimpleDateFormat is lenient by default, "2024/13" rolls into January 2025. Returns -1 on
   * failure.
   */
  public final long parseYearMonth(String dateString) {
    long resultMillis = -1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
    Date result = null;
    try {
      result = dateFormat.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (result != null) {
      resultMillis = result.getTime();
    }
    return resultMillis;
  }

  /**
   * Returns local midnight of the given day, e.g. "2024/03/05"; returns -1 on failure.
   */
  public final long parseDate(String dateString) {
    long resultMillis = -1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    Date result = null;
    try {
      result = dateFormat.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (result != null) {
      resultMillis = result.getTime();
    }
    return resultMillis;
  }

  /**
   * Returns the given minute in the default time zone, e.g. "2024/03/05 14:30"; returns -1 on
   * failure.
   */
  public final long parseDateTime(String dateString) {
    long resultMillis = -1;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    Date result = null;
    try {
      result = dateFormat.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    if (result != null) {
      resultMillis = result.getTime();
    }
    return resultMillis;
  }

  /**
   * Sizes the year wheel with zeros as long as the text of its last data item, e.g. "2100" becomes
   * "0000". initViews calls it before setRange, so it measures whatever data the wheel holds at
   * that moment.
   */
  public final void fixPickerMaxWidths() {

    List<DateLabelItem> maxYearData = yearPicker.getData();

    String maxYearText = String.valueOf(maxYearData.get(maxYearData.size() - 1));

    StringBuilder widthRef = new StringBuilder();
    for (int i = 0; i < maxYearText.length(); i++) {
      widthRef.append("0");
    }

    yearPicker.setMaximumWidthText(widthRef.toString());
  }

  /**
   * Cascades from top to bottom, reading each wheel's current value after its setRange so the next
   * level sees the adjusted value. Example: with a start of 2020/05/10 and all clamps on, picked
   * year 2020 gives months 5..12, and month 5 then gives days 10..31; picked year 2021 gives
   * months 1..12 and days 1..31.
   */
  public final void syncPickersRange() {

    pickedYear = yearPicker.getCurrentYear();
    int currentMonthMin = (clampYear && (pickedYear != minYear)) ? 1 : minMonth;
    int currentMonthMax = (clampYear && (pickedYear != maxYear)) ? 12 : maxMonth;
    // Crossed bounds hide the wheel; e.g. with clampYear false, start 2020/10 and end 2021/03 give
    // 10..3. This method never makes a hidden wheel visible again.
    if (currentMonthMax - currentMonthMin < 0) {
      monthPicker.setVisibility(View.GONE);
    }
    monthPicker.setRange(currentMonthMin, currentMonthMax);
    pickedMonth = monthPicker.getCurrentMonth();

    // The day uses its inner bound only when both the year and the month match that bound; the
    // full range is 1..31 whatever the month length.
    int currentDayMin =
        (clampMonth && (pickedYear != minYear || pickedMonth != minMonth)) ? 1 : minDay;
    int currentDayMax =
        (clampMonth && (pickedYear != maxYear || pickedMonth != maxMonth)) ? 31 : maxDay;

    if (currentDayMax - currentDayMin < 0) {
      dayPicker.setVisibility(View.GONE);
    }
    dayPicker.setRange(currentDayMin, currentDayMax);
    pickedDay = dayPicker.getCurrentDay();

    // The hour follows the same rule as the day, extended by a match on the day as well.
    int currentHourMin = (clampHour && (pickedYear != minYear
        || pickedMonth != minMonth
        || pickedDay != minDay)) ? 0 : minHour;
    int currentHourMax = (clampHour && (pickedYear != maxYear
        || pickedMonth != maxMonth
        || pickedDay != maxDay)) ? 23 : maxHour;
    if (currentHourMax - currentHourMin < 0) {
      hourPicker.setVisibility(View.GONE);
    }
    hourPicker.setRange(currentHourMin, currentHourMax);
    pickedHour = hourPicker.getCurrentHour();

    // The minute uses its inner bound only on the exact bound hour; e.g. with an end of 2025/06/30
    // 18:45, the hour 18 on that day limits minutes to 0..45.
    int currentMinuteMin =
        (clampMinute && (pickedYear != minYear || pickedMonth != minMonth ||
            pickedDay != minDay ||
            pickedHour != minHour)) ? 0 : minMinute;
    int currentMinuteMax =
        (clampMinute && (pickedYear != maxYear || pickedMonth != maxMonth ||
            pickedDay != maxDay ||
            pickedHour != maxHour)) ? 59 : maxMinute;
    if (currentMinuteMax - currentMinuteMin < 0) {
      minutePicker.setVisibility(View.GONE);
    }
    minutePicker.setRange(currentMinuteMin, currentMinuteMax);
    pickedMinute = minutePicker.getCurrentMinute();
  }

  /**
   * initViews reads both values once, so they must be set before the dialog is shown.
   */
  public DatePickerDialog setLabels(DateLabel selectedLabel, List<DateLabel> labels) {
    this.selectedLabel = selectedLabel;
    this.labels = labels;
    return this;
  }

  public PickListener callback;

  /**
   * The callback is used by the confirm click and by onLabelPick.
   */
  public DatePickerDialog setPickListener(PickListener callback) {
    this.callback = callback;
    return this;
  }

  public interface PickListener {
    /**
     * For a label pick, pickedMillis is 0 and text is the label's text; otherwise text is the pick
     * in dateFormat.
     */
    void onConfirm(long pickedMillis, String text);

    /**
     * Fired when the confirmed pick lies outside startMillis..endMillis; the dialog stays open.
     */
    void onCancel();
  }

  public DatePickerDialog(Context context) {
    super(context);
  }

  /**
   * Empty input is ignored and the current value kept; the same rule holds for the other string
   * setters.
   */
  public DatePickerDialog setCancelText(String text) {
    if (TextUtils.isEmpty(text)) {
      return this;
    }
    this.cancelText = text;
    return this;
  }

  /**
   * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on text
   * it cannot parse.
   */
  public DatePickerDialog setCancelColor(String color) {
    if (TextUtils.isEmpty(color)) {
      return this;
    }
    this.cancelColor = Color.parseColor(color);
    return this;
  }

  /**
   * Integer.valueOf throws NumberFormatException for non-numeric text.
   */
  public DatePickerDialog setCancelTextSize(String textSize) {
    if (TextUtils.isEmpty(textSize)) {
      return this;
    }
    this.cancelTextSize = Integer.valueOf(textSize);
    return this;
  }

  public DatePickerDialog setClampHour(boolean clampHour) {
    this.clampHour = clampHour;
    return this;
  }

  public DatePickerDialog setClampMinute(boolean clampMinute) {
    this.clampMinute = clampMinute;
    return this;
  }

  public DatePickerDialog setSelectedMillis(long selectedMillis) {
    this.selectedMillis = selectedMillis;
    return this;
  }

  /**
   * Parses with the pattern named by dateFormat; empty text selects the current time. An unmatched
   * format leaves 0 and a parse failure gives -1, and initViews replaces either with endMillis.
   */
  public DatePickerDialog setSelectedTime(String millis) {
    long selectedMillis = 0;
    if (!TextUtils.isEmpty(millis)) {
      switch (dateFormat) {
        case "yyyy":
          selectedMillis = parseYear(millis);
          break;
        case "yyyy/MM":
          selectedMillis = parseYearMonth(millis);
          break;
        case "yyyy/MM/dd":
          selectedMillis = parseDate(millis);
          break;
        case "yyyy/MM/dd HH:mm":
          selectedMillis = parseDateTime(millis);
          break;
        default:
          break;
      }
    } else {
      selectedMillis = System.currentTimeMillis();
    }
    this.setSelectedMillis(selectedMillis);
    return this;
  }

  /**
   * Each non-empty bound is parsed, then split into fields in the default time zone, e.g. end
   * "2025/06/30" gives maxYear 2025, maxMonth 6, maxDay 30, maxHour 0, maxMinute 0. An empty bound
   * keeps the defaults.
   */
  public DatePickerDialog setTimeRange(String start, String end) {

    if (!TextUtils.isEmpty(start)) {
      switch (dateFormat) {
        case "yyyy":
          startMillis = parseYear(start);
          break;
        case "yyyy/MM":
          startMillis = parseYearMonth(start);
          break;
        case "yyyy/MM/dd":
          startMillis = parseDate(start);
          break;
        case "yyyy/MM/dd HH:mm":
          startMillis = parseDateTime(start);
          break;
        default:
          startMillis = 0;
          break;
      }
      Calendar inst = Calendar.getInstance();
      inst.setTimeInMillis(startMillis);
      this.minYear = inst.get(Calendar.YEAR);
      // Calendar.MONTH is zero-based, while the month wheel uses 1..12.
      this.minMonth = inst.get(Calendar.MONTH) + 1;
      this.minDay = inst.get(Calendar.DATE);
      // Date-only formats yield hour and minute 0, so with clamping the bound day offers only
      // 00:00.
      this.minHour = inst.get(Calendar.HOUR_OF_DAY);
      this.minMinute = inst.get(Calendar.MINUTE);
    }

    if (!TextUtils.isEmpty(end)) {
      switch (dateFormat) {
        case "yyyy":
          endMillis = parseYear(end);
          break;
        case "yyyy/MM":
          endMillis = parseYearMonth(end);
          break;
        case "yyyy/MM/dd":
          endMillis = parseDate(end);
          break;
        case "yyyy/MM/dd HH:mm":
          endMillis = parseDateTime(end);
          break;
        default:
          endMillis = 0;
          break;
      }
      Calendar inst = Calendar.getInstance();
      inst.setTimeInMillis(endMillis);
      this.maxYear = inst.get(Calendar.YEAR);
      this.maxMonth = inst.get(Calendar.MONTH) + 1;
      this.maxDay = inst.get(Calendar.DATE);
      this.maxHour = inst.get(Calendar.HOUR_OF_DAY);
      this.maxMinute = inst.get(Calendar.MINUTE);
    }
    return this;
  }

  public DatePickerDialog setConfirmText(String text) {
    if (TextUtils.isEmpty(text)) {
      return this;
    }
    this.confirmText = text;
    return this;
  }

  public DatePickerDialog setConfirmColor(String color) {
    if (TextUtils.isEmpty(color)) {
      return this;
    }
    this.confirmColor = Color.parseColor(color);
    return this;
  }

  public DatePickerDialog setConfirmTextSize(String textSize) {
    if (TextUtils.isEmpty(textSize)) {
      return this;
    }
    this.confirmTextSize = Integer.valueOf(textSize);
    return this;
  }

  /**
   * Empty input is ignored; call this before setSelectedTime and setTimeRange.
   */
  public DatePickerDialog setFormat(String format) {
    if (!TextUtils.isEmpty(format)) {
      this.dateFormat = format;
    }
    return this;
  }

  /**
   * BaseDialog runs this on attach and uses the result on dismiss.
   */
  @Override public SlideAnimator createShowAnimator() {
    return new SlideInAnimator();
  }

  @Override public SlideAnimator createHideAnimator() {
    return new SlideOutAnimator();
  }

  /**
   * Inflated without a parent; initViews sets the window to full width instead. The casts require
   * the layout to use these wheel types at these ids.
   */
  @Override public View createContentView() {
    View rootView = LayoutInflater.from(context)
        .inflate(R.layout.widget_dialog_date_picker, null, false);
    rootLayout = rootView.findViewById(R.id.lanvitor_widget_rl_root);
    cancelView = rootView.findViewById(R.id.fcprompt_date_picker_tv_cancel);
    confirmView = rootView.findViewById(R.id.fcprompt_date_picker_tv_confirm);
    yearPicker = (SCWheelYearPicker) rootView.findViewById(R.id.wheel_date_picker_year);
    monthPicker = (SCWheelMonthPicker) rootView.findViewById(R.id.wheel_date_picker_month);
    dayPicker = (SCWheelDayPicker) rootView.findViewById(R.id.wheel_date_picker_day);
    hourPicker = (SCWheelHourPicker) rootView.findViewById(R.id.wheel_date_picker_hour);
    minutePicker = (SCWheelMinutePicker) rootView.findViewById(R.id.wheel_date_picker_minute);
    labelList = rootView.findViewById(R.id.wheel_data_rv_label);
    return rootView;
  }

  /**
   * Runs from BaseDialog.onCreate right after createContentView, so every view field is set.
   */
  @Override public void initViews() {
    if (getWindow() != null) {
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // A click that reaches the root layout dismisses the dialog with the hide animation.
    rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    // The full date-time pattern, or any other text, falls to default and keeps all five wheels.
    switch (dateFormat) {
      case "yyyy/MM":
        dayPicker.setVisibility(View.GONE);
        hourPicker.setVisibility(View.GONE);
        minutePicker.setVisibility(View.GONE);
        break;
      case "yyyy":
        monthPicker.setVisibility(View.GONE);
        dayPicker.setVisibility(View.GONE);
        hourPicker.setVisibility(View.GONE);
        minutePicker.setVisibility(View.GONE);
        break;
      case "yyyy/MM/dd":
        hourPicker.setVisibility(View.GONE);
        minutePicker.setVisibility(View.GONE);
        break;
      default:
        break;
    }

    cancelView.setText(cancelText);
    cancelView.setTextColor(cancelColor);
    cancelView.setTextSize(cancelTextSize);
    confirmView.setText(confirmText);
    confirmView.setTextColor(confirmColor);
    confirmView.setTextSize(confirmTextSize);

    yearPicker.setOnItemSelectedListener(this);
    monthPicker.setOnItemSelectedListener(this);
    dayPicker.setOnItemSelectedListener(this);
    hourPicker.setOnItemSelectedListener(this);
    minutePicker.setOnItemSelectedListener(this);

    // The year width depends on the wheel's data; month and day are always two digits wide.
    fixPickerMaxWidths();
    monthPicker.setMaximumWidthText("00");
    dayPicker.setMaximumWidthText("00");

    // With neither value set, both are 0, so the wheels start at the epoch instant in local time.
    if (selectedMillis <= 0) selectedMillis = endMillis;

    // Calendar.getInstance(Locale) uses the default time zone, matching the parse helpers; the
    // locale does not change the fields read here.
    Calendar today = Calendar.getInstance(Locale.CHINA);
    today.setTimeInMillis(selectedMillis);

    pickedYear = today.get(Calendar.YEAR);
    pickedMonth = today.get(Calendar.MONTH) + 1;
    pickedDay = today.get(Calendar.DAY_OF_MONTH);
    pickedHour = today.get(Calendar.HOUR_OF_DAY);
    pickedMinute = today.get(Calendar.MINUTE);

    // The wheels are seeded first, so that syncPickersRange can then narrow the lower ranges
    // around the seeded values.
    yearPicker.setRange(minYear, maxYear);
    yearPicker.setPickedYear(pickedYear);
    monthPicker.setPickedMonth(pickedMonth);
    // The day wheel follows the picked month's length from the start, not only after a scroll.
    dayPicker.setYear(pickedYear);
    dayPicker.setMonth(pickedMonth);
    dayPicker.setPickedDay(pickedDay);
    hourPicker.setPickedHour(pickedHour);
    minutePicker.setPickedMinute(pickedMinute);

    syncPickersRange();

    confirmView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Zero-padded parts rebuild the text in dateFormat, e.g. 2024, 3, 5 become "2024/03/05",
        // which parses back to local midnight of that day.
        String pickYear = String.format(Locale.CHINA, "%04d", pickedYear);
        String pickMonth =
            String.format(Locale.CHINA, "%02d", pickedMonth);
        String pickDay = String.format(Locale.CHINA, "%02d", pickedDay);
        String pickHour = String.format(Locale.CHINA, "%02d", pickedHour);
        String pickMinute =
            String.format(Locale.CHINA, "%02d", pickedMinute);

        String formatDate = null;
        // For any other pattern, formatDate stays null and selectedMillis keeps its earlier value.
        switch (dateFormat) {
          case "yyyy":
            formatDate = pickYear;
            selectedMillis = parseYear(formatDate);
            break;
          case "yyyy/MM":
            formatDate = pickYear + "/" + pickMonth;
            selectedMillis = parseYearMonth(formatDate);
            break;
          case "yyyy/MM/dd":
            formatDate = pickYear + "/" + pickMonth + "/" + pickDay;
            selectedMillis = parseDate(formatDate);
            break;
          case "yyyy/MM/dd HH:mm":
            formatDate = pickYear + "/" + pickMonth + "/" + pickDay + " " + pickHour + ":" + pickMinute;
            selectedMillis = parseDateTime(formatDate);
            break;
          default:
            break;
        }
        // Bounds are inclusive, e.g. an end of "2025/06/30" (midnight) accepts a pick of
        // 2025/06/30 because the two values are equal.
        boolean isBiggerThanStartMillis = true;
        boolean isSmallerThanEndMillis = true;
        if (startMillis > 0) {
          isBiggerThanStartMillis = selectedMillis >= startMillis;
        }
        if (endMillis > 0) {
          isSmallerThanEndMillis = selectedMillis <= endMillis;
        }
        if (!isBiggerThanStartMillis || !isSmallerThanEndMillis) {
          if (callback != null) {
            callback.onCancel();
          }
        } else {
          // The dialog is dismissed before onConfirm runs; an out-of-range pick only calls
          // onCancel.
          dismiss();
          if (callback != null) {
            callback.onConfirm(selectedMillis, formatDate);
          }
        }
      }
    });
    // A three-column grid; the adapter reports taps to onLabelPick.
    if (labels != null && labels.size() != 0) {
      labelList.setVisibility(View.VISIBLE);
      GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
      DateLabelAdapter adapter = new DateLabelAdapter();
      adapter.setItems(labels);
      adapter.setSelectedItem(selectedLabel);
      adapter.setOnLabelPickListener(this);
      labelList.setLayoutManager(layoutManager);
      labelList.setAdapter(adapter);
    } else {
      labelList.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemSelected(WheelPicker picker, DateLabelItem lastValue, int newValue) {
    pickedYear = yearPicker.getCurrentYear();
    pickedMonth = monthPicker.getCurrentMonth();
    pickedDay = dayPicker.getCurrentDay();
    dayPicker.setYear(pickedYear);
    dayPicker.setMonth(pickedMonth);
    pickedHour = hourPicker.getCurrentHour();
    pickedMinute = minutePicker.getCurrentMinute();

    syncPickersRange();
  }

  /**
   * Requires setPickListener to have been called; the result carries 0 millis and the label text.
   */
  @Override public void onLabelPick(DateLabel dateLabel) {
    dismiss();
    callback.onConfirm(0, dateLabel.getText());
  }
}
