/*
 * Hosts the site's mobile pages in a WebView and backs them with a local SQLite store of history,
 * favorites and user info. onCreate sets up the WebView with three helpers: HelloWebViewClient for
 * navigation and a loading dialog, ReWebChomeClient for page file inputs, and
 * CunJavaScriptInterface exposed to page scripts as "control". It then loads the newest history
 * URL. A page file input arrives through openFileChooserCallBack, which stores the pending
 * callback and calls showOptions; onActivityResult later answers that callback exactly once, with
 * a file or with null. The bridge methods post their database work to mHandler and reply by
 * loading a javascript: URL that calls the page's named function.
 */
package com.example.administrator.cun;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends Activity implements ReWebChomeClient.OpenFileChooserCallBack {

    private static final String TAG = "MainActivity";
    /**
     * Both request codes get identical handling in onActivityResult; they only record which picker
     * was started.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;

    /**
     * Pending answer for the single-Uri chooser path; it is nulled right after onReceiveValue so
     * it is never answered twice.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending answer for the array chooser path, cleared the same way as mUploadMsg.
     */
    private ValueCallback<Uri[]> mValueCallback;

    /**
     * The Intent that launched the gallery or camera, kept so onActivityResult can hand it to
     * ImageUtil.retrievePath.
     */
    private Intent mSourceIntent;
    private Uri mImageUri;
    private File mImageFile;
    private String mImagePath;
    private String mImageName;
    /**
     * Created while the activity is constructed, so its Runnables run on the main thread; the
     * JavaScript bridge posts all its work here.
     */
    private Handler mHandler = new Handler();

    private WebView webview;
    /**
     * Receives the timer message from onPageStarted; it closes the progress dialog and stops the
     * timer.
     */
    private Handler handler;
    /**
     * SQLiteOpenHelper opens lazily; the first open runs DatabaseHelper.onCreate, which creates
     * and seeds the tables.
     */
    DatabaseHelper database = new DatabaseHelper(this);
    private ProgressDialog pd = null;
    /**
     * Repeating timer from onPageStarted, cancelled and replaced on every new page start.
     */
    private Timer timer=null;
    /**
     * Reply buffer shared by getuinfo and getdata without locking; both write it only inside
     * Runnables that the main thread runs one at a time.
     */
    String tempstring;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setAppCacheEnabled(true);
        String ua = webview.getSettings().getUserAgentString();
        // The appended token lets the server recognise this app in the user agent.
        webview.getSettings().setUserAgentString(ua + "; YIGECUNAPP/1");//加入浏览器UA值

        webview.setWebViewClient(new HelloWebViewClient());
        // 支持与上传文件相关的操作
        webview.setWebChromeClient(new ReWebChomeClient(this));
        // Makes sure ImageUtil's image directory exists before any chooser can need it.
        fixDirPath();
        // Page scripts reach CunJavaScriptInterface as window.control; constructing it here opens
        // both of its database handles.
        webview.addJavascriptInterface(new CunJavaScriptInterface(), "control");
        // Resumes at the most recently stored history URL; see getiniturl.
        webview.loadUrl(getiniturl());

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the timer's message arrives here, and the timer is started after pd is
                // created in onPageStarted.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The timer first fires after 150000 ms; cancelling it here stops the 1000 ms
                // repeats, so the dialog is closed once per page start.
                timer.cancel();
            }
        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        database.getWritableDatabase();
        // On cancel, both pending callbacks are answered with null first, so the switch below
        // finds them cleared.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    if (mUploadMsg != null) {
                        // Only a path that names an existing file is passed on; it goes through
                        // PictureUtil.bitmapToPath and is answered as a file Uri.
                        String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            File file = new File(PictureUtil.bitmapToPath(sourcePath));
                            mUploadMsg.onReceiveValue(Uri.fromFile(file));
                            mUploadMsg = null;
                        }
                    } else if (mValueCallback != null) {
                        // The array callback receives a one-element array holding the prepared
                        // file.
                        Uri[] result = new Uri[1];
                        String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            File file = new File(PictureUtil.bitmapToPath(sourcePath));
                            result[0] = Uri.fromFile(file);

                            if (null != result[0]) {
                                mValueCallback.onReceiveValue(result);
                            }
                            // Cleared only when a file was found; otherwise the cancel call below
                            // answers null.
                            mValueCallback = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 没取到图片或出错时也回复网页 null，否则网页的文件选择不再响应
                new ReOnCancelListener().onCancel(null);
                break;
        }


    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooserCallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        mValueCallback = filePathCallback;
        showOptions();
    }

    /**
     * Starts the permission check through the dispatcher, then builds and shows the choice dialog
     * in the same call. Item 0 opens the gallery and any other item opens the camera; cancelling
     * the dialog answers the page with null through ReOnCancelListener.
     */
    public void showOptions() {
        MainActivityPermissionsDispatcher.applayPermissionsWithPermissionCheck(this);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setOnCancelListener(new ReOnCancelListener());
        alertDialog.setTitle(R.string.options);
        alertDialog.setItems(R.array.options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mSourceIntent = ImageUtil.choosePicture();
                    startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);

                } else {
                    mSourceIntent = startCamera();
                    startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Builds a capture intent that writes the photo into the file prepared by createImageFile; the
     * read-URI grant lets the camera app open the content Uri.
     */
    private Intent startCamera() {
        Intent intent = new Intent();
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        Log.d(TAG, "指定启动相机动作，完成。");

        createImageFile();// 创建图片文件作为拍摄图片的保存目标
        Log.d(TAG, "创建图片文件结束。");

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Log.d(TAG, "添加权限。");

        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority string
        // matches a provider the app declares and the file lies under one of its paths.
        mImageUri = FileProvider.getUriForFile(this, "cun.fileprovider", mImageFile);
        Log.d(TAG, "根据图片文件路径获取uri。");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        Log.d(TAG, "将uri加入启动相机的额外数据。");

        Log.d(TAG, "启动相机...");
        return intent;
    }

    private void createImageFile() {
        Log.d(TAG, "开始创建图片文件...");
        // 图片文件名称，格式：时间戳.jpg
        mImageName = Calendar.getInstance().getTimeInMillis() + ".jpg";
        Log.d(TAG, "设置图片文件的名称为：" + mImageName);

        // 图片文件路径
        mImageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+SD_APP_DIR_NAME+"/"+PHOTO_DIR_NAME+"/"
                , mImageName);
        mImagePath = mImageFile.getAbsolutePath();
        mImageFile.getParentFile().mkdirs();// 创建此抽象路径名指定的目录，生成父目录。
        Log.d(TAG, "按设置的目录层级创建图片文件，路径：" + mImagePath);
        // Only permission bits are touched here; the file itself is not created and is left for
        // the camera to write.
        mImageFile.setWritable(true);
        mImageFile.setReadable(true);
        Log.d(TAG, "将图片文件设置可写。");
    }

    private void fixDirPath() {
        String dirPath = ImageUtil.getDirPath();
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    /**
     * Answers whichever chooser callback is still pending with null, then clears it. It serves
     * both a dialog cancel and the end of onActivityResult, where dialogInterface is null.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void applayPermissions() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match its request code.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * View-click handlers that load the site's history, favorites and user-info pages.
     */
    public void lookre(View view){
        webview.loadUrl("http://m.portal.example/app/apphistory.aspx");
    }
    public void looklove(View view){
        webview.loadUrl("http://m.portal.example/app/appcolpage.aspx");
    }
    public void lookinfo(View view){
        webview.loadUrl("http://m.portal.example/app/appuinfo.aspx");
    }

    /**
     * Reads the hisurl row with the highest id and falls back to the site root when the table is
     * empty. On first run, the seed row inserted by DatabaseHelper.onCreate supplies the root.
     */
    public String getiniturl(){
        String iniurl="";
        SQLiteDatabase dbr = database.getReadableDatabase();
        Cursor cursor = dbr.rawQuery("select * from hisurl  order by id desc  limit 0,1", null);
        if(cursor.moveToFirst()) {
            iniurl=cursor.getString(cursor.getColumnIndex("url"));
        }else{
            iniurl="http://m.portal.example/";
        }
        cursor.close();
        return iniurl;
    }

    @Override //覆盖默认的后退键功能
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&& webview.canGoBack()) { //点击返回键页面跳转,当webview可回退时，回退。
            webview.goBack();
            return true;
        }
        // Other keys, and Back with no page history, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Schema version 1 has three tables of the same shape: hisurl, colurl and uinfo. onUpgrade is
     * empty, so raising version alters no tables.
     */
    public class DatabaseHelper extends SQLiteOpenHelper {

        private static final String DB_NAME = "mydata.db";
        private static final int version = 1;

        public DatabaseHelper(Context context) {
            super(context, DB_NAME, null, version);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            // 创建数据表
            db.execSQL("CREATE TABLE IF NOT EXISTS hisurl (id integer primary key autoincrement, url varchar(100),title varchar(100),cuncode varchar(100), orderdate varchar (100))");
            // Each table is seeded with one row for the site root. hisurl and colurl get the
            // current time; uinfo gets a fixed date, which getuinfo reports as the first
            // last-login date.
            db.execSQL("Insert Into hisurl(url,title,cuncode, orderdate) Values ('http://m.portal.example/','一个村主页','','" + getDate() + "')");
            db.execSQL("CREATE TABLE IF NOT EXISTS colurl (id integer primary key autoincrement, url varchar(100),title varchar(100),cuncode varchar(100), orderdate varchar (100))");
            db.execSQL("Insert Into colurl(url,title,cuncode, orderdate) Values ('http://m.portal.example/','一个村主页','','" + getDate() + "')");
            db.execSQL("CREATE TABLE IF NOT EXISTS uinfo (id integer primary key autoincrement, url varchar(100),title varchar(100),cuncode varchar(100), orderdate varchar (100))");
            db.execSQL("Insert Into uinfo(url,title,cuncode, orderdate) Values ('http://m.portal.example/','一个村欢迎您 点击进入主页','','2010-01-01')");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        /**
         * Local time as yyyy-MM-dd HH:mm:ss; this fixed width makes text order match time order.
         */
        public String getDate() {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(cal.getTime());
        }
    }


    final class CunJavaScriptInterface {
        /**
         * Both handles come from the same helper and are kept for the life of this object.
         */
        SQLiteDatabase dbr = database.getReadableDatabase();
        SQLiteDatabase dbw = database.getWritableDatabase();


        @JavascriptInterface
        public void getuinfo(final String uorderdate , final String jsfun) {
            mHandler.post(new Runnable() {
                public void run() {

                    String ulastdate="2010-01-01";
                    String uhisstr="";
                    String ufavstr="";
                    Cursor cursor = dbr.rawQuery("select * from uinfo  order by id desc  limit 0,1", null);
                    //上次登录日期
                    if (cursor.moveToFirst()) {
                        // The previous date is read before the update below overwrites it, so the
                        // page sees the last visit rather than this one.
                        ulastdate=cursor.getString(cursor.getColumnIndex("orderdate"));
                        dbw.execSQL("update uinfo set orderdate=?  Where id=?",
                                new Object[]{sqlinject(uorderdate), cursor.getString(cursor.getColumnIndex("id"))});
                    }
                    //历史记录
                    cursor.close();
                    // Only rows with a non-empty cuncode count, so the seed rows with '' are
                    // skipped; codes A and B give uhisstr "A,B".
                    cursor = dbr.rawQuery("select * from hisurl where cuncode<>''",null);
                    while (cursor.moveToNext()) {
                        if(uhisstr==""){
                            uhisstr= cursor.getString(cursor.getColumnIndex("cuncode"));
                        }else{
                            uhisstr= uhisstr+","+ cursor.getString(cursor.getColumnIndex("cuncode"));
                        }
                    }
                    //收藏列表
                    cursor.close();
                    cursor = dbr.rawQuery("select * from colurl where cuncode<>''",null);
                    while (cursor.moveToNext()) {
                        if(ufavstr==""){
                            ufavstr= cursor.getString(cursor.getColumnIndex("cuncode"));
                        }else{
                            ufavstr= ufavstr+","+ cursor.getString(cursor.getColumnIndex("cuncode"));
                        }
                    }

                    cursor.close();

                    // The reply has JSON shape, with ||| markers where string quotes would stand.
                    tempstring="[{";
                    tempstring+="|||ulastdate|||:|||" + ulastdate + "|||,";
                    tempstring+="|||uhisstr|||:|||" + uhisstr + "|||,";
                    tempstring+="|||ufavstr|||:|||" + ufavstr + "|||";
                    tempstring+="}]";


                    // jsescape keeps the payload inside the double-quoted argument of the
                    // generated call.
                    webview.loadUrl("javascript:" + jsfun + "(\"" + jsescape(tempstring) + "\")");

                }
            });
        }

        @JavascriptInterface
        public void getdata(final String cdtype , final String jsfun) {
            mHandler.post(new Runnable() {
                public void run() {
                    String table = tablename(cdtype);
                    if (table == null) {
                        return;
                    }
                    tempstring="[";
                    // The table name can be concatenated because tablename only returns one of
                    // three fixed names.
                    Cursor cursor = dbr.rawQuery("select * from " + table + " order by id desc", null);
                    while (cursor.moveToNext()) {
                        String jsonstr="{";
                        jsonstr+="|||id|||:|||" + cursor.getString(cursor.getColumnIndex("id")) + "|||,";
                        jsonstr+="|||title|||:|||" + cursor.getString(cursor.getColumnIndex("title")) + "|||,";
                        jsonstr+="|||url|||:|||" + cursor.getString(cursor.getColumnIndex("url")) + "|||,";
                        jsonstr+="|||cuncode|||:|||" + cursor.getString(cursor.getColumnIndex("cuncode")) + "|||,";
                        jsonstr+="|||orderdate|||:|||" + cursor.getString(cursor.getColumnIndex("orderdate")) + "|||}";
                        if(tempstring=="["){
                            tempstring +=jsonstr;
                        }else{
                            tempstring += ","+jsonstr;
                        }

                    }
                    tempstring+="]";

                    cursor.close();

                    webview.loadUrl("javascript:" + jsfun + "(\"" + jsescape(tempstring) + "\")");


                }
            });

        }

        @JavascriptInterface
        public void setdata(final String jcurl,final String jctitle,final String cuncode,final String orderdate,final String cdtype) {
            // Only URLs that begin with the site's prefix are stored; others are dropped before
            // any work is posted.
            if(jcurl.indexOf("http://m.portal.example")!=0){return;}
            mHandler.post(new Runnable() {
                public void run() {
                    int maxdnum=100;
                    String setdate=getDate();
                    // History keeps up to 200 rows and the other tables keep 100.
                    if(cdtype.equals("hisurl")){maxdnum=200;}
                    // An empty orderdate means now; otherwise the given text is used with its
                    // single quotes removed.
                    if(!orderdate.equals("")){setdate=sqlinject(orderdate);}
                    String table = tablename(cdtype);
                    if (table == null) {
                        return;
                    }
                    // Deleting any row with the same URL before the insert moves a revisited link
                    // to the newest id instead of duplicating it.
                    dbw.execSQL("delete From " +table+ " Where url=?", new Object[]{sqlinject(jcurl)});
                    dbw.execSQL("Insert Into " +table+ "(url,title,cuncode, orderdate) Values (?,?,?,?)",
                            new Object[]{sqlinject(jcurl), sqlinject(jctitle), sqlinject(cuncode), setdate});
                    // Trimming: sorted by id descending, offset maxdnum lands on the first row
                    // past the limit. With a limit of 100 and ids 1 to 105, that row has id 5, and
                    // deleting id<=5 leaves the newest 100.
                    Cursor cursor = dbr.rawQuery("select * from " +table+ "  order by id desc  Limit 1 Offset " +maxdnum+ " " , null);
                    if(cursor.moveToFirst()) {
                        dbw.execSQL("delete From " +table+ " Where id<=?", new Object[]{cursor.getString(cursor.getColumnIndex("id"))});
                    }
                    cursor.close();
                }
            });
        }

        @JavascriptInterface
        public void dellinkdata(final String jcurl) {
            mHandler.post(new Runnable() {
                public void run() {
                    dbw.execSQL("delete From " +"hisurl"+ " Where url=?", new Object[]{sqlinject(jcurl)});
                    dbw.execSQL("delete From " +"colurl"+ " Where url=?", new Object[]{sqlinject(jcurl)});
                    dbw.execSQL("delete From " +"uinfo"+ " Where url=?", new Object[]{sqlinject(jcurl)});

                }
            });
        }





        public String getDate() {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(cal.getTime());
        }

        /**
         * Only strips single quotes, e.g. it's becomes its; callers still bind the result as a ?
         * argument.
         */
        public String sqlinject(String sqlstr) {
            sqlstr=sqlstr.replace("'","");
            return sqlstr;
        }

        // 数据放进 javascript: 网址里的字符串前转义反斜杠、引号和 %，防止被当作脚本执行
        public String jsescape(String jsstr) {
            // Each of these characters becomes a \x hex escape, which JavaScript decodes back, so
            // the page function receives the original text.
            return jsstr.replace("\\", "\\x5c").replace("\"", "\\x22").replace("%", "\\x25");
        }

        /**
         * Allow-list of table names, because table names cannot be bound as ? parameters.
         */
        private String tablename(String cdtype) {
            if ("hisurl".equals(cdtype) || "colurl".equals(cdtype) || "uinfo".equals(cdtype)) {
                return cdtype;
            }
            return null;
        }
    }

    /**
     * Keeps site pages inside the WebView and shows a loading dialog for each page.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 站外网页不能用 control，交给浏览器打开
            Uri uri = Uri.parse(url);
            // The host must match exactly, so other hosts and URLs with no host go to an external
            // viewer.
            if (!"m.portal.example".equals(uri.getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
            // Loading the URL here and returning true keeps navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view,String url,Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(pd!=null&&pd.isShowing()){
                pd.dismiss();
            }
            if(timer!=null){
                timer.cancel();
            }
            // Any open dialog and any running timer are closed first, so only one of each exists
            // per page load.
            pd = ProgressDialog.show(MainActivity.this, null, "正在操作，请稍候…");
            //使用定时器控制进度框 防止出现异常一直进度。
            timer=new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg=new Message();
                    msg.what=0;
                    handler.sendMessage(msg);
                }
            },150000,1000);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The timer keeps running after a normal finish; its later tick only cancels it,
            // because pd is no longer showing.
            if(pd.isShowing()){
                pd.dismiss();
            }
        }
    }

    /**
     * Directory names used by createImageFile for camera output.
     */
    public static final String PHOTO_DIR_NAME = "photo";
    public static final int PHOTO_RESULT_CODE =100;
    public static final String SD_APP_DIR_NAME = "TestDir";
}
