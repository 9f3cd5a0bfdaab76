/*
 * Holds widget identifiers as int constants with the 0x7F09 prefix, each named after its own
 * hexadecimal value. As static final ints set from literals, they are compile-time constants that
 * javac inlines into any class that reads them, so callers must be recompiled after a value
 * changes. No two constants here share a value.
 */
package app.resources;

/**
 * Abstract with no abstract members, so it serves only as a holder of constants and cannot be
 * instantiated directly.
 */
public abstract class WidgetIds {
    /**
     * Worked value: 0x7F090000 (2131296256) plus 0x89 (137) gives 2131296393, the smallest value
     * here.
     */
    public static final int ID_7F090089             = 2131296393;
    /**
     * Declaration order interleaves low and high values instead of sorting them; this has no
     * effect on lookups, which go by name.
     */
    public static final int ID_7F09015E             = 2131296606;
    public static final int ID_7F090094             = 2131296404;
    public static final int ID_7F0901CA             = 2131296714;
    public static final int ID_7F090096             = 2131296406;
    public static final int ID_7F090162             = 2131296610;
    public static final int ID_7F09009F             = 2131296415;
    public static final int ID_7F0901D8             = 2131296728;
    public static final int ID_7F0900B8             = 2131296440;
    public static final int ID_7F0901D7             = 2131296727;
    public static final int ID_7F0900B9             = 2131296441;
    public static final int ID_7F09020E             = 2131296782;
    public static final int ID_7F0900ED             = 2131296493;
    public static final int ID_7F090211             = 2131296785;
    public static final int ID_7F09010C             = 2131296524;
    public static final int ID_7F090210             = 2131296784;
    public static final int ID_7F09012E             = 2131296558;
    public static final int ID_7F090213             = 2131296787;
    public static final int ID_7F09012F             = 2131296559;
    public static final int ID_7F090212             = 2131296786;
    public static final int ID_7F090130             = 2131296560;
    public static final int ID_7F090215             = 2131296789;
    public static final int ID_7F090133             = 2131296563;
    public static final int ID_7F090214             = 2131296788;
    public static final int ID_7F090135             = 2131296565;
    /**
     * Largest value here: 2131296256 plus 0x232 (562) gives 2131296818.
     */
    public static final int ID_7F090232             = 2131296818;
    public static final int ID_7F090136             = 2131296566;
    public static final int ID_7F090138             = 2131296568;
    public static final int ID_7F09020D             = 2131296781;
    public static final int ID_7F09013F             = 2131296575;
    public static final int ID_7F090146             = 2131296582;
    public static final int ID_7F090155             = 2131296597;
    public static final int ID_7F090148             = 2131296584;
    public static final int ID_7F09015C             = 2131296604;
    /**
     * From here to the end of the class, values ascend in declaration order.
     */
    public static final int ID_7F090149             = 2131296585;
    public static final int ID_7F09014A             = 2131296586;
    public static final int ID_7F09014B             = 2131296587;
    public static final int ID_7F09014E             = 2131296590;
    public static final int ID_7F09014F             = 2131296591;
    public static final int ID_7F090150             = 2131296592;
    public static final int ID_7F090151             = 2131296593;
    public static final int ID_7F090152             = 2131296594;
}
