/*
 * Reports whether the two network permissions are held and whether a connection is up, through one
 * shared instance. Answers passed to onPermissionsResult are kept in a set, and hasPermissions
 * checks that set before asking the system. A grant recorded there therefore counts even when the
 * system check says otherwise.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Network permissions and connectivity. One instance per process.
 */
public final class NetworkChecker {
    public static final int REQUEST_CODE = 100;
    private static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
    private static NetworkChecker instance;
    /**
     * Holds each permission whose latest answer was a grant; a later denial removes it again.
     */
    private final Set<String> granted = new HashSet<>();

    private NetworkChecker() {
    }

    public static synchronized NetworkChecker getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkChecker();
        }
        return instance;
    }

    /**
     * True when every permission is granted, by the system or in the last answer seen.
     */
    public boolean hasPermissions(Context context) {
        for (String permission : PERMISSIONS) {
            // A permission fails only when it is neither in the set nor granted by the system, and
            // both permissions must pass for true.
            if (!granted.contains(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        // Stops at the shorter of the two arrays, so neither array is read past its end.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                granted.remove(permissions[i]);
            }
        }
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the device counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
