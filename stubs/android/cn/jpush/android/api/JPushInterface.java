// Stand-in for the JPush SDK (cn.jpush.android.api), written from the app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The push service entry: keeps the debug flag and the application context it is started with.
 * No push server is reached.
 */
public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context;
        if (sDebugMode) {
            Log.d("JPush", "init");
        }
    }
}
