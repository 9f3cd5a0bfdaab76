/*
 * Four named int constants, inlined into reading classes at compile time.
 */
package app.ids;

public abstract class StringIds {

    public static final int STRING_01 = 2131820548;
    public static final int STRING_02 = 2131821102;
    public static final int STRING_03 = 2131821114;
    public static final int STRING_04 = 2131821115;

}
