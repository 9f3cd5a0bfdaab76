/*
 * Holds int constants with the 0x7F11 prefix, each named after its own hex value and declared in
 * ascending order. Being compile-time constants, they are inlined into the code that uses them.
 */
package app.resources;

public abstract class StyleIds {
    /**
     * Worked value: 0x7F110000 (2131820544) plus 0x1B4 (436) gives 2131820980.
     */
    public static final int ID_7F1101B4             = 2131820980;
    public static final int ID_7F110311             = 2131821329;
    public static final int ID_7F110352             = 2131821394;
    public static final int ID_7F110354             = 2131821396;
    public static final int ID_7F11035B             = 2131821403;
    public static final int ID_7F11035C             = 2131821404;
    public static final int ID_7F1103E2             = 2131821538;
    public static final int ID_7F11040B             = 2131821579;
    public static final int ID_7F110413             = 2131821587;
    public static final int ID_7F110421             = 2131821601;
    public static final int ID_7F11042B             = 2131821611;
    public static final int ID_7F11042C             = 2131821612;
    public static final int ID_7F11042F             = 2131821615;
    public static final int ID_7F110433             = 2131821619;
    public static final int ID_7F110434             = 2131821620;
    public static final int ID_7F11046F             = 2131821679;
    /**
     * Highest value here: 2131820544 plus 0x477 (1143) gives 2131821687.
     */
    public static final int ID_7F110477             = 2131821687;
}
