/*
 * Holds view identifiers as int constants that all share the 0x7F07 prefix, each named after its
 * own value in hexadecimal. Because they are static final ints set from literals, they are
 * compile-time constants: javac copies each value into the code that reads it, and they may serve
 * as switch case labels. No two constants here share a value, so each label stays distinct. A
 * changed value reaches a caller only once that caller is recompiled.
 */
package app.resources;

public abstract class ViewIds {
    /**
     * Worked value: 0x7F070000 (2131165184) plus 0x62 (98) gives 2131165282, the smallest value
     * here.
     */
    public static final int ID_7F070062             = 2131165282;
    /**
     * Declaration order interleaves a low run and a high run rather than sorting by value; order
     * carries no meaning, since each constant stands alone.
     */
    public static final int ID_7F070264             = 2131165796;
    public static final int ID_7F070071             = 2131165297;
    public static final int ID_7F07026A             = 2131165802;
    public static final int ID_7F07007B             = 2131165307;
    public static final int ID_7F070266             = 2131165798;
    public static final int ID_7F07008A             = 2131165322;
    public static final int ID_7F07026C             = 2131165804;
    public static final int ID_7F07008B             = 2131165323;
    public static final int ID_7F07026B             = 2131165803;
    public static final int ID_7F070091             = 2131165329;
    public static final int ID_7F070279             = 2131165817;
    public static final int ID_7F0700EE             = 2131165422;
    public static final int ID_7F07027B             = 2131165819;
    public static final int ID_7F0700F0             = 2131165424;
    public static final int ID_7F07027A             = 2131165818;
    public static final int ID_7F0700F2             = 2131165426;
    public static final int ID_7F070292             = 2131165842;
    public static final int ID_7F0700F3             = 2131165427;
    public static final int ID_7F07027C             = 2131165820;
    public static final int ID_7F07014A             = 2131165514;
    public static final int ID_7F0702B1             = 2131165873;
    public static final int ID_7F070215             = 2131165717;
    public static final int ID_7F070294             = 2131165844;
    public static final int ID_7F070216             = 2131165718;
    public static final int ID_7F0702D3             = 2131165907;
    public static final int ID_7F070217             = 2131165719;
    public static final int ID_7F0702EB             = 2131165931;
    public static final int ID_7F07021D             = 2131165725;
    public static final int ID_7F070278             = 2131165816;
    public static final int ID_7F070225             = 2131165733;
    /**
     * From here on the order no longer alternates strictly, which changes nothing, since lookups
     * go by name.
     */
    public static final int ID_7F070226             = 2131165734;
    public static final int ID_7F070233             = 2131165747;
    public static final int ID_7F070227             = 2131165735;
    public static final int ID_7F070263             = 2131165795;
    public static final int ID_7F070228             = 2131165736;
    public static final int ID_7F0702EC             = 2131165932;
    public static final int ID_7F070229             = 2131165737;
    public static final int ID_7F0702DF             = 2131165919;
    public static final int ID_7F07022A             = 2131165738;
    public static final int ID_7F0702ED             = 2131165933;
    public static final int ID_7F07022B             = 2131165739;
    /**
     * Largest value here: 2131165184 plus 0x2EE (750) gives 2131165934.
     */
    public static final int ID_7F0702EE             = 2131165934;
    public static final int ID_7F07022C             = 2131165740;
    public static final int ID_7F07022D             = 2131165741;
    public static final int ID_7F07022E             = 2131165742;
    /**
     * A new constant should keep the hex-name rule and a value that no other constant here uses.
     */
    public static final int ID_7F070232             = 2131165746;
}
