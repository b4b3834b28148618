/*
 * Drives picture upload end to end. The chrome client is asked to show a file chooser, and
 * MainActivity answers with a dialog offering album or camera. The test supplies the started
 * activity's result through ShadowActivity. The page's callback must then get a file: Uri of a
 * downscaled JPEG in the photo directory, or null on cancel or failure. Every reply is appended to
 * answers, so the count and order of replies can be checked. Native graphics mode lets Bitmap
 * really encode and decode JPEG data.
 */
package com.example.administrator.cun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureUploadTest {

    /**
     * Order matters: the permission request must list exactly these, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MainActivity activity;
    private WebView webview;
    /**
     * One entry per reply; a null entry records a cancel or failure.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webview = activity.findViewById(R.id.webview);
    }

    // 网页的文件输入框：Android 5.0 及以上的选择文件请求
    private ShadowAlertDialog openChooser() {
        // FileChooserParams is passed as null; true means the client took the request and owes a
        // reply.
        assertTrue(shadowOf(webview).getWebChromeClient().onShowFileChooser(webview, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        }, null));
        // The chooser is the most recent alert dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void writeJpeg(OutputStream out) throws Exception {
        // A 1600x1200 source is sampled down once by two, which is why the check expects width
        // 800; the stream is closed here because callers pass fresh ones.
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private static void assertSmallerJpegInPhotoDir(Uri uri) {
        assertEquals("file", uri.getScheme());
        // The answer must be a new file in ImageUtil.getDirPath, not the source.
        assertEquals(ImageUtil.getDirPath(), new File(uri.getPath()).getParent());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Only the width is checked; the height would be 600.
        assertEquals(800, options.outWidth);
    }

    @Test
    public void albumPictureReachesPageAsSmallerJpeg() throws Exception {
        File picture = new File(activity.getCacheDir(), "album.jpg");
        // Given as a file: Uri, so retrievePath uses the path without copying.
        writeJpeg(new FileOutputStream(picture));
        ShadowActivity shadowActivity = shadowOf(activity);

        ShadowAlertDialog dialog = openChooser();
        assertEquals("选择图片", dialog.getTitle().toString());
        assertArrayEquals(new CharSequence[]{"相册", "拍照"}, dialog.getItems());
        dialog.clickOnItem(0);
        Intent pick = shadowActivity.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The album result carries the picture's Uri in its data.
        shadowActivity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The newer hook answers with an array holding one Uri.
        assertEquals(1, ((Uri[]) answers.get(0)).length);
        assertSmallerJpegInPhotoDir(((Uri[]) answers.get(0))[0]);

        // Android 4.1 到 4.4 的 openFileChooser
        ((ReWebChomeClient) shadowOf(webview).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                answers.add(value);
            }
        }, "image/*", "");
        // The older hook gets a single Uri rather than an array.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertSmallerJpegInPhotoDir((Uri) answers.get(1));
    }

    @Test
    public void cameraPictureReachesPageAsCompressedCopy() throws Exception {
        // Item 1 is the camera.
        openChooser().clickOnItem(1);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content Uri from the cun.fileprovider authority, so retrievePath
        // must copy it.
        assertTrue(output.toString().startsWith("content://cun.fileprovider/"));

        // The test acts as the camera by writing straight to the output Uri.
        writeJpeg(activity.getContentResolver().openOutputStream(output));
        // Null data makes ImageUtil fall back to EXTRA_OUTPUT on the started intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        Uri answer = ((Uri[]) answers.get(0))[0];
        assertSmallerJpegInPhotoDir(answer);
        // The answer is a new compressed file, not the camera's output.
        assertNotEquals(output.getLastPathSegment(), answer.getLastPathSegment());
    }

    @Test
    public void cancelOrNoPictureGivesPageNull() {
        openChooser();
        // Cancelling the dialog must still answer with null; idle runs the posted cancel handling.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        openChooser().clickOnItem(0);
        // A cancelled album pick also answers null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));

        // 选了图片却取不到文件，也回复 null
        openChooser().clickOnItem(0);
        // The file does not exist, yet a reply is still sent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg"))));
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }

    @Test
    public void chooserAsksForMissingPermissionsOnly() {
        // With every permission granted, no request is made and the chooser still shows.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        openChooser();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // With one denied, the chooser still shows and the request, code 0, lists all three
        // permissions.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        openChooser();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }
}
