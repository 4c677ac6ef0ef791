/*
 * Static device and app queries through the AppBase instance; each returns "" instead of failing
 * when the value is unavailable.
 */
package kr.co.selreren.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

import kr.co.selreren.AppBase;

/**
 * 단말기 정보
 */
public class DeviceUtil {

    /**
     * 전화번호, 권한이 없거나 알 수 없으면 ""
     */
    public static String getPhoneNumber() {
        try {
            TelephonyManager tm = (TelephonyManager) AppBase.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getAppVersion() {
        AppBase app = AppBase.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: density 1.5 with 1 dp gives 1.5 + 0.5
        // = 2 px, and density 2.0 with 10.3 dp gives 21.1, so 21 px.
        return (int) (dp * AppBase.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
