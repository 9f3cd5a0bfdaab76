/*
 * Stand-in for the app's start-up hooks, whose code is not part of this project. Nothing is left
 * for them to do here.
 */
package utils;

public class AppInitializer {
    public static void initPrimary() {
    }

    public static void initSecondary() {
    }
}
