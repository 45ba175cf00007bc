/*
 * Six int identifier constants for named XML items, numbered consecutively from 2131951616 in
 * ascending name order and copied into reading code as compile-time constants.
 */
package com.lanvitor.app.iov;

public final class R$xml {
    public static final int network_security_config = 2131951616;

    public static final int provider_apk = 2131951617;

    public static final int standalone_badge = 2131951618;

    public static final int standalone_badge_gravity_bottom_end = 2131951619;

    public static final int standalone_badge_gravity_bottom_start = 2131951620;

    public static final int standalone_badge_gravity_top_start = 2131951621;

}
