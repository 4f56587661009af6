/*
 * Checks the shop list reached from a subcategory and the shop profile reached from its More Info
 * button: which buttons each shop shows for its offer, filtering by name, the call, map, website
 * and share intents, the gallery and the profile's tabs. Unlike the JobSteps tests, it uses
 * HomeTest's row and rowTexts, which take a list, a text view id and a text. profileOf follows the
 * app's own path to a profile and returns its controller, so a test can pause and destroy that
 * screen later. The phone-sized qualifier fixes the room the profile's pager gets.
 */
package in.co.telmebex.mycity;

import static in.co.telmebex.mycity.HomeTest.row;
import static in.co.telmebex.mycity.HomeTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityGallery;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.activities.ActivitySubCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** Shop list (with StoreListCustomFilter) and shop profile, on a phone-sized screen (the profile's pager gets the room below its details). */
@Config(qualifiers = "w360dp-h640dp")
public class ShopTest extends MyCityTestBase {

    /**
     * The shop list from a subcategory: the city's shops, their buttons by offer category (Regular none, Display map,
     * Special map and More Info), filtering by name as typed (case ignored, emptied: all), call, map and More Info.
     */
    @Test
    public void shopListShowsButtonsByOfferFiltersAndOpensMoreInfo() throws Exception {
        signIn("1", "Nagpur");
        // The subcategory screen is given catId and catName and lists that category's
        // subcategories.
        Intent shopping = new Intent(RuntimeEnvironment.getApplication(), ActivitySubCategory.class)
                .putExtra("catId", "2").putExtra("catName", "Shopping");
        ActivitySubCategory sub = Robolectric.buildActivity(ActivitySubCategory.class, shopping).setup().get();
        final RecyclerView subs = sub.findViewById(R.id.reViewSubcatagory);
        // Three subcategory rows must be laid out before one of them can be tapped.
        waitUntil(() -> subs.getChildCount() == 3);
        row(subs, R.id.tvSubcatagoryName, "Clothing").performClick();
        ActivityShopList list = next(sub, ActivityShopList.class);
        final RecyclerView shops = list.findViewById(R.id.reViewShopList);
        // This subcategory has two shops in the saved city.
        waitUntil(() -> shops.getChildCount() == 2);
        assertTrue(texts(list).startsWith("Clothing\n"));
        // The shop without an offer shows neither the map button nor More Info.
        assertButtons(row(shops, R.id.txtName, "Sita Sarees"), View.GONE, View.GONE);
        View kapoor = row(shops, R.id.txtName, "Kapoor Fashion House");
        assertButtons(kapoor, View.VISIBLE, View.VISIBLE);
        // The offer view of the shop with an offer shows its offer text.
        assertEquals("20% OFF", ((TextView) kapoor.findViewById(R.id.imgOffer)).getText().toString());

        EditText search = list.findViewById(R.id.etxtSearchShop);
        // Mixed case still matches. rowTexts gives the name texts in row order.
        search.setText("fASHION");
        waitUntil(() -> rowTexts(shops, R.id.txtName).equals(Collections.singletonList("Kapoor Fashion House")));
        // Emptying the field brings back every shop, in the original order.
        search.setText("");
        waitUntil(() -> rowTexts(shops, R.id.txtName).equals(Arrays.asList("Sita Sarees", "Kapoor Fashion House")));
        // After the rows are rebuilt, the shop without an offer still hides its offer view.
        assertTrue(!row(shops, R.id.txtName, "Sita Sarees").findViewById(R.id.imgOffer).isShown());

        // The row is looked up again because the filtering rebuilt the list.
        kapoor = row(shops, R.id.txtName, "Kapoor Fashion House");
        kapoor.findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        // Call opens the dialer with the shop's number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9823000103", call.getDataString());
        kapoor.findViewById(R.id.mapBtn).performClick();
        // Map starts navigation to the shop's latitude and longitude.
        assertEquals("google.navigation:q=21.1395,79.0652", shadowOf(list).getNextStartedActivity().getDataString());
        kapoor.findViewById(R.id.moreInfoBtn).performClick();
        Intent more = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityCustomerProfile.class.getName(), more.getComponent().getClassName());
        assertEquals("103", more.getStringExtra("clientId"));
        // The list also keeps the tapped id in its static clientId, so the value outlives this
        // screen.
        assertEquals("103", ActivityShopList.clientId);

        // The subcategory screen is still alive with its list shown, so a second subcategory opens
        // a second shop list.
        row(subs, R.id.tvSubcatagoryName, "Electronics").performClick();
        ActivityShopList electronics = next(sub, ActivityShopList.class);
        final RecyclerView others = electronics.findViewById(R.id.reViewShopList);
        waitUntil(() -> others.getChildCount() == 1);
        // Here the map button shows while More Info stays hidden.
        assertButtons(row(others, R.id.txtName, "Gupta Electronics"), View.VISIBLE, View.GONE);
    }

    /**
     * map and moreInfo are the expected View visibility constants, VISIBLE or GONE.
     */
    private static void assertButtons(View shop, int map, int moreInfo) {
        assertEquals(map, shop.findViewById(R.id.mapBtn).getVisibility());
        assertEquals(moreInfo, shop.findViewById(R.id.moreInfoBtn).getVisibility());
    }

    /** The shop's details, its website and location, the gallery grid and the full gallery. */
    @Test
    public void profileShowsDetailsAndGallery() throws Exception {
        final ActivityCustomerProfile profile = profileOf("21", "Clothing", 2, "Kapoor Fashion House").get();
        // Waits for the area text, which comes with the profile's answer, before the screen is
        // read.
        waitForText(profile, "Sadar, Civil Lines");
        String shown = texts(profile);
        // Each detail is checked on its own, with the detail itself as the failure message.
        for (String detail : new String[]{"Kapoor Fashion House", "11 AM - 9 PM", "Monday", "Designer wear for every season",
                "http://portal.example/shops/kapoor", "kapoor@example.com"}) {
            assertTrue(detail, shown.contains(detail));
        }
        // Tapping the website opens it with ACTION_VIEW.
        profile.findViewById(R.id.txtWebSite).performClick();
        Intent site = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://portal.example/shops/kapoor", site.getDataString());
        // The location button starts the same navigation the list's map button does.
        profile.findViewById(R.id.fabLocation).performClick();
        assertEquals("google.navigation:q=21.1395,79.0652", shadowOf(profile).getNextStartedActivity().getDataString());

        final RecyclerView grid = profile.findViewById(R.id.rcvGallery);
        // The grid shows three photos. The third is tapped, and the gallery's pager holds all
        // three.
        waitUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(2).findViewById(R.id.ivPhoto).performClick();
        ActivityGallery gallery = next(profile, ActivityGallery.class);
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** The tabs video (plays the shop's video), activities (its list), enquiry (its web page) and share (a chooser naming it). */
    @Test
    public void profileTabsShowVideoActivitiesEnquiryAndShare() throws Exception {
        final ActivityCustomerProfile profile = profileOf("21", "Clothing", 2, "Kapoor Fashion House").get();
        waitForText(profile, "Kapoor Fashion House");
        // Tab 1 plays the shop's video. The URI is set only once the video answer arrives, hence
        // the wait.
        tab(profile, 1);
        final VideoView video = profile.findViewById(R.id.videoView);
        waitUntil(() -> "http://portal.example/videos/103.mp4".equals(shadowOf(video).getVideoURIString()));
        tab(profile, 2);
        waitForText(profile, "Free alterations on every purchase");
        assertTrue(texts(profile).contains("Festive sale up to 20% off"));
        // The enquiry tab loads the shop's web address.
        tab(profile, 3);
        waitUntil(() -> "http://portal.example/shops/kapoor".equals(
                shadowOf((WebView) profile.findViewById(R.id.webViewEvent)).getLastLoadedUrl()));
        tab(profile, 4);
        // The share chooser is started once the tab is selected. peek keeps the intent for the
        // read below.
        waitUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Visit Our Profile Kapoor Fashion House on MyCitySearch App"));
    }

    /** A video entry with no address says so as "no" does (Green Leaf has both); a profile left before its answers drops them. */
    @Test
    public void profileSurvivesAVideoWithoutAddressAndALateAnswer() throws Exception {
        ActivityCustomerProfile profile = profileOf("31", "Family Restaurants", 2, "Green Leaf Restaurant").get();
        waitForText(profile, "Green Leaf Restaurant");
        tab(profile, 1);
        // The toast count covers the whole test, so any other toast shown before this point would
        // keep it from reaching exactly 2.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Video not available.", ShadowToast.getTextOfLatestToast());

        // A second profile, kept as a controller so it can be torn down while its answers are held
        // back.
        ActivityController<ActivityCustomerProfile> screen = profileOf("21", "Clothing", 2, "Kapoor Fashion House");
        waitForText(screen.get(), "Kapoor Fashion House");
        // The answers arrive after destroy, and the test passes if none of them throws.
        holdAnswersDuring(() -> {
            tab(screen.get(), 1); // the video and activity pages ask
            screen.pause().stop().destroy();
        });
    }

    /** The profile as a user reaches it: More Info on the shop in its shop list (of the subcategory, in Nagpur). */
    private static ActivityController<ActivityCustomerProfile> profileOf(String subCatId, String subCatName, int shopCount, String shop) throws Exception {
        signIn("1", "Nagpur");
        Intent subcategory = new Intent(RuntimeEnvironment.getApplication(), ActivityShopList.class)
                .putExtra("subCatId", subCatId).putExtra("subCatName", subCatName);
        // shopCount must match the number of rows the list really shows, or the wait below times
        // out.
        ActivityShopList list = Robolectric.buildActivity(ActivityShopList.class, subcategory).setup().get();
        final RecyclerView shops = list.findViewById(R.id.reViewShopList);
        waitUntil(() -> shops.getChildCount() == shopCount);
        row(shops, R.id.txtName, shop).findViewById(R.id.moreInfoBtn).performClick();
        // started checks that the intent names the profile, then sets that screen up through
        // resume.
        return started(list, ActivityCustomerProfile.class);
    }

    /** Taps the tab's view. */
    private static void tab(ActivityCustomerProfile profile, int position) throws Exception {
        // The code treats the tab layout's first child as the group holding one view per tab and
        // taps the view at that position.
        TabLayout tabs = profile.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        // Waits until the pager has switched to that page, so later waits look at the selected
        // page.
        waitUntil(() -> ((ViewPager) profile.findViewById(R.id.viewpager)).getCurrentItem() == position);
    }
}
