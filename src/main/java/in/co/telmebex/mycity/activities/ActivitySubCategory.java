/*
 * Lists the subcategories of one category, with an auto-advancing banner pager above them. The
 * category id and title come from the launching intent, and the city id comes from shared
 * preferences. onCreate prepares the toolbar and list, then getSubCategory sends the request. On a
 * "200" status, showList takes both lists from the response and passes the banners to
 * showBannerImage and the subcategories to showSubCatList. showBannerImage starts a Timer that
 * steps the pager, and onDestroy cancels it. The timer's Runnable and the page listener both
 * update currentPage.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.SlidingSubImage_Adapter;
import in.co.telmebex.mycity.adapter.SubCategoryAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestSubCategory;
import in.co.telmebex.mycity.services.response.ResponseSubCategory;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySubCategory extends AppCompatActivity {

    private Toolbar toolBar;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the response's list in showList, not filled in place.
     */
    private List<ResponseSubCategory.Result.SubCategory> subCategoryItemList;
    private List<ResponseSubCategory.Result.Banner> subCategoryBannerList;
    private SubCategoryAdapter subCategoryAdapter;
    /**
     * The pager, counter and page count of this screen; the banner Runnable reads these fields.
     */
    private ViewPager mPager;
    /**
     * Index of the page the next automatic step shows. With 3 banners the steps show 0, 1 and 2;
     * the counter then reaches 3, equals NUM_PAGES, and wraps back to 0.
     */
    private int currentPage = 0;
    /**
     * Set from the banner count each time showBannerImage runs; it is the wrap point for
     * currentPage.
     */
    private int NUM_PAGES = 0;
    /**
     * Stays null until a successful response creates it, so onDestroy has to check before
     * cancelling.
     */
    private Timer swipeTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        toolBar = findViewById(R.id.htab_toolbar);
        // The category name from the intent becomes the toolbar title before the toolbar is
        // installed as the action bar.
        String catName = getIntent().getStringExtra("catName");
        toolBar.setTitle(catName);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        subCategoryBannerList = new ArrayList<>();
        subCategoryItemList = new ArrayList<>();
        mPager = findViewById(R.id.view_pager);

        recyclerView = findViewById(R.id.reViewSubcatagory);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request goes out last, after the list and pager views are found, because the
        // response handlers use both.
        getSubCategory();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getSubCategory() {
        subCategoryItemList.clear();
        subCategoryBannerList.clear();
        RequestSubCategory requestSubCategory = new RequestSubCategory();
        requestSubCategory.setCatId(getIntent().getStringExtra("catId"));
        // If no city has been stored, "0" is sent as the city id.
        requestSubCategory.setCityId(SharedPreferenceUtil.getString(ActivitySubCategory.this, "cityId", "0"));
        Call<ResponseSubCategory> call = MyCitySearch.getApiClient().getRestInterface().subCategory(requestSubCategory);
        // enqueue returns at once; Retrofit delivers onResponse or onFailure on the main thread,
        // so the handlers can touch views and show toasts.
        call.enqueue(new Callback<ResponseSubCategory>() {
            @Override
            public void onResponse(Call<ResponseSubCategory> call, Response<ResponseSubCategory> response) {
                // A non-successful HTTP response shows nothing. Only a successful response whose
                // status is not "200" shows the retry toast.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        showList(response);
                    } else {
                        Toast.makeText(ActivitySubCategory.this, "Try after some time.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSubCategory> call, Throwable t) {
                Toast.makeText(ActivitySubCategory.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    private void showList(Response<ResponseSubCategory> response) {
        // Both fields are reassigned to the response's lists, so the earlier clear() in
        // getSubCategory only emptied the initial lists.
        subCategoryItemList = response.body().getResult().getSubCategory();
        subCategoryBannerList = response.body().getResult().getBanner();
        showBannerImage(subCategoryBannerList);
        showSubCatList(subCategoryItemList);
    }

    private void showSubCatList(List<ResponseSubCategory.Result.SubCategory> subCategoryItemList) {
        // A new adapter is built and set for each response rather than updating an existing one.
        subCategoryAdapter = new SubCategoryAdapter(subCategoryItemList, this);
        recyclerView.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();
    }

    private void showBannerImage(List<ResponseSubCategory.Result.Banner> subCategoryBannerList) {
        mPager.setAdapter(new SlidingSubImage_Adapter(ActivitySubCategory.this, subCategoryBannerList));
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
//Set circle indicator radius
        indicator.setRadius(0 * density);
        NUM_PAGES = subCategoryBannerList.size();
// Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment shows the page at currentPage and then advances the counter,
                // with a smooth scroll.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // TimerTask runs off the main thread, so the page change is posted to the Handler made on
        // the main thread. The first step comes after 5000 ms, then one every 5000 ms, until the
        // screen is destroyed.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5000, 5000);

// Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Moves the counter past the selected page, so after a manual swipe (or an
                // automatic step) the next step shows the page after it.
                currentPage = position + 1;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
    }
}
