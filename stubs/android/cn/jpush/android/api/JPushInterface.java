// Stand-in for the JPush SDK (cn.jpush.android.api), written from the app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * The push service entry: keeps the debug flag, the context it is started with and the alias
 * set for this device. No push server is reached.
 */
public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;
    private static String sAlias;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context;
        if (sDebugMode) {
            Log.d("JPush", "init");
        }
    }

    /** Sets this device's alias; sequence numbers the operation. */
    public static void setAlias(Context context, int sequence, String alias) {
        // Only stored here; JPush sends the alias to its server.
        sAlias = alias;
        if (sDebugMode) {
            Log.d("JPush", "setAlias " + sequence + " " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        if (sDebugMode) {
            Log.d("JPush", "deleteAlias " + sequence);
        }
    }
}
