/*
 * Pairs an attribute array with named positions into it. FIRST_INDEX through FIFTH_INDEX (0 to 4)
 * match the five entries of STYLEABLE_ATTRS.
 */
package app.state;

public abstract class StyleableIds {

    public static final int FIRST_INDEX = 0;
    public static final int SECOND_INDEX = 1;
    public static final int THIRD_INDEX = 2;
    public static final int FOURTH_INDEX = 3;
    public static final int FIFTH_INDEX = 4;

    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_FLAG = 0;

    /**
     * android.R.attr.name is at FIRST_INDEX; the four literal values follow at indices 1 to 4.
     */
    public static final int[] STYLEABLE_ATTRS = {
        android.R.attr.name,
        2130968578,
        2130968949,
        2130968950,
        2130969720
    };

    /**
     * Single-entry arrays, so only index 0 is valid in these.
     */
    public static final int[] EXTRA_ATTRS = {
        2130969453
    };

    public static final int[] THEME_ATTRS = {
        2130969133
    };
}
