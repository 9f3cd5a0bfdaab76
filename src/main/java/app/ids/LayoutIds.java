/*
 * Collects twenty named int layout constants in an abstract holder. Like the other holders, each
 * value is a compile-time constant inlined into any class that references it. Callers that change
 * a value must be recompiled.
 */
package app.ids;

public abstract class LayoutIds {

    /**
     * Numbering rises but with gaps, for example 2131492864 is followed by 2131492866.
     */
    public static final int LAYOUT_01 = 2131492864;
    public static final int LAYOUT_02 = 2131492866;
    public static final int LAYOUT_03 = 2131492867;
    public static final int LAYOUT_04 = 2131492869;
    public static final int LAYOUT_05 = 2131492875;
    public static final int LAYOUT_06 = 2131492876;
    public static final int LAYOUT_07 = 2131492877;
    public static final int LAYOUT_08 = 2131492878;
    public static final int LAYOUT_09 = 2131492879;
    public static final int LAYOUT_10 = 2131492880;
    public static final int LAYOUT_11 = 2131492881;
    public static final int LAYOUT_12 = 2131492882;
    public static final int LAYOUT_13 = 2131492883;
    public static final int LAYOUT_14 = 2131492885;
    public static final int LAYOUT_15 = 2131492886;
    public static final int LAYOUT_16 = 2131492887;
    public static final int LAYOUT_17 = 2131492888;
    public static final int LAYOUT_18 = 2131492889;
    public static final int LAYOUT_19 = 2131492891;
    /**
     * LAYOUT_20 sits well apart from the others, 121 above LAYOUT_19.
     */
    public static final int LAYOUT_20 = 2131493013;

}
