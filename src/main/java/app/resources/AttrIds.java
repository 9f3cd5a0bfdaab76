/*
 * Holds attribute identifiers as int constants, each named after its own value written in
 * hexadecimal: ID_7F040040 is 0x7F040000 (2130968576) plus 0x40 (64), which is 2130968640. Every
 * value here starts with 0x7F04, which sets this class apart from the sibling id classes. Because
 * they are static final ints set from literals, they are compile-time constants that javac copies
 * into any code reading them, so a changed value takes effect in a caller only after that caller
 * is recompiled.
 */
package app.resources;

/**
 * Abstract with no abstract members, so it only holds constants and cannot be instantiated
 * directly.
 */
public abstract class AttrIds {
    /**
     * Declaration order alternates between a low run and a high run and is not sorted; order has
     * no effect because each constant stands alone, and no two constants here share a value.
     */
    public static final int ID_7F040040             = 2130968640;
    public static final int ID_7F04034D             = 2130969421;
    public static final int ID_7F040048             = 2130968648;
    public static final int ID_7F040353             = 2130969427;
    public static final int ID_7F040084             = 2130968708;
    public static final int ID_7F04034E             = 2130969422;
    public static final int ID_7F0400BA             = 2130968762;
    public static final int ID_7F040356             = 2130969430;
    public static final int ID_7F0400D8             = 2130968792;
    public static final int ID_7F040354             = 2130969428;
    public static final int ID_7F040101             = 2130968833;
    public static final int ID_7F040377             = 2130969463;
    public static final int ID_7F040102             = 2130968834;
    public static final int ID_7F040416             = 2130969622;
    public static final int ID_7F040104             = 2130968836;
    public static final int ID_7F0403C7             = 2130969543;
    public static final int ID_7F040114             = 2130968852;
    public static final int ID_7F040418             = 2130969624;
    public static final int ID_7F04011D             = 2130968861;
    public static final int ID_7F040417             = 2130969623;
    public static final int ID_7F040124             = 2130968868;
    public static final int ID_7F040434             = 2130969652;
    public static final int ID_7F04012B             = 2130968875;
    public static final int ID_7F040433             = 2130969651;
    public static final int ID_7F0401B1             = 2130969009;
    public static final int ID_7F040436             = 2130969654;
    public static final int ID_7F0401B3             = 2130969011;
    public static final int ID_7F040438             = 2130969656;
    public static final int ID_7F0401B4             = 2130969012;
    public static final int ID_7F04035A             = 2130969434;
    public static final int ID_7F0401B5             = 2130969013;
    /**
     * Largest value in this class: 0x7F040000 plus 0x4E8 (1256) gives 2130969832.
     */
    public static final int ID_7F0404E8             = 2130969832;
    public static final int ID_7F040264             = 2130969188;
    public static final int ID_7F04034A             = 2130969418;
    public static final int ID_7F040265             = 2130969189;
    public static final int ID_7F04034C             = 2130969420;
    public static final int ID_7F0402FD             = 2130969341;
    public static final int ID_7F040439             = 2130969657;
    public static final int ID_7F0402FE             = 2130969342;
    public static final int ID_7F040437             = 2130969655;
    public static final int ID_7F04030B             = 2130969355;
    public static final int ID_7F040494             = 2130969748;
    public static final int ID_7F040313             = 2130969363;
    public static final int ID_7F0404B2             = 2130969778;
    public static final int ID_7F04031F             = 2130969375;
    public static final int ID_7F0404BD             = 2130969789;
    public static final int ID_7F040344             = 2130969412;
    public static final int ID_7F040347             = 2130969415;
    /**
     * The name and the value must change together, or this constant breaks the rule every other
     * constant here follows, where the name spells the value in hex.
     */
    public static final int ID_7F040348             = 2130969416;
}
