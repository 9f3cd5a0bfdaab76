/*
 * Holds six int constants with the 0x7F06 prefix; for example, ID_7F060061 is 0x7F060000
 * (2131099648) plus 97, which is 2131099745.
 */
package app.resources;

public abstract class DimenIds {
    public static final int ID_7F060061             = 2131099745;
    public static final int ID_7F0602B3             = 2131100339;
    public static final int ID_7F0602CC             = 2131100364;
    public static final int ID_7F0602E7             = 2131100391;
    public static final int ID_7F0602E8             = 2131100392;
    public static final int ID_7F0602EB             = 2131100395;
}
