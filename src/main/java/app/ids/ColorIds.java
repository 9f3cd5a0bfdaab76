/*
 * Holds eight named int constants in an abstract class; values are inlined at compile time into
 * readers.
 */
package app.ids;

public abstract class ColorIds {

    /**
     * COLOR_01 and COLOR_02 are adjacent values, then the series jumps to six more consecutive
     * values.
     */
    public static final int COLOR_01 = 2131099653;
    public static final int COLOR_02 = 2131099654;
    public static final int COLOR_03 = 2131099667;
    public static final int COLOR_04 = 2131099668;
    public static final int COLOR_05 = 2131099669;
    public static final int COLOR_06 = 2131099670;
    public static final int COLOR_07 = 2131099671;
    public static final int COLOR_08 = 2131099672;

}
