/*
 * Groups attribute-id arrays and zero-valued defaults as constants. The class has no methods and,
 * being abstract, is not instantiated directly.
 */
package app.resources2;

public abstract class StyleAttrs {
    public static final int[] colorAttrs = {16842755};
    public static final int defaultColor = 0;
    public static final int defaultSize = 0;
    public static final int defaultStyle = 0;
    public static final int[] sizeAttrs = {16842755};
    public static final int[] styleAttrs = {2130968957};
}
