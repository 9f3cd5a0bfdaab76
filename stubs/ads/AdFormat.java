/*
 * Stand-in for the app-open ad library's ad formats, which are not served here.
 */
package ads;

public enum AdFormat {
    appOpen
}
