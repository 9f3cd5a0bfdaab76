/*
 * Holds two int constants with the 0x7F0A prefix, each named after its hex value.
 */
package app.resources;

public abstract class BoolIds {
    public static final int ID_7F0A0002             = 2131361794;
    public static final int ID_7F0A0033             = 2131361843;
}
