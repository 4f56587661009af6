/*
 * Shows special offers for the stored city and the "catId" extra. onCreate sets up the toolbar and
 * a two-column grid, then one request returns both the banners and the offer list. showBannerImage
 * binds the pager and indicator and starts a Timer that advances the banners through a main-thread
 * Handler, and showOfferList fills the grid. The timer and the indicator's page listener share the
 * counter currentPage, and onDestroy cancels the timer.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.SlidingSpecialOfferImage_Adapter;
import in.co.telmebex.mycity.adapter.SpecialOfferAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestSpecialOffer;
import in.co.telmebex.mycity.services.response.ResponseSpecialOffer;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Special offers of the stored city for the category in the "catId" extra: a banner pager that
 * advances on its own above a grid of offer categories.
 */
public class ActivitySpecialOffer extends AppCompatActivity {

    private Toolbar toolBar;
    private RecyclerView recyclerView;
    private ViewPager mPager;
    /**
     * Replaced on each showBannerImage call and cancelled in onDestroy.
     */
    private Timer swipeTimer;
    /**
     * Index of the next page the timer will select; both the timer and the page listener write it.
     */
    private int currentPage = 0;
    /**
     * Banner count of the last response, used to wrap currentPage.
     */
    private int NUM_PAGES = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        toolBar = findViewById(R.id.htab_toolbar);
        toolBar.setTitle(R.string.special_offers);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mPager = findViewById(R.id.view_pager);

        recyclerView = findViewById(R.id.reViewSpecialOffer);
        // Two offers per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // "0" is sent when no city id is stored.
        specialOffers(SharedPreferenceUtil.getString(ActivitySpecialOffer.this, "cityId", "0"),
                getIntent().getStringExtra("catId"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (swipeTimer != null) {
            // Stops the ticks once the activity is gone, so no update is posted to a destroyed
            // pager.
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    private void specialOffers(String cityId, String catId) {
        RequestSpecialOffer requestSpecialOffer = new RequestSpecialOffer();
        requestSpecialOffer.setCityId(cityId);
        requestSpecialOffer.setCatId(catId);
        Call<ResponseSpecialOffer> call = MyCitySearch.getApiClient().getRestInterface().specialOffers(requestSpecialOffer);
        call.enqueue(new Callback<ResponseSpecialOffer>() {
            @Override
            public void onResponse(Call<ResponseSpecialOffer> call, Response<ResponseSpecialOffer> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // The same response fills both the banner pager and the offer grid,
                        // banners first.
                        showBannerImage(response.body().getResult().getBanners());
                        showOfferList(response.body().getResult().getProducts());
                    } else {
                        Toast.makeText(ActivitySpecialOffer.this, "Offers not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSpecialOffer> call, Throwable t) {
                Toast.makeText(ActivitySpecialOffer.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showOfferList(List<ResponseSpecialOffer.Result.Products> offerList) {
        SpecialOfferAdapter specialOfferAdapter = new SpecialOfferAdapter(ActivitySpecialOffer.this, offerList);
        recyclerView.setAdapter(specialOfferAdapter);
    }

    private void showBannerImage(List<ResponseSpecialOffer.Result.Banners> bannerList) {
        mPager.setAdapter(new SlidingSpecialOfferImage_Adapter(ActivitySpecialOffer.this, bannerList));
        // The indicator is looked up here rather than kept in a field, since it is needed only to
        // bind the pager and carry the page listener.
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        NUM_PAGES = bannerList.size();
        // Resetting the counter starts each new banner list at page 0.
        currentPage = 0;

        // Every 5000 ms the pager moves to the next banner, back to the first after the last.
        final Handler handler = new Handler();
        // The Handler belongs to the thread running this callback, which is the main thread for
        // Retrofit on Android. This lets update change the pager there even though the Timer fires
        // on a background thread.
        final Runnable update = new Runnable() {
            public void run() {
                // Example with 4 banners: ticks at 5, 10, 15, 20 and 25 s select pages 0, 1, 2 and
                // 3, then 0 again because currentPage has reached 4. The >= test also resets any
                // value above the count.
                if (currentPage >= NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment selects the old value and leaves the next index in
                // currentPage.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Cancelling an earlier timer leaves only one timer driving the pager.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // The first tick comes after 5000 ms, then one every 5000 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 5000, 5000);

        // A manual swipe moves the counter, so the automatic steps go on from there.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: a swipe to page 2 of 4 sets currentPage to 3, so the next tick shows
                // page 3.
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
