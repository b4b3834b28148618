/*
 * Runs the app like a launcher rather than testing it. Robolectric sets up MainActivity through
 * its lifecycle, and the test prints the URL its WebView loaded and the user agent. It then draws
 * the window's decor view into a PNG. Native graphics mode is needed so drawing produces real
 * pixels.
 */
package com.example.administrator.cun;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * 启动器：像桌面启动器那样启动 MainActivity，打印 WebView 打开的网址和 UA，
 * 并把窗口画到 target/screen.png。运行：mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, so the first page load has already been
        // requested.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webview = activity.findViewById(R.id.webview);
        System.out.println("URL: " + shadowOf(webview).getLastLoadedUrl());
        System.out.println("UA:  " + webview.getSettings().getUserAgentString());

        View window = activity.getWindow().getDecorView();
        // The size is the one laid out by setup; a zero width or height would make createBitmap
        // throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // A relative path resolves against the working directory, so target must exist there, as
        // when run by Maven from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
