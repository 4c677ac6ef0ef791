/*
 * Sends every message to the debug log under one tag, so filtering by that tag shows them all.
 */
package kr.co.selreren.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("selreren", msg);
    }
}
