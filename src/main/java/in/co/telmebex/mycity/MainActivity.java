/*
 * Builds the home screen for the city stored in shared preferences. onCreate titles the toolbar
 * with the stored city name, sets up a banner pager and three lists, then starts two separate
 * network requests, each using the stored city id. The category response fills the banner pager,
 * the horizontal favourites list and the three-column category grid. The logo response fills the
 * horizontal logo list, and either response may arrive first because each callback touches only
 * its own views. The banners advance on a Timer whose ticks are posted to a main-thread Handler,
 * and onDestroy cancels that timer.
 */
package in.co.telmebex.mycity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import in.co.telmebex.mycity.activities.ActivityChangeCity;
import in.co.telmebex.mycity.activities.ActivityCustomerRegister;
import in.co.telmebex.mycity.activities.ActivityEmployeeLogin;
import in.co.telmebex.mycity.activities.ActivityMoviesList;
import in.co.telmebex.mycity.activities.ActivityUserProfile;
import in.co.telmebex.mycity.activities.AllSearchActivity;
import in.co.telmebex.mycity.adapter.ClientLogosAdapter;
import in.co.telmebex.mycity.adapter.MainCategoryAdapter;
import in.co.telmebex.mycity.adapter.MainFavCategoryAdapter;
import in.co.telmebex.mycity.adapter.SlidingHomeImage_Adapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.request.RequestMainCategory;
import in.co.telmebex.mycity.services.response.ResponseClientLogos;
import in.co.telmebex.mycity.services.response.ResponseMainCategory;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen of the chosen city: banner pager, favourite categories, categories and client logos.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolBar;
    private ViewPager mPager;
    private CirclePageIndicator indicator;
    private RecyclerView favCategoryRecyclerView;
    private RecyclerView categoryRecyclerView;
    private RecyclerView clientLogosRecyclerView;
    /**
     * Drives the automatic banner advance; it is replaced on each showBannerImage call and
     * cancelled in onDestroy.
     */
    private Timer swipeTimer;
    /**
     * Index of the next page the timer will select, not the page on screen; both the timer and the
     * page listener write it.
     */
    private int currentPage = 0;
    /**
     * Banner count from the last response, used to wrap currentPage back to 0.
     */
    private int NUM_PAGES = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolBar = findViewById(R.id.htab_toolbar);
        // With no stored "city" value the title is the empty string.
        toolBar.setTitle(SharedPreferenceUtil.getString(MainActivity.this, "city", ""));
        setSupportActionBar(toolBar);

        mPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);

        favCategoryRecyclerView = findViewById(R.id.reViewFavCategory);
        favCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        categoryRecyclerView = findViewById(R.id.reViewCategory);
        // Three categories per row.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Only the grid has nested scrolling switched off; the two horizontal lists keep the
        // default.
        categoryRecyclerView.setNestedScrollingEnabled(false);

        clientLogosRecyclerView = findViewById(R.id.reViewClientLogos);
        clientLogosRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Both requests are queued at once and each reads "cityId" on its own; nothing orders
        // their callbacks.
        mainCategory();
        getClientLogos();
    }

    private void mainCategory() {
        RequestMainCategory requestMainCategory = new RequestMainCategory();
        // Without a stored city id the request carries "0".
        requestMainCategory.setCityId(SharedPreferenceUtil.getString(MainActivity.this, "cityId", "0"));
        Call<ResponseMainCategory> call = MyCitySearch.getApiClient().getRestInterface().mainCategory(requestMainCategory);
        call.enqueue(new Callback<ResponseMainCategory>() {
            @Override
            public void onResponse(Call<ResponseMainCategory> call, Response<ResponseMainCategory> response) {
                // Only a successful HTTP response is read, and only a status field equal to the
                // string "200" counts; any other status shows the retry toast.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // One response feeds three views: banners, favourite categories and main
                        // categories.
                        showBannerImage(response.body().getResult().getBanner());
                        favCategoryRecyclerView.setAdapter(new MainFavCategoryAdapter(MainActivity.this, response.body().getResult().getFavcat()));
                        categoryRecyclerView.setAdapter(new MainCategoryAdapter(MainActivity.this, response.body().getResult().getMaincat()));
                    } else {
                        Toast.makeText(MainActivity.this, "Try after some time.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMainCategory> call, Throwable t) {
                // onFailure covers transport problems such as no connection, not server statuses
                // other than "200".
                Toast.makeText(MainActivity.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getClientLogos() {
        RequestCityDetails requestCityDetails = new RequestCityDetails();
        requestCityDetails.setCityId(SharedPreferenceUtil.getString(MainActivity.this, "cityId", "0"));
        Call<ResponseClientLogos> call = MyCitySearch.getApiClient().getRestInterface().getClientLogos(requestCityDetails);
        call.enqueue(new Callback<ResponseClientLogos>() {
            @Override
            public void onResponse(Call<ResponseClientLogos> call, Response<ResponseClientLogos> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // Each response builds a new logo adapter from its list.
                        clientLogosRecyclerView.setAdapter(new ClientLogosAdapter(MainActivity.this, response.body().getResult().getClientLogos()));
                    } else {
                        Toast.makeText(MainActivity.this, "Try after some time.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseClientLogos> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same banner pager as ActivitySubCategory: the pages advance every 5 s and a manual swipe
     * moves the counter.
     */
    private void showBannerImage(List<ResponseMainCategory.Result.Banner> bannerList) {
        mPager.setAdapter(new SlidingHomeImage_Adapter(MainActivity.this, bannerList));
        indicator.setViewPager(mPager);
        // NUM_PAGES and currentPage are reset together, so a new banner list starts its cycle at
        // page 0.
        NUM_PAGES = bannerList.size();
        currentPage = 0;

        // The Handler belongs to the thread running this method, which is the main thread for a
        // Retrofit callback on Android. Because of this, update runs on the main thread, where
        // pager changes must happen, even though the Timer ticks on its own background thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Example with 3 banners: ticks select pages 0, 1 and 2, then currentPage reaches
                // 3, equals NUM_PAGES, and the next tick goes back to page 0. The first tick at 5
                // s selects page 0, which is already showing, so the first visible move comes at
                // 10 s.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment selects the current value and leaves the next index in
                // currentPage.
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Cancelling an earlier timer leaves a single timer driving the pager if banners are
        // loaded again.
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

        // The listener is registered on the indicator, which setViewPager above bound to the
        // pager.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Storing position + 1 makes the next tick continue after the page just selected.
                // For example, a swipe to page 1 makes the next tick show page 2. When the timer
                // itself changes the page, this writes the same value the post-increment already
                // left.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks, so no pager update is posted after the activity is
        // destroyed.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(MainActivity.this, AllSearchActivity.class));
            return true;
        } else if (id == R.id.action_movies) {
            Intent intent = new Intent(MainActivity.this, ActivityMoviesList.class);
            // ActivityMoviesList receives the category name "Movies" as its "catName" extra.
            intent.putExtra("catName", "Movies");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_change_city) {
            startActivity(new Intent(MainActivity.this, ActivityChangeCity.class));
            return true;
        } else if (id == R.id.action_profile) {
            startActivity(new Intent(MainActivity.this, ActivityUserProfile.class));
            return true;
        } else if (id == R.id.action_register_business) {
            startActivity(new Intent(MainActivity.this, ActivityCustomerRegister.class));
            return true;
        } else if (id == R.id.action_employee_login) {
            startActivity(new Intent(MainActivity.this, ActivityEmployeeLogin.class));
            return true;
        }
        // Items not matched above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
