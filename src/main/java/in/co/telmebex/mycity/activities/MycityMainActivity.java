/*
 * Runs the main city screen: a navigation drawer listing four sections and a frame that shows the
 * chosen section's fragment. onCreate colours the status bar, builds the drawer list and toggle,
 * opens the drawer, and shows the city info section by default. Tapping a drawer row picks a
 * fragment by its title, closes the drawer and swaps the frame's content. fragStatus links the
 * click handler and onBackPressed: after a pick, Back reopens the drawer once instead of leaving.
 */
package in.co.telmebex.mycity.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.MyAdapter;
import in.co.telmebex.mycity.adapter.RecyclerTouchListener;
import in.co.telmebex.mycity.fragment.FragmentMyCityBusTimeTable;
import in.co.telmebex.mycity.fragment.FragmentMyCityHistoricPlaces;
import in.co.telmebex.mycity.fragment.FragmentMyCityInfo;
import in.co.telmebex.mycity.fragment.FragmentMyCityTrainTimeTable;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class MycityMainActivity extends AppCompatActivity {
    private Toolbar toolbar;                              // Declaring the Toolbar Object
    String[] TITLES = null;
    ArrayList<String> titleList=new ArrayList<>();
    /**
     * Holds one icon per title, in titleList order, and all four use the same drawable.
     */
    int[] ICONS = {R.drawable.ic_circle, R.drawable.ic_circle, R.drawable.ic_circle, R.drawable.ic_circle};
    String NAME = "Sample User";
    String EMAIL = "user@mail.example";
    String PROFILE = null;

    RecyclerView mRecyclerView;                           // Declaring RecyclerView
    RecyclerView.Adapter mAdapter;                        // Declaring Adapter For Recycler View
    RecyclerView.LayoutManager mLayoutManager;            // Declaring Layout Manager as a linear layout manager
    DrawerLayout Drawer;                                  // Declaring DrawerLayout

    ActionBarDrawerToggle mDrawerToggle;                  // Declaring Action Bar Drawer Toggle
    private Fragment fragment;
    /**
     * Set to 1 by a drawer pick and reset to 0 when Back reopens the drawer.
     */
    private int fragStatus = 0;

    String CITY_NAME;

    static final int DRAWER_DELAY = 200;
    private Handler mHandler;
    private JSONArray cityTabCategoryData=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mycitydrawer_layout);

        Window w = getWindow();
        // The second API 21 block below runs after this one and sets the colour to transparent, so
        // on those versions this colour does not remain.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));


        if (Build.VERSION.SDK_INT >= 21) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        }

        // The stored city name, or "" if none is stored, is passed to the adapter in the name
        // slot.
        CITY_NAME = SharedPreferenceUtil.getString(MycityMainActivity.this,"city","");

        toolbar=findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        titleList.add("My City Info");
        titleList.add("Historical Places");
        titleList.add("Bus Time Table");
        titleList.add("Train Time Table");

        mRecyclerView = findViewById(R.id.RecyclerView);// Assigning the RecyclerView Object to the xml View

        mRecyclerView.setHasFixedSize(true);                            // Letting the system know that the list objects are of fixed size

        mAdapter = new MyAdapter(titleList, ICONS, CITY_NAME, EMAIL, PROFILE,this);       // Creating the Adapter of MyAdapter class

        mRecyclerView.setAdapter(mAdapter);                              // Setting the adapter to RecyclerView

        mLayoutManager = new LinearLayoutManager(this);                 // Creating a layout Manager

        mRecyclerView.setLayoutManager(mLayoutManager);                 // Setting the layout Manager
        mAdapter.notifyDataSetChanged();

        mRecyclerView.addOnItemTouchListener(
                new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        fragStatus = 1;
                        // Row positions run one ahead of titleList indexes, so position 1 selects
                        // index 0, "My City Info". If no title matches, the previous fragment
                        // object is committed again.
                        if (titleList.get(position - 1).equals("My City Info")) {
                            fragment = new FragmentMyCityInfo();
                            setTitle("My City Info");
                        } else if (titleList.get(position - 1).equals("Historical Places")) {
                            fragment = new FragmentMyCityHistoricPlaces();
                            setTitle("Historical Places");
                        } else if (titleList.get(position - 1).equals("Bus Time Table")) {
                            fragment = new FragmentMyCityBusTimeTable();
                            setTitle("Bus Time Table");
                        }else if (titleList.get(position - 1).equals("Train Time Table")) {
                            fragment = new FragmentMyCityTrainTimeTable();
                            setTitle("Train Time Table");
                        }

                        // Drawer is assigned further down in onCreate. Clicks can only arrive
                        // after onCreate returns, so the field is set by then.
                        Drawer.closeDrawers();
                        replaceFragment();
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                })
        );



        Drawer = findViewById(R.id.DrawerLayout);

        mDrawerToggle = new ActionBarDrawerToggle(MycityMainActivity.this, Drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // The toggle listens to the drawer, and syncState sets the toolbar's drawer icon to match
        // the drawer's current state.
        Drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();              // Finally we set the drawer toggle sync State
        // The drawer starts open over the default section.
        Drawer.openDrawer(Gravity.LEFT);

        // The default section is shown without setting fragStatus, so Back from here leaves the
        // activity.
        fragment = new FragmentMyCityInfo();
        setTitle("My City Info");
        replaceFragment();
    }

    private void replaceFragment() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame, fragment);
            // commit runs asynchronously, and this path is reached only from onCreate or from a
            // click.
            fragmentTransaction.commit();
        }
    }

    private Runnable openDrawerRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                Drawer.openDrawer(Gravity.LEFT);
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        item.getItemId();



        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first Back after a drawer pick only reopens the drawer. The next Back, with
        // fragStatus now 0, goes to the default handling.
        if (fragStatus == 1) {
            Drawer.openDrawer(Gravity.LEFT);
            fragStatus = 0;
        } else {
            super.onBackPressed();
        }
    }

}
