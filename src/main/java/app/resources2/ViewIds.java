/*
 * Holds one fixed view id as a public constant.
 */
package app.resources2;

public abstract class ViewIds {
    public static final int containerId = 2131296615;
}
