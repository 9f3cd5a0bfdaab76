/*
 * Keeps fourteen named int constants in an abstract holder, inlined at compile time. STYLE_01
 * stands apart from the rest. STYLE_02 through STYLE_13 run consecutively from 2131755014 to
 * 2131755025, and STYLE_14 follows after a gap of four.
 */
package app.ids;

public abstract class StyleIds {

    public static final int STYLE_01 = 2131755009;
    public static final int STYLE_02 = 2131755014;
    public static final int STYLE_03 = 2131755015;
    public static final int STYLE_04 = 2131755016;
    public static final int STYLE_05 = 2131755017;
    public static final int STYLE_06 = 2131755018;
    public static final int STYLE_07 = 2131755019;
    public static final int STYLE_08 = 2131755020;
    public static final int STYLE_09 = 2131755021;
    public static final int STYLE_10 = 2131755022;
    public static final int STYLE_11 = 2131755023;
    public static final int STYLE_12 = 2131755024;
    public static final int STYLE_13 = 2131755025;
    public static final int STYLE_14 = 2131755029;

}
