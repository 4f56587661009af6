/*
 * Shows the client's images as swipeable pages with a circle page indicator. init reads the image
 * paths from the static ActivityCustomerProfile.clientImages, so that list must be filled before
 * this screen opens. Each path becomes the large image of an Image, and the resulting list is
 * given to SlidingImage_Adapter. The page-change listener keeps the static currentPage in step
 * with the page the user reaches.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.SlidingImage_Adapter;
import in.co.telmebex.mycity.services.request.Image;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.ArrayList;
import java.util.List;

public class ActivityGallery extends FragmentActivity {

    private List<Image> images;

    /**
     * The counter and page count are static, so their values are shared by every instance and
     * persist when the activity is recreated. The pager belongs to this screen.
     */
    private static int currentPage = 0;

    private static int NUM_PAGES = 0;

    private ViewPager mPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        images = new ArrayList<>();
        mPager = findViewById(R.id.view_pager);
        init();
    }

    private void init() {
        // This local list shadows the images field and is the one handed to the adapter.
        List<Image> images = new ArrayList<>();
        // An empty clientImages list gives an adapter with no pages.
        for (ResponseCustomerProfile.Result.Clientimages clientImages : ActivityCustomerProfile.clientImages){
            Image image = new Image();
            image.setLarge(clientImages.getImagepath());
            images.add(image);
        }
        mPager.setAdapter(new SlidingImage_Adapter(ActivityGallery.this,images));

        final CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is in pixels, so 3 is scaled by screen density; at density 2.0 the dots get a
        // 6 px radius.
        indicator.setRadius(3 * density);
        NUM_PAGES = this.images.size();
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };
        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage equal to the page just shown, including pages reached by
                // swiping.
                currentPage = position;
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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
