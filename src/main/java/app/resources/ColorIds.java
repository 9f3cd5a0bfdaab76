/*
 * Holds int constants that share the 0x7F08 prefix, each named after its own hexadecimal value;
 * for example, ID_7F0800B6 is 0x7F080000 (2131230720) plus 182, which is 2131230902. As
 * compile-time constants, they are inlined into callers.
 */
package app.resources;

public abstract class ColorIds {
    public static final int ID_7F0800B6             = 2131230902;
    public static final int ID_7F080103             = 2131230979;
    public static final int ID_7F080105             = 2131230981;
    public static final int ID_7F08010F             = 2131230991;
    public static final int ID_7F080110             = 2131230992;
    public static final int ID_7F080111             = 2131230993;
    public static final int ID_7F08011A             = 2131231002;
    public static final int ID_7F08011B             = 2131231003;
    public static final int ID_7F08011D             = 2131231005;
    public static final int ID_7F080133             = 2131231027;
}
