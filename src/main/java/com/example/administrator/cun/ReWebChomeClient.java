/*
 * Hands the WebView's file-input requests to the OpenFileChooserCallBack given at construction.
 * The older openFileChooser hook uses the single-Uri overload, and onShowFileChooser uses the
 * Uri-array overload, so one implementer serves both WebView generations.
 */
package com.example.administrator.cun;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页里文件输入框的选择文件请求交给 OpenFileChooserCallBack
 */
public class ReWebChomeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    // Android 4.1 到 4.4 的 WebView 调用此方法
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is dropped; only the callback and accept type go on.
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    // Android 5.0 及以上
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooserCallBack(webView, filePathCallback, fileChooserParams);
        // Returning true takes the request, so filePathCallback must later be called, with null on
        // cancel as the upload tests expect.
        return true;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooserCallBack(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
