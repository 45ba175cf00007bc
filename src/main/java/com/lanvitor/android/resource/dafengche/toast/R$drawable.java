/*
 * Holds sixteen int constants for toast icon drawables. They form four groups by prefix depth, and
 * each group has the same four suffixes: complete, loading, loading_circle and loading_fengche.
 */
package com.lanvitor.android.resource.dafengche.toast;

public final class R$drawable {
    /**
     * The values increase by one down the file, so each group of four takes a consecutive block of
     * ids.
     */
    public static final int dafengche_dafengche_dafengche_dafengche_toast_icon_complete = 2131230843;
    public static final int dafengche_dafengche_dafengche_dafengche_toast_icon_loading = 2131230844;
    public static final int dafengche_dafengche_dafengche_dafengche_toast_icon_loading_circle = 2131230845;
    public static final int dafengche_dafengche_dafengche_dafengche_toast_icon_loading_fengche = 2131230846;
    /**
     * This is the three-prefix group; it repeats the four suffixes above in the same order.
     */
    public static final int dafengche_dafengche_dafengche_toast_icon_complete = 2131230847;
    public static final int dafengche_dafengche_dafengche_toast_icon_loading = 2131230848;
    public static final int dafengche_dafengche_dafengche_toast_icon_loading_circle = 2131230849;
    public static final int dafengche_dafengche_dafengche_toast_icon_loading_fengche = 2131230850;
    /**
     * This is the two-prefix group, with the same four suffixes in the same order.
     */
    public static final int dafengche_dafengche_toast_icon_complete = 2131230851;
    public static final int dafengche_dafengche_toast_icon_loading = 2131230852;
    public static final int dafengche_dafengche_toast_icon_loading_circle = 2131230853;
    public static final int dafengche_dafengche_toast_icon_loading_fengche = 2131230854;
    /**
     * This is the single-prefix group, which ends the sequence.
     */
    public static final int dafengche_toast_icon_complete = 2131230855;
    public static final int dafengche_toast_icon_loading = 2131230856;
    public static final int dafengche_toast_icon_loading_circle = 2131230857;
    public static final int dafengche_toast_icon_loading_fengche = 2131230858;
}
