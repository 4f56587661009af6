/*
 * Shows a client's profile page for the id passed in the "clientId" extra. onCreate resets the
 * four lists, builds a five-tab pager and attaches the tab strip, finds the header views, sets the
 * tab icons, and then requests the profile. On a "200" response, setValues replaces the lists with
 * the server data and fills the header text, photo, map coordinates and website link from the
 * client details. The image, video and activity lists are public static, so other classes can read
 * them without an instance of this activity.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.fragment.FragmentActivity;
import in.co.telmebex.mycity.fragment.FragmentGallery;
import in.co.telmebex.mycity.fragment.FragmentShare;
import in.co.telmebex.mycity.fragment.FragmentVideo;
import in.co.telmebex.mycity.fragment.FragmentWeb;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCustomerProfile extends AppCompatActivity {

    private Toolbar toolbar;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView ivUserProfilePhoto;
    FloatingActionButton fabLocation;
    /**
     * Both stay null until a profile loads, so tapping the location button earlier builds the URI
     * "google.navigation:q=null,null".
     */
    private String latitude,longitude;
    View vUserDetails,vUserStats,vUserProfileRoot;

    TextView txtShopName,txtTime,txtHoliday,txtShopDetails,txtMailId,txtBranch,txtWebSite;
    /**
     * Replaced by the server list in setValues; every entry is written to the same header views.
     */
    public List<ResponseCustomerProfile.Result.Clientdetails> clientDetails;

    /**
     * These static lists are shared by every instance; each onCreate points them at new empty
     * lists, and setValues points them at the server's lists.
     */
    public static List<ResponseCustomerProfile.Result.Clientimages> clientImages;
    public static List<ResponseCustomerProfile.Result.Clientvideos> clientVideos;
    public static List<ResponseCustomerProfile.Result.Clientactivities> clientActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);



        clientDetails = new ArrayList<>();
        clientActivities = new ArrayList<>();
        clientImages = new ArrayList<>();
        clientVideos = new ArrayList<>();


        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager creates the tabs from it, and
        // setupTabIcons later needs all five of those tabs.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ivUserProfilePhoto = findViewById(R.id.ivUserProfilePhoto);
        fabLocation = findViewById(R.id.fabLocation);
        vUserDetails= findViewById(R.id.vUserDetails);
        vUserStats= findViewById(R.id.vUserStats);
        vUserProfileRoot= findViewById(R.id.vUserProfileRoot);

        txtShopName = findViewById(R.id.txtShopName);
        txtTime = findViewById(R.id.txtTime);
        txtHoliday = findViewById(R.id.txtHoliday);
        txtWebSite = findViewById(R.id.txtWebSite);
        txtMailId = findViewById(R.id.txtMailId);
        txtBranch = findViewById(R.id.txtBrance);
        txtShopDetails = findViewById(R.id.txtShopDetails);

        fabLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a navigation URI from the stored coordinates, such as
                // "google.navigation:q=19.07,72.87".
                Intent in = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("google.navigation:q=" + latitude + "," + longitude));
                startActivity(in);
            }
        });

        setupTabIcons();
        getProfile();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getProfile() {
        // Only the details and images lists are cleared here; the videos and activities lists keep
        // whatever they held.
        clientDetails.clear();
        clientImages.clear();
        RequestCustomerProfile profile = new RequestCustomerProfile();
        profile.setClientid(getIntent().getStringExtra("clientId"));
        Call<ResponseCustomerProfile> call = MyCitySearch.getApiClient().getRestInterface().customerProfile(profile);
        call.enqueue(new Callback<ResponseCustomerProfile>() {
            @Override
            public void onResponse(Call<ResponseCustomerProfile> call, Response<ResponseCustomerProfile> response) {

                if (response.isSuccessful()) {
                    // A non-200 status or a failed call leaves the header and lists as they were,
                    // with no message.
                    if (response.body().getStatus().equals("200")) {
                        setValues(response);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseCustomerProfile> call, Throwable t) {
            }
        });
    }
    private void setValues(Response<ResponseCustomerProfile> response) {
        // The fields are pointed at the response's lists rather than having their existing lists
        // filled.
        clientDetails = response.body().getResult().getClientdetails();
        clientVideos = response.body().getResult().getClientvideos();
        clientImages = response.body().getResult().getClientimages();
        clientActivities = response.body().getResult().getClientactivities();

        // When several detail entries arrive, each one overwrites the same views, so the last
        // entry decides what is shown and which coordinates and link are used.
        for (final ResponseCustomerProfile.Result.Clientdetails client : clientDetails ) {

            txtShopName.setText(client.getShopname());
            txtTime.setText(client.getTiming());
            txtShopDetails.setText(client.getClientdetails());
            txtWebSite.setText(client.getShopwebsidelink());
            txtMailId.setText(client.getEmailid());
            txtHoliday.setText(client.getHoliday());
            txtBranch.setText(client.getBranch());
            latitude = client.getClientlatitude();
            longitude = client.getClientlongitude();

            // An empty link skips loading; a null link throws on length(), the exception is
            // caught, and the photo is left unset.
            try {if (client.getClientimagelink().length() !=0) {
                Picasso.with(this).load(client.getClientimagelink())
                        .fit()
                        .into(ivUserProfilePhoto);
            }}catch (Exception e){}

            txtWebSite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //open browser

                    if (!client.getShopwebsidelink().isEmpty())
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(client.getShopwebsidelink()));
                        startActivity(intent);
                    }
                }
            });
        }
    }

    private void setupTabIcons() {

        // The icons are in the same order the fragments are added in setupViewPager, so index i
        // belongs to tab i.
        int[] tabIcons = {
                R.drawable.galler,
                R.drawable.vide,
                R.drawable.ic_activity_png,
                R.drawable.ic_web_png,
                R.drawable.sharee

        };


        // getTabAt returns null when that position does not exist, so these five calls need
        // exactly the five pages added in setupViewPager.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        tabLayout.getTabAt(4).setIcon(tabIcons[4]);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of addFrag calls sets each tab's position: Gallery 0, Video 1, Activity 2,
        // Enquiry 3, Share 4.
        adapter.addFrag(new FragmentGallery(), "Gallery");
        adapter.addFrag(new FragmentVideo(), "Video");
        adapter.addFrag(new FragmentActivity(), "Activity");
        adapter.addFrag(new FragmentWeb(), "Enquiry");
        adapter.addFrag(new FragmentShare(), "Share");

        viewPager.setAdapter(adapter);
    }

    /**
     * Holds the page fragments and titles in two parallel lists; getPageTitle returns null, so
     * setupWithViewPager gives the tabs no text and they show only the icons set later.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages and titles are appended together, which keeps both lists the same length and
         * index-aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
