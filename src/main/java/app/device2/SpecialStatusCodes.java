/*
 * Holds a shared, mutable list of three integer status codes, filled once in a static block.
 */
package app.device2;

import java.util.ArrayList;
import java.util.List;

public class SpecialStatusCodes {
    public static List<Integer> codes = new ArrayList();

    static {
        codes.add(202);
        codes.add(203);
        codes.add(206);
    }
}
