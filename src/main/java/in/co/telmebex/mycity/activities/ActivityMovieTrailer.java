/*
 * Opens the URL passed in the "link" extra in a WebView, with JavaScript enabled.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ProgressBar;

import in.co.telmebex.mycity.R;

public class ActivityMovieTrailer extends AppCompatActivity {
    String path = "https://www.youtube.com/watch?v=upZml93BWZw";
    ProgressBar progressBar = null;
    private Thread thread;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        WebView webView = findViewById(R.id.webViewEvent);
        // The page to show comes only from the "link" extra set by the launching screen.
        String p = getIntent().getStringExtra("link");
        webView.loadUrl(p);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.invalidate();
    }
}
