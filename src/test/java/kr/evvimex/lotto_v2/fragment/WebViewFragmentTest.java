/*
 * Robolectric tests for the fortune ("unse") tab's web view and for WebViewActivity, checking the
 * addresses each one loads and what its web client, chrome client, back-key listener and
 * page-facing JavaScript interface do. Each test gets a fresh MainActivity on that tab from the
 * @Before method. The tests call the client callbacks directly instead of loading real pages, then
 * read the results back from Robolectric shadows: loaded URLs, dialogs, toasts and started
 * intents. Posted requests are read through the PostRecorder shadow, which the class-level @Config
 * installs on every WebView here.
 */
package kr.evvimex.lotto_v2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import kr.co.selreren.AppBase;
import kr.co.selreren.widget.BaseWebView;
import kr.co.selreren.widget.JavaScriptExtention;
import kr.evvimex.lotto_v2.MainActivity;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.Stub;
import kr.evvimex.lotto_v2.WebViewActivity;

/**
 * 오늘의 운세 탭과 WebViewActivity 의 웹뷰
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewFragmentTest.PostRecorder.class)
public class WebViewFragmentTest {
    /**
     * Base address of the tab's page; every expected URL and intent extra below is built from it.
     */
    private static final String PAGE = "http://127.0.0.1:18080/unse";

    /** ShadowWebView 는 postUrl 을 기록하지 않는다 */
    @Implements(WebView.class)
    public static class PostRecorder extends ShadowWebView {
        /**
         * Both fields stay null until postUrl runs, and each call overwrites them.
         */
        String postedUrl;
        byte[] postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedBody = postData;
        }
    }

    /**
     * JsResult needs a receiver; this one ignores completion, so the tests read the outcome
     * through getResult.
     */
    static class Receiver implements JsResult.ResultReceiver {
        @Override
        public void onJsResultComplete(JsResult result) {
        }
    }

    /**
     * Keeps the last Uri passed to the file-chooser callback; it is null if the callback never
     * ran.
     */
    static class Upload implements ValueCallback<Uri> {
        Uri value;

        @Override
        public void onReceiveValue(Uri uri) {
            value = uri;
        }
    }

    private MainActivity activity;
    private BaseWebView webView;

    /**
     * Runs before every test, so no test sees another test's dialogs, history or started intents;
     * the web view is looked up only after the tab is opened.
     */
    @Before
    public void openUnse() throws Exception {
        Stub.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stub.open(activity, "unse");
        webView = activity.findViewById(R.id.webview);
    }

    /**
     * Reads uuid and did from the app's preferences at call time, so the expected text matches
     * whatever the app stored; with uuid u1 and did d1 it gives
     * "appcode=lotto_v2&appid=kr.evvimex.lotto_v2&uuid=u1&num=&did=d1&lang=en&ctr=US&appver=1.0".
     */
    private static String deviceFields() {
        AppBase app = AppBase.getInstance();
        return "appcode=lotto_v2&appid=kr.evvimex.lotto_v2&uuid=" + app.getPreference("uuid")
                + "&num=&did=" + app.getPreference("did") + "&lang=en&ctr=US&appver=1.0";
    }

    /**
     * Builds and fully sets up a new WebViewActivity from the given extras and returns its web
     * view.
     */
    private static BaseWebView start(Intent extras) {
        Activity web = Robolectric.buildActivity(WebViewActivity.class, extras).setup().get();
        return web.findViewById(R.id.webview);
    }

    @Test
    public void getAndPostSendTheDeviceFieldsAndWebParam() {
        // PAGE has no query, so the device fields follow a "?".
        assertEquals(PAGE + "?" + deviceFields(), shadowOf(webView).getLastLoadedUrl());

        Intent get = new Intent().putExtra("web_url", PAGE + "?x=1").putExtra("web_param", "k=v");
        // When web_url already has a query, the device fields are joined to it with "&" and
        // web_param comes last.
        assertEquals(PAGE + "?x=1&" + deviceFields() + "&k=v", shadowOf(start(get)).getLastLoadedUrl());

        Intent post = new Intent().putExtra("web_url", PAGE).putExtra("web_param", "k=v").putExtra("method_type", "post");
        // With method_type post, the URL gets no query, and the fields travel in the request body
        // instead.
        PostRecorder posted = Shadow.extract(start(post));
        assertEquals(PAGE, posted.postedUrl);
        // The body is decoded with the default charset, which is enough here because every field
        // is ASCII.
        assertEquals(deviceFields() + "&k=v", new String(posted.postedBody));
    }

    @Test
    public void backKeyGoesBackOnlyWithHistory() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // WebView 의 dispatchKeyEvent 는 엔진에 넘어가므로, 등록된 OnKeyListener 를 직접 부른다
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
        // 기록이 없으면 키는 화면(Activity)에 넘어간다
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, down));
        // The shadow reports no history by default, so goBack must not be called.
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        // 한 번 누르면(down, up) 한 페이지 뒤로 가고, 키를 써서 화면은 닫히지 않는다
        shadowOf(webView).setCanGoBack(true);
        // With history, the down event is consumed (true), so the Activity never sees the back
        // key.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, down));
        keys.onKey(webView, KeyEvent.KEYCODE_BACK, up);
        // Exactly one goBack for the down/up pair, so only one of the two events may trigger it.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void loadingDialogFromPageStartToFinishAndErrorPage() {
        shadowOf(webView).getWebViewClient().onPageStarted(webView, PAGE, null);
        // The newest dialog after onPageStarted must be the loading ProgressDialog, and it must
        // already be showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertFalse(loading.isShowing());

        // A load error replaces the page with the bundled error asset and shows a toast.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host", PAGE);
        assertEquals("file:///android_asset/error.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("오류가 발생했습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telLinkStartsACall() {
        // Returning true means the WebView does not try to load the tel: address itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:0212345678"));
        // getNextStartedActivity also removes the intent from the queue.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0212345678", call.getDataString());
    }

    @Test
    public void javaScriptAlertShowsADialogAndConfirms() {
        JsResult result = new JsResult(new Receiver());
        // Returning true tells the WebView the app shows its own alert.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, PAGE, "안녕하세요", result));
        assertEquals("안녕하세요", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click is only delivered once the main looper runs, so the result is checked
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        // true means the alert's positive button confirmed the JsResult.
        assertTrue(result.getResult());
    }

    @Test
    public void pageCallsReachTheAppOnTheMainThread() {
        // The page reaches the app through the object registered under the name "android".
        JavaScriptExtention page = (JavaScriptExtention) shadowOf(webView).getJavascriptInterface("android");
        ShadowActivity shadow = shadowOf(activity);
        page.onUrlChanged("{\"code\":\"close\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // "close" must not open any screen.
        assertNull(shadow.peekNextStartedActivity());

        page.onUrlChanged("{\"code\":\"webview\",\"url\":\"" + PAGE + "\",\"params\":\"k=v\",\"method\":\"post\"}");
        // Nothing has started yet, so the interface posts its work to the main looper instead of
        // acting on the calling thread.
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE, next.getStringExtra("web_url"));
        assertEquals("k=v", next.getStringExtra("web_param"));
        assertEquals("post", next.getStringExtra("method_type"));

        // With reload set to "1", the screen is opened for a result with request code 10.
        page.onUrlChanged("{\"code\":\"webview\",\"url\":\"" + PAGE + "\",\"reload\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(10, forResult.requestCode);
        assertEquals(PAGE, forResult.intent.getStringExtra("web_url"));

        // Loading a blank page first means the next check can only pass if onLoadStarted reloaded
        // PAGE with the device fields.
        webView.loadUrl("about:blank");
        page.onLoadStarted();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE + "?" + deviceFields(), shadowOf(webView).getLastLoadedUrl());

        page.onLoadFailed();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load ends the activity once the posted work runs.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedFileReachesThePageThroughOnActivityResult() {
        Upload upload = new Upload();
        shadowOf(webView).getWebChromeClient().openFileChooser(upload, "image/*", "");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result with request code 1 and asks for any content.
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        Uri picked = Uri.parse("content://media/1");
        // receiveResult sends the picked Uri back through the activity's onActivityResult, which
        // hands it to the chooser callback.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, upload.value);
    }
}
