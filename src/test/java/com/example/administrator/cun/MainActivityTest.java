/*
 * Checks MainActivity's WebView wiring on freshly set-up activities: the start URL, settings, link
 * routing with its loading dialog, the back key and the bottom buttons. Each start() builds a new
 * activity, but database rows saved earlier in the same test persist. That is how the first test
 * sees a second launch open the newest history entry instead of the portal.
 */
package com.example.administrator.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static WebView start() {
        // Only the WebView is returned; its context is the activity, which tests cast back when
        // they need it.
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webview);
    }

    @Test
    public void firstStartOpensPortalThenNewestHistory() {
        WebView webview = start();
        ShadowWebView shadow = shadowOf(webview);
        // With only the seeded history row, the first launch opens the portal root.
        assertEquals("http://m.portal.example/", shadow.getLastLoadedUrl());
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        // The app marker is appended to the stock user agent.
        assertTrue(webview.getSettings().getUserAgentString().endsWith("; YIGECUNAPP/1"));

        MainActivity.CunJavaScriptInterface control = (MainActivity.CunJavaScriptInterface) shadow.getJavascriptInterface("control");
        control.setdata("http://m.portal.example/cun/1.aspx", "村", "c1", "", "hisurl");
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge call must run on the main looper before the second launch reads history.
        assertEquals("http://m.portal.example/cun/1.aspx", shadowOf(start()).getLastLoadedUrl());
    }

    @Test
    public void followedLinkLoadsInWebViewWithProgressDialog() {
        WebView webview = start();
        WebViewClient client = shadowOf(webview).getWebViewClient();
        // True means the app handles the url itself, loading the portal link into the same
        // WebView.
        assertTrue(client.shouldOverrideUrlLoading(webview, "http://m.portal.example/news.aspx"));
        assertEquals("http://m.portal.example/news.aspx", shadowOf(webview).getLastLoadedUrl());

        client.onPageStarted(webview, "http://m.portal.example/news.aspx", null);
        // onPageStarted shows the progress dialog, and onPageFinished dismisses it.
        ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(pd.isShowing());
        assertEquals("正在操作，请稍候…", shadowOf(pd).getMessage().toString());
        client.onPageFinished(webview, "http://m.portal.example/news.aspx");
        assertFalse(pd.isShowing());

        // 站外链接交给浏览器，不在带 control 的 WebView 里打开
        assertTrue(client.shouldOverrideUrlLoading(webview, "http://other.example/"));
        // The WebView's last URL is unchanged; an ACTION_VIEW intent for the link was started
        // instead.
        assertEquals("http://m.portal.example/news.aspx", shadowOf(webview).getLastLoadedUrl());
        Intent browser = shadowOf((MainActivity) webview.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/", browser.getDataString());
    }

    @Test
    public void backKeyGoesBackWithHistoryElseCloses() {
        WebView webview = start();
        MainActivity activity = (MainActivity) webview.getContext();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two entries make going back possible, so the back key steps back instead of finishing.
        shadowOf(webview).pushEntryToHistory("http://m.portal.example/");
        shadowOf(webview).pushEntryToHistory("http://m.portal.example/news.aspx");
        // True means the key was consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webview).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, a full down and up back press reaches the activity and finishes
        // it.
        webview.clearHistory();
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(KeyEvent.changeAction(back, KeyEvent.ACTION_UP));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomButtonsOpenTheirPages() {
        WebView webview = start();
        // The button bar is the second child of the WebView's parent; its children follow the
        // order of pages.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) webview.getParent()).getChildAt(1);
        String[] pages = {"apphistory.aspx", "appcolpage.aspx", "appuinfo.aspx"};
        for (int i = 0; i < pages.length; i++) {
            // performClick returns true only when a click listener is set.
            assertTrue(buttons.getChildAt(i).performClick());
            assertEquals("http://m.portal.example/app/" + pages[i], shadowOf(webview).getLastLoadedUrl());
        }
    }
}
