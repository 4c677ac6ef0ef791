/*
 * Application object that every other class reaches through getInstance(). On each launch it opens
 * the private "app" preferences, creates the uuid only when none is stored yet, rewrites did with
 * the current ANDROID_ID, and sets up the cookie sync manager; RequestFactory later sends that
 * uuid with every request.
 */
package kr.co.selreren;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.webkit.CookieSyncManager;

import java.util.UUID;

/**
 * Application. 앱 어디서나 getInstance() 로 접근한다.
 */
public class AppBase extends Application {
    /**
     * Set in onCreate; null until the application has been created.
     */
    private static AppBase instance;
    private SharedPreferences preferences;

    public static AppBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must be assigned before getPreference is called below, since that method reads this
        // field.
        preferences = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // uuid 는 처음 실행할 때 한 번만 만든다
        if (getPreference("uuid").equals("")) {
            editor.putString("uuid", UUID.randomUUID().toString());
        }
        editor.putString("did", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        editor.apply();
        // LoadingWebViewClient 가 CookieSyncManager.getInstance() 를 쓴다
        CookieSyncManager.createInstance(this);
    }

    /**
     * "R.layout.mh_list" 처럼 이름으로 리소스 ID 를 찾는다.
     * @param name R.종류.이름
     * @return 리소스 ID, 없으면 0
     */
    public int getResourceId(String name) {
        String[] parts = name.split("\\.");
        return getResources().getIdentifier(parts[2], parts[1], getPackageName());
    }

    /**
     * 저장된 설정값, 없으면 ""
     */
    public String getPreference(String key) {
        return preferences.getString(key, "");
    }
}
