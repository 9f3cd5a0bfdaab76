/*
 * Stand-in for the app's holder of the application object, whose code is not part of this project.
 */
package pen;

import android.app.Application;

public class AppContext {
    public static Application application;

    public static void attach(Application application) {
        AppContext.application = application;
    }
}
