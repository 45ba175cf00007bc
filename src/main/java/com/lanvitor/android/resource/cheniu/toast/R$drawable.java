/*
 * Holds eight int constants for toast icon drawables, each under its own name. The values are
 * distinct and run consecutively in the same order as the names are declared.
 */
package com.lanvitor.android.resource.cheniu.toast;

public final class R$drawable {
    public static final int cheniu_cheniu_toast_icon_collect = 2131230835;
    public static final int cheniu_cheniu_toast_icon_complete = 2131230836;
    public static final int cheniu_cheniu_toast_icon_loading_bull = 2131230837;
    public static final int cheniu_cheniu_toast_icon_loading_circle = 2131230838;
    /**
     * The unprefixed-twice names continue the sequence straight after the four doubled-prefix
     * names above.
     */
    public static final int cheniu_toast_icon_collect = 2131230839;
    public static final int cheniu_toast_icon_complete = 2131230840;
    public static final int cheniu_toast_icon_loading_bull = 2131230841;
    public static final int cheniu_toast_icon_loading_circle = 2131230842;
}
