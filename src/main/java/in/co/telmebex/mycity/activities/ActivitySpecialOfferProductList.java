/*
 * Lists the products of one offer category. onCreate titles the toolbar from the "title" extra and
 * sets up a vertical list. It then sends one request with the "prId" extra and the stored city id,
 * and showList hands the returned products to a new adapter. The Up arrow behaves like Back.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.SpecialProductAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestSubCategory;
import in.co.telmebex.mycity.services.response.ResponseSpecialOfferProductList;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Products of the offer category in the "prId" extra, in the stored city, titled by the "title"
 * extra.
 */
public class ActivitySpecialOfferProductList extends AppCompatActivity {

    private Toolbar toolBar;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer_product_list);
        toolBar = findViewById(R.id.htab_toolbar);
        // A missing "title" extra leaves the toolbar without a title.
        toolBar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.reViewProductList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The extra named "prId" carries the category whose products are listed.
        specialOffersProductList(getIntent().getStringExtra("prId"),
                SharedPreferenceUtil.getString(ActivitySpecialOfferProductList.this, "cityId", "0"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does what Back does, returning to whichever screen opened this one.
        onBackPressed();
        return true;
    }

    private void specialOffersProductList(String prId, String cityId) {
        // The offer category goes as catId in the same body type as subCategory.
        RequestSubCategory requestSubCategory = new RequestSubCategory();
        requestSubCategory.setCatId(prId);
        // A missing stored city id is sent as "0".
        requestSubCategory.setCityId(cityId);
        Call<ResponseSpecialOfferProductList> call = MyCitySearch.getApiClient().getRestInterface().specialOffersProductList(requestSubCategory);
        call.enqueue(new Callback<ResponseSpecialOfferProductList>() {
            @Override
            public void onResponse(Call<ResponseSpecialOfferProductList> call, Response<ResponseSpecialOfferProductList> response) {
                if (response.isSuccessful()) {
                    // Only a successful HTTP response with status "200" fills the list; any other
                    // status shows a toast.
                    if (response.body().getStatus().equals("200")) {
                        showList(response.body().getResult().getProductlist());
                    } else {
                        Toast.makeText(ActivitySpecialOfferProductList.this, "Products not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSpecialOfferProductList> call, Throwable t) {
                // Covers transport failures such as no connection.
                Toast.makeText(ActivitySpecialOfferProductList.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showList(List<ResponseSpecialOfferProductList.Result.Productlist> productList) {
        // Each response builds a new adapter, which replaces any earlier one.
        SpecialProductAdapter specialProductAdapter = new SpecialProductAdapter(ActivitySpecialOfferProductList.this, productList);
        recyclerView.setAdapter(specialProductAdapter);
    }
}
