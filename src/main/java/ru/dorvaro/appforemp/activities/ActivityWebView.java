package ru.dorvaro.appforemp.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ru.dorvaro.appforemp.utils.base.ActivityBase;

/**
 * Shows the attachment at the "url" extra in a WebView. The "webType" extra is the feed item type
 * of the attachment: 3 is a photo, anything else is shown as a document.
 */
public class ActivityWebView extends ActivityBase {

    public static final int WEB_TYPE_IMAGE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView is the whole content, so no layout file is used.
        WebView webView = new WebView(this);
        setContentView(webView);

        // A missing webType is taken as a photo.
        int webType = getIntent().getIntExtra("webType", WEB_TYPE_IMAGE);
        String url = getIntent().getStringExtra("url");

        // Whether there is an action bar depends on the theme, so it is checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(webType == WEB_TYPE_IMAGE ? "Фото" : "Документ");
        }

        // The page is fitted to the screen width and can be zoomed with fingers.
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());

        // With no url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
