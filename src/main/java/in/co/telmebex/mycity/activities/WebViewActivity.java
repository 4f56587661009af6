/*
 * Shows a web page in a WebView. The URL comes from the "url" intent extra, with "?cityId=" and
 * the stored city id appended. Links open inside the same view, and the back key steps through its
 * history before leaving.
 */
package in.co.telmebex.mycity.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

public class WebViewActivity extends Activity {
    WebView myWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.webview);
        myWebView = findViewById(R.id.webViewEvent);
        String webViewUrl= getIntent().getStringExtra("url");
        myWebView.setWebViewClient(new MyWebViewClient());
        // JavaScript is turned on for the loaded pages.
        myWebView.getSettings().setJavaScriptEnabled(true);


        // For example, an extra ending in "/events" with a stored city id of 12 loads
        // ".../events?cityId=12". With no stored id, the value sent is "0".
        myWebView.loadUrl(webViewUrl+"?cityId="+ SharedPreferenceUtil.getString(WebViewActivity.this,"cityId","0"));
    }

    // Back key navigates the web history before leaving the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no page to go back to, the key falls through to the default handling, which
        // finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load the clicked link itself rather than handing
            // it to another app.
            return false;
        }
    }

}
