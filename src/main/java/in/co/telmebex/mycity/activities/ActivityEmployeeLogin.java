/*
 * Shows a fixed employee web page in a WebView, with a menu item that closes the screen. onCreate
 * binds the views and calls loadEventUrl. That method hides the no-data layout, loads the page and
 * schedules hidePDialog three seconds later. onDestroy also calls hidePDialog.
 */
package in.co.telmebex.mycity.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import in.co.telmebex.mycity.R;

public class ActivityEmployeeLogin extends AppCompatActivity {

    LinearLayout linearNoData;
    String url = "http://portal.example/emplogin/login2.php";
    ProgressDialog pDialog;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_login);
        setTitle("Registration");
        webView = findViewById(R.id.webViewEvent);
        linearNoData = findViewById(R.id.linearNoData);
        loadEventUrl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_employee_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The logout item only finishes this activity; nothing else is cleared here.
        if (id == R.id.actionlogout) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadEventUrl() {
        // The Handler is created on the main thread, so the runnable posted here runs hidePDialog
        // there after 3000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePDialog();
            }
        }, 3000);
        // INVISIBLE hides the no-data layout but keeps its space in the layout, unlike GONE.
        linearNoData.setVisibility(View.INVISIBLE);
        webView.loadUrl("http://portal.example/emplogin/addfreeemp.php");
        webView.setHorizontalScrollBarEnabled(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hidePDialog();
    }

    /**
     * Dismisses pDialog and sets it to null, so the delayed call and onDestroy can both run this;
     * whichever comes second finds null and does nothing.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
