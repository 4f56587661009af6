/*
 * Titles the toolbar from the "subCatName" extra, asks the server for the shops of the "subCatId"
 * extra in the stored city, and shows them in a vertical list. The search field filters through
 * the adapter's Filter, which exists only after the response has arrived and showList has stored
 * the adapter. The Up arrow behaves like Back.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.StoreListAdapterNew;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestShopList;
import in.co.telmebex.mycity.services.response.ResponseShopList;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the shops of the subcategory named by the "subCatId" and "subCatName" extras in the stored
 * city. Typing in the search field filters the list by shop name.
 */
public class ActivityShopList extends AppCompatActivity {

    /**
     * The client whose profile is opened; set by the list adapters before they start
     * ActivityCustomerProfile, read by its fragments.
     */
    public static String clientId;

    private Toolbar toolBar;
    private RecyclerView recyclerView;
    private EditText etxtSearch;
    /**
     * Null until the shop list arrives; the search watcher checks for that.
     */
    private StoreListAdapterNew storeListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        toolBar = findViewById(R.id.htab_toolbar);
        toolBar.setTitle(getIntent().getStringExtra("subCatName"));
        setSupportActionBar(toolBar);
        // Shows the Up arrow, which onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.reViewShopList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        etxtSearch = findViewById(R.id.etxtSearchShop);
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to filter until the list has arrived.
                if (storeListAdapter != null) {
                    // Each change passes the whole current text of the field to the adapter's
                    // filter.
                    storeListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A missing stored city id is sent as "0".
        getStoreList(getIntent().getStringExtra("subCatId"),
                SharedPreferenceUtil.getString(ActivityShopList.this, "cityId", "0"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does what Back does, returning to the screen that opened this one rather than to a
        // fixed parent.
        onBackPressed();
        return true;
    }

    private void getStoreList(String subCatId, String cityId) {
        RequestShopList requestShopList = new RequestShopList();
        requestShopList.setSubCatId(subCatId);
        requestShopList.setCityId(cityId);
        Call<ResponseShopList> call = MyCitySearch.getApiClient().getRestInterface().getStoreList(requestShopList);
        call.enqueue(new Callback<ResponseShopList>() {
            @Override
            public void onResponse(Call<ResponseShopList> call, Response<ResponseShopList> response) {
                if (response.isSuccessful()) {
                    // Only status "200" shows the list; any other status from a successful HTTP
                    // response shows a toast and sets no adapter.
                    if (response.body().getStatus().equals("200")) {
                        showList(response.body().getResult().getStorelist());
                    } else {
                        Toast.makeText(ActivityShopList.this, "Shops not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseShopList> call, Throwable t) {
                Toast.makeText(ActivityShopList.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showList(List<ResponseShopList.Result.Storelist> storeList) {
        // Keeping the adapter in the field is what lets the search watcher filter it.
        storeListAdapter = new StoreListAdapterNew(storeList, ActivityShopList.this);
        recyclerView.setAdapter(storeListAdapter);
    }
}
