/*
 * Groups thirty-eight named int constants in one abstract holder that is read only through its
 * static fields. Each field is a compile-time constant, so the Java compiler copies its value into
 * every class that reads it. Changing a number here has no effect on those classes until they are
 * recompiled too.
 */
package app.ids;

/**
 * Being abstract with no members other than constants, this class is never instantiated; callers
 * use AttributeIds.ATTR_xx directly.
 */
public abstract class AttributeIds {

    /**
     * Declaration order does not follow numeric order (ATTR_01 is 2130968581 but ATTR_02 is
     * 2130969488), so code must not treat these as a sorted sequence.
     */
    public static final int ATTR_01 = 2130968581;
    public static final int ATTR_02 = 2130969488;
    public static final int ATTR_03 = 2130968582;
    public static final int ATTR_04 = 2130969545;
    public static final int ATTR_05 = 2130968584;
    public static final int ATTR_06 = 2130969543;
    public static final int ATTR_07 = 2130968588;
    public static final int ATTR_08 = 2130969579;
    public static final int ATTR_09 = 2130968589;
    public static final int ATTR_10 = 2130969574;
    public static final int ATTR_11 = 2130968603;
    public static final int ATTR_12 = 2130969686;
    public static final int ATTR_13 = 2130968607;
    public static final int ATTR_14 = 2130969831;
    public static final int ATTR_15 = 2130968610;
    public static final int ATTR_16 = 2130969768;
    public static final int ATTR_17 = 2130968611;
    public static final int ATTR_18 = 2130968624;
    public static final int ATTR_19 = 2130969832;
    public static final int ATTR_20 = 2130968625;
    public static final int ATTR_21 = 2130968626;
    public static final int ATTR_22 = 2130968648;
    public static final int ATTR_23 = 2130968734;
    public static final int ATTR_24 = 2130968762;
    public static final int ATTR_25 = 2130969628;
    public static final int ATTR_26 = 2130968773;
    public static final int ATTR_27 = 2130968829;
    public static final int ATTR_28 = 2130969317;
    public static final int ATTR_29 = 2130968831;
    public static final int ATTR_30 = 2130969318;
    public static final int ATTR_31 = 2130968833;
    public static final int ATTR_32 = 2130968834;
    public static final int ATTR_33 = 2130968835;
    public static final int ATTR_34 = 2130968885;
    public static final int ATTR_35 = 2130968973;
    public static final int ATTR_36 = 2130969001;
    public static final int ATTR_37 = 2130969009;
    public static final int ATTR_38 = 2130969171;

}
