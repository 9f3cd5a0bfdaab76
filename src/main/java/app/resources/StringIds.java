/*
 * Holds int constants that all carry the 0x7F10 prefix, each named after its own hexadecimal
 * value. As compile-time constants, they are inlined by javac into every class that reads them, so
 * callers must be recompiled to see a changed value.
 */
package app.resources;

public abstract class StringIds {
    /**
     * Worked value: 0x7F100000 is 2131755008, and adding 0x27 (39) gives 2131755047; the rest
     * ascend in declaration order from here.
     */
    public static final int ID_7F100027             = 2131755047;
    public static final int ID_7F10002B             = 2131755051;
    public static final int ID_7F10002C             = 2131755052;
    public static final int ID_7F10002D             = 2131755053;
    public static final int ID_7F10002E             = 2131755054;
    public static final int ID_7F100047             = 2131755079;
    public static final int ID_7F10004A             = 2131755082;
    public static final int ID_7F100091             = 2131755153;
    public static final int ID_7F100092             = 2131755154;
    public static final int ID_7F100093             = 2131755155;
    public static final int ID_7F100094             = 2131755156;
    public static final int ID_7F1000A1             = 2131755169;
    public static final int ID_7F1000A2             = 2131755170;
    public static final int ID_7F1000A7             = 2131755175;
    public static final int ID_7F1000A8             = 2131755176;
    public static final int ID_7F1000B0             = 2131755184;
    public static final int ID_7F1000B7             = 2131755191;
    public static final int ID_7F1000B8             = 2131755192;
    public static final int ID_7F1000B9             = 2131755193;
    public static final int ID_7F1000BA             = 2131755194;
    public static final int ID_7F1000BB             = 2131755195;
    public static final int ID_7F1000DB             = 2131755227;
    /**
     * Highest value here: 2131755008 plus 0xFA (250) gives 2131755258.
     */
    public static final int ID_7F1000FA             = 2131755258;
}
