/*
 * Holds int constants whose upper bytes are all 0x7F0C and whose names give the value in hex:
 * ID_7F0C0028 is 0x7F0C0000 (2131492864) plus 0x28 (40), which is 2131492904. Because they are
 * compile-time constants, javac inlines them into any class that reads them.
 */
package app.resources;

public abstract class LayoutIds {
    /**
     * Values ascend in declaration order, up to 2131492968 for ID_7F0C0068; skipped offsets, such
     * as 0x2A through 0x31, simply have no constant.
     */
    public static final int ID_7F0C0028             = 2131492904;
    public static final int ID_7F0C0029             = 2131492905;
    public static final int ID_7F0C0032             = 2131492914;
    public static final int ID_7F0C0033             = 2131492915;
    public static final int ID_7F0C0034             = 2131492916;
    public static final int ID_7F0C0049             = 2131492937;
    public static final int ID_7F0C004A             = 2131492938;
    public static final int ID_7F0C004B             = 2131492939;
    public static final int ID_7F0C004D             = 2131492941;
    public static final int ID_7F0C004E             = 2131492942;
    public static final int ID_7F0C004F             = 2131492943;
    public static final int ID_7F0C0058             = 2131492952;
    public static final int ID_7F0C0059             = 2131492953;
    public static final int ID_7F0C005A             = 2131492954;
    public static final int ID_7F0C005C             = 2131492956;
    public static final int ID_7F0C005E             = 2131492958;
    public static final int ID_7F0C0061             = 2131492961;
    public static final int ID_7F0C0062             = 2131492962;
    public static final int ID_7F0C0063             = 2131492963;
    public static final int ID_7F0C0064             = 2131492964;
    public static final int ID_7F0C0067             = 2131492967;
    public static final int ID_7F0C0068             = 2131492968;
}
