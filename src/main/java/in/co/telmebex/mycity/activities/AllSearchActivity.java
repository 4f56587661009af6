/*
 * Runs a search screen: a toolbar with up navigation, a SearchView with four filters, and a
 * container for results. Submitting a query or tapping a suggestion calls getData. After a delay,
 * getData encodes the checked filters and places a new RecyclerViewFragment in the container, with
 * "searchKey" and "filter" as its arguments. Intent extras, when present, set the SearchView's
 * version, margins, theme and starting query.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lapism.searchview.SearchAdapter;
import com.lapism.searchview.SearchFilter;
import com.lapism.searchview.SearchItem;
import com.lapism.searchview.SearchView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.fragment.RecyclerViewFragment;

import java.util.ArrayList;
import java.util.List;

public class AllSearchActivity extends AppCompatActivity {

    SearchView mSearchView;
    private Toolbar toolBar;
    /**
     * Handed to the SearchAdapter as its suggestion source; nothing in this class adds items to
     * it.
     */
    List<SearchItem> suggestionsList = new ArrayList<>();

    /**
     * Intent extra keys read by customSearchView.
     */
    protected static final String EXTRA_KEY_TEXT = "text";
    private static final String EXTRA_KEY_THEME = "theme";
    private static final String EXTRA_KEY_VERSION = "version";
    private static final String EXTRA_KEY_VERSION_MARGINS = "version_margins";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.all_search_layout);
        toolBar = findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before the menu listener and customSearchView, because it is what assigns
        // mSearchView.
        setSearchView();
        mSearchView.setOnMenuClickListener(new SearchView.OnMenuClickListener() {
            @Override
            public void onMenuClick() {
            }

        });
        customSearchView();
        List<SearchFilter> filter = new ArrayList<>();
        // "All" starts checked and the other three start unchecked. Their order sets the numbers
        // used in getData's filter string.
        filter.add(new SearchFilter("All", true));
        filter.add(new SearchFilter("shop name", false));
        filter.add(new SearchFilter("contact", false));
        filter.add(new SearchFilter("catagory", false));
        mSearchView.setFilters(filter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected void setSearchView() {
        mSearchView = findViewById(R.id.searchView);
        if (mSearchView != null) {
            mSearchView.setHint(R.string.search);
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning true marks the submit as handled, and the view is then closed with
                    // close(false).
                    getData(s);
                    mSearchView.close(false);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Returning false leaves text changes to the SearchView's own handling.
                    return false;
                }
            });
            SearchAdapter searchAdapter = new SearchAdapter(this, suggestionsList);
            searchAdapter.addOnItemClickListener(new SearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The suggestion's text is read back from its row view and searched as if it
                    // had been submitted.
                    TextView textView = view.findViewById(R.id.textView_item_text);
                    String s = textView.getText().toString();
                    getData(s);
                    mSearchView.close(false);
                }
            });
            mSearchView.setAdapter(searchAdapter);
        }
    }

    protected void customSearchView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (mSearchView != null) {
                // For missing keys, Bundle.getInt returns 0 and getString returns null, so each
                // setting falls back to those values.
                mSearchView.setVersion(extras.getInt(EXTRA_KEY_VERSION));
                mSearchView.setVersionMargins(extras.getInt(EXTRA_KEY_VERSION_MARGINS));
                mSearchView.setTheme(extras.getInt(EXTRA_KEY_THEME), true);
                mSearchView.setQuery(extras.getString(EXTRA_KEY_TEXT), false);
            }
        }
    }

    /**
     * Each call schedules its own replacement after 600 ms. Two quick submissions both commit, and
     * the later one stays on screen. The commit also goes through when the screen has been left
     * (state saved) in the meantime, and is dropped once it is destroyed.
     */
    protected void getData(final String text) {
        int DELAY = 600;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each checked filter adds "Filter" plus its 1-based position. For example, states
                // true, false, true, false give "Filter1Filter3", and no checked filter gives "".
                String filterText = "";
                int i = 0;
                for (Boolean state : mSearchView.getFiltersStates()) {
                    i++;
                    if (state) {
                        filterText += "Filter" + i;
                    }
                }
                if (filterText.equals("Selected: ")) {
                    filterText += "nothing";
                }
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", text);
                bundle.putString("filter", filterText);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = fragmentManager.beginTransaction();
                RecyclerViewFragment fragment = new RecyclerViewFragment();
                fragment.setArguments(bundle);
                // replace removes whatever fragment the container held, so only the latest result
                // list remains.
                mFragmentTransaction.replace(R.id.sample_content_fragment, fragment);
                mFragmentTransaction.commitAllowingStateLoss();
            }
        }, DELAY);
    }
}
