/*
 * Sets up a search screen built on a third-party SearchView. onCreate loads the layout, wires the
 * query and suggestion-click listeners, applies look settings taken from intent extras, and then
 * installs four filter chips with the first one selected. A submitted query and a tapped
 * suggestion both go through getData and then close the search view. getData waits 600 ms on the
 * calling thread's looper, turns the filter states into a string, and puts the query and that
 * string into a Bundle.
 */
package in.co.telmebex.mycity.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchFilter;
import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;

import in.co.telmebex.mycity.R;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.RECORD_AUDIO;

public class ActivityAllSearch extends AppCompatActivity {
    /**
     * Intent extra key for the starting query text; customSearchView reads it with the three keys
     * below.
     */
    protected static final String EXTRA_KEY_TEXT = "text";

    /**
     * Keys for int extras read in customSearchView; Bundle.getInt returns 0 for any key that is
     * absent.
     */
    private static final String EXTRA_KEY_VERSION = "version";
    private static final String EXTRA_KEY_VERSION_MARGINS = "version_margins";
    private static final String EXTRA_KEY_THEME = "theme";

    SearchView mSearchView;

    /**
     * Starts empty and is handed to the SearchAdapter when the adapter is built, so the
     * suggestions come from whatever this list holds.
     */
    List<SearchItem> suggestionsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_search);

        mSearchView = findViewById(R.id.searchView);
        // Must run after findViewById, because setSearchView does nothing while mSearchView is
        // null.
        setSearchView();

        mSearchView.setOnMenuClickListener(new SearchView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
            }
        });

        customSearchView();

        // The order matters: getData numbers the filter states from 1 in this order, so "All"
        // becomes Filter1 and "catagory" becomes Filter4.
        List<SearchFilter> filter = new ArrayList<>();
        filter.add(new SearchFilter("All", true));
        filter.add(new SearchFilter("shop name", false));
        filter.add(new SearchFilter("contact", false));
        filter.add(new SearchFilter("catagory", false));
        mSearchView.setFilters(filter);

    }

    protected void setSearchView() {

        if (mSearchView != null) {
            mSearchView.setHint(R.string.search);
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    getData(query);
                    mSearchView.close(false);
                    // Returning true marks the submit as handled by this listener.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {


                    // Returning false leaves text changes to the view's default handling.
                    return false;
                }
            });

            SearchAdapter searchAdapter = new SearchAdapter(this, suggestionsList);
            searchAdapter.addOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The query is read from the tapped row's TextView, not looked up in
                    // suggestionsList by position.
                    TextView textView = view.findViewById(R.id.textView_item_text);
                    String query = textView.getText().toString();
                    getData(query);
                    mSearchView.close(false);
                }
            });
            mSearchView.setAdapter(searchAdapter);
        }
    }

    private void perm() {
        // The request only goes out when the permission is not granted and no rationale should be
        // shown; request code 0 is the value onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, RECORD_AUDIO)) {

                ActivityCompat.requestPermissions(this, new String[] {RECORD_AUDIO}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The length check guards grantResults[0] against an empty array, which Android delivers
        // when a request is interrupted.
        if (requestCode == 0 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    protected void customSearchView() {
        // getExtras returns null when the intent has no extras, and then the view keeps its layout
        // defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (mSearchView != null) {
                mSearchView.setVersion(extras.getInt(EXTRA_KEY_VERSION));
                mSearchView.setVersionMargins(extras.getInt(EXTRA_KEY_VERSION_MARGINS));
                mSearchView.setTheme(extras.getInt(EXTRA_KEY_THEME), true);
                mSearchView.setQuery(extras.getString(EXTRA_KEY_TEXT),false);
            }
        }
    }

    protected void getData(final String text) {
        // The Handler binds to the calling thread's looper, which is the main thread for both
        // callers, so run() can touch mSearchView.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String filterValue = "";
                int i = 0;
                // Each true state adds "Filter" plus its 1-based index, so states [true, false,
                // true, false] give "Filter1Filter3", and no selection gives "".
                for (Boolean b : mSearchView.getFiltersStates()) {
                    i++;
                    filterValue += b ? "Filter" + i : "";
                }
                if (filterValue.equals("Selected: ")) {
                    filterValue = filterValue + "nothing";
                }

                Bundle args = new Bundle();

                args.putString("searchKey", text);
                args.putString("filter", filterValue);
                getSupportFragmentManager().beginTransaction().commit();
            }
        }, 600);
    }
}
