/*
 * Exercises the "control" JavaScript bridge that MainActivity registers on its WebView, under
 * Robolectric. Each test starts a fresh activity and calls the bridge as a page would. It then
 * runs the main looper so the posted work executes, and checks the SQLite tables through
 * activity.database or the javascript: URL the bridge loads back. The assertions pin the rules.
 * Rows are replaced by url, single quotes are dropped, and an empty date gets the current time.
 * Foreign hosts and unknown tables are ignored. History keeps 200 rows and favourites 100. Replies
 * list the newest first, and a url is deleted from all tables.
 */
package com.example.administrator.cun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlBridgeTest {

    /**
     * On the portal host; setdataRules shows that a url on another host leaves the table
     * unchanged.
     */
    private static final String PAGE = "http://m.portal.example/cun/1.aspx";

    private MainActivity activity;
    private WebView webview;
    /**
     * The same object pages reach under the name "control".
     */
    private MainActivity.CunJavaScriptInterface control;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webview = activity.findViewById(R.id.webview);
        control = (MainActivity.CunJavaScriptInterface) shadowOf(webview).getJavascriptInterface("control");
    }

    // 网页的调用发往主线程
    private void idle() {
        // Without this the queued inserts have not run, and counts would show only the seeded
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long count(String table, String where, String... args) {
        // A null where counts every row of the table.
        return DatabaseUtils.queryNumEntries(activity.database.getReadableDatabase(), table, where, args);
    }

    private String answer() {
        // The bridge replies by loading a javascript: URL, so the last loaded URL is the reply.
        return shadowOf(webview).getLastLoadedUrl();
    }

    @Test
    public void setdataSavesAndReplacesPage() {
        // An empty orderdate is filled with the current time as yyyy-MM-dd HH:mm:ss, and the
        // single quote in the title is dropped.
        control.setdata(PAGE, "村'委", "c1", "", "colurl");
        idle();
        Cursor cursor = activity.database.getReadableDatabase().rawQuery("select * from colurl where url=?", new String[]{PAGE});
        assertTrue(cursor.moveToFirst());
        assertEquals("村委", cursor.getString(cursor.getColumnIndex("title")));
        assertEquals("c1", cursor.getString(cursor.getColumnIndex("cuncode")));
        assertTrue(cursor.getString(cursor.getColumnIndex("orderdate")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        cursor.close();

        // The same url again replaces the row instead of adding one, and a given orderdate is
        // stored as passed.
        control.setdata(PAGE, "村委会", "c1", "2026-12-01", "colurl");
        idle();
        assertEquals(1, count("colurl", "url=?", PAGE));
        assertEquals(1, count("colurl", "url=? and title=? and orderdate=?", PAGE, "村委会", "2026-12-01"));
    }

    @Test
    public void setdataRules() {
        // Both calls are ignored, so hisurl, colurl and uinfo each still hold only their one
        // seeded row.
        control.setdata("http://other.example/1.aspx", "外站", "", "", "hisurl");
        control.setdata(PAGE, "村", "", "", "unknown");
        idle();
        assertEquals(1, count("hisurl", null));
        assertEquals(1, count("colurl", null));
        assertEquals(1, count("uinfo", null));

        // That is 201 pages plus the seeded row. History keeps the newest 200, so p=1 and the seed
        // go. Favourites keep the newest 100, p=102 to p=201.
        for (int i = 1; i <= 201; i++) {
            control.setdata(PAGE + "?p=" + i, "村" + i, "", "", "hisurl");
            control.setdata(PAGE + "?p=" + i, "村" + i, "", "", "colurl");
        }
        idle();
        assertEquals(200, count("hisurl", null));
        assertEquals(0, count("hisurl", "url=?", PAGE + "?p=1"));
        assertEquals(1, count("hisurl", "url=?", PAGE + "?p=2"));
        assertEquals(100, count("colurl", null));
        assertEquals(1, count("colurl", "url=?", PAGE + "?p=102"));
    }

    @Test
    public void getdataAnswersNewestFirst() {
        control.setdata(PAGE, "村", "c1", "2026-12-01", "hisurl");
        // The second argument names the page function the reply calls.
        control.getdata("hisurl", "show");
        idle();
        // Newest first: id 2 just saved, then the seeded id 1; the JSON's double quotes arrive as
        // |||.
        assertTrue(answer(), answer().startsWith("javascript:show(\"[{|||id|||:|||2|||,|||title|||:|||村|||,|||url|||:|||" + PAGE
                + "|||,|||cuncode|||:|||c1|||,|||orderdate|||:|||2026-12-01|||},{|||id|||:|||1|||,|||title|||:|||一个村主页|||,|||url|||:|||http://m.portal.example/|||,"));
        assertTrue(answer().endsWith("|||}]\")"));

        // 标题里的引号、反斜杠和 % 转义后留在字符串里
        control.setdata(PAGE, "他说\"好\"\\100%", "c1", "", "hisurl");
        control.getdata("hisurl", "show");
        idle();
        // The replaced row now has id 3, so replacement inserts a fresh row.
        assertTrue(answer(), answer().startsWith("javascript:show(\"[{|||id|||:|||3|||,|||title|||:|||他说\\x22好\\x22\\x5c100\\x25|||,"));

        // An unknown table gets no reply; the last URL is still the earlier show call.
        control.getdata("unknown", "other");
        idle();
        assertTrue(answer().startsWith("javascript:show("));
    }

    @Test
    public void getuinfoAnswersLastDateAndVillageCodes() {
        control.setdata(PAGE, "村", "c1", "", "hisurl");
        control.setdata(PAGE + "?p=2", "村", "c2", "", "hisurl");
        control.setdata(PAGE, "村", "c3", "", "colurl");
        // The first call answers the stored default date 2010-01-01 and saves the given one.
        // History codes are comma-joined in insertion order, and the seeded row adds none.
        control.getuinfo("2026-12-01", "info");
        idle();
        assertEquals("javascript:info(\"[{|||ulastdate|||:|||2010-01-01|||,|||uhisstr|||:|||c1,c2|||,|||ufavstr|||:|||c3|||}]\")", answer());

        control.getuinfo("2026-12-02", "info");
        idle();
        // The second call answers the date passed by the first.
        assertTrue(answer().startsWith("javascript:info(\"[{|||ulastdate|||:|||2026-12-01|||,"));
    }

    @Test
    public void dellinkdataRemovesUrlEverywhere() {
        for (String table : new String[]{"hisurl", "colurl", "uinfo"}) {
            control.setdata(PAGE, "村", "", "", table);
        }
        // Removes the url from all three tables; each seeded row stays.
        control.dellinkdata(PAGE);
        idle();
        for (String table : new String[]{"hisurl", "colurl", "uinfo"}) {
            assertEquals(0, count(table, "url=?", PAGE));
            assertEquals(1, count(table, null));
        }
    }
}
