/*
 * Exercises the home screen and what its lists open, through Robolectric, after signIn chooses a
 * city. The tests wait for content to load, find rows by their label text with row and rowTexts,
 * click them and check the next activity or the web address it loads. Only rows currently laid out
 * in a RecyclerView are searched, so every asserted row must be on screen. Two tests tear a screen
 * down to check what it leaves behind: a banner timer thread, or an answer that arrives after the
 * screen is gone.
 */
package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import in.co.telmebex.mycity.activities.ActivitySpecialOffer;
import in.co.telmebex.mycity.activities.ActivitySubCategory;
import in.co.telmebex.mycity.activities.MycityMainActivity;
import in.co.telmebex.mycity.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home, category to subcategories, the Mycity drawer, and the home categories' routing. */
public class HomeTest extends MyCityTestBase {

    /** The title, banners, favourites, categories and client logos of the chosen city (Pune: 1 banner, 1 logo). */
    @Test
    public void homeShowsTheChosenCity() throws Exception {
        // City id 2 is Pune; the title and lists below are that city's.
        signIn("2", "Pune");
        MainActivity home = home();
        final RecyclerView logos = home.findViewById(R.id.reViewClientLogos);
        waitUntil(() -> logos.getChildCount() > 0);
        assertTrue(texts(home).startsWith("Pune\n"));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(Arrays.asList("Mycity", "Restaurants", "Special Offers"), rowTexts(home.findViewById(R.id.reViewFavCategory), R.id.tvName));
        assertEquals(Arrays.asList("Mycity", "Shopping", "Restaurants", "Hospitals", "Jobs"),
                rowTexts(home.findViewById(R.id.reViewCategory), R.id.country_name));
        assertEquals(1, logos.getChildCount());
        // Logo rows hide the name label and show only the image.
        assertEquals(View.GONE, logos.getChildAt(0).findViewById(R.id.tvName).getVisibility());
        assertTrue(logos.getChildAt(0).findViewById(R.id.img1).isShown());
    }

    /** A category shows its subcategories under its banners; a linked subcategory opens its page with the city. */
    @Test
    public void categoryShowsSubcategoriesAndLinkedOneOpensItsPage() throws Exception {
        signIn("1", "Nagpur");
        MainActivity home = home();
        row(home.findViewById(R.id.reViewCategory), R.id.country_name, "Shopping").findViewById(R.id.country_photo).performClick();
        // started keeps the ActivityController so the screen can be destroyed at the end.
        ActivityController<ActivitySubCategory> screen = started(home, ActivitySubCategory.class);
        ActivitySubCategory sub = screen.get();
        final RecyclerView subs = sub.findViewById(R.id.reViewSubcatagory);
        // Three rows are expected for Shopping in Nagpur once the list has loaded.
        waitUntil(() -> subs.getChildCount() == 3);
        assertTrue(texts(sub).startsWith("Shopping\n"));
        assertEquals(Arrays.asList("Clothing", "Electronics", "Online Bazaar"), rowTexts(subs, R.id.tvSubcatagoryName));
        assertEquals(2, ((ViewPager) sub.findViewById(R.id.view_pager)).getAdapter().getCount());
        row(subs, R.id.tvSubcatagoryName, "Online Bazaar").performClick();
        WebViewActivity web = next(sub, WebViewActivity.class);
        // The linked subcategory's page carries cityId=1, the Nagpur id given to signIn.
        assertEquals("http://portal.example/bazaar?cityId=1", shadowOf((WebView) web.findViewById(R.id.webViewEvent)).getLastLoadedUrl());

        // Counted before teardown, so a drop of one shows that the screen's own timer thread
        // ended.
        long timers = timerThreads();
        screen.pause().stop().destroy();
        waitUntil(() -> timerThreads() == timers - 1); // the banners' timer ends with the screen
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts live timers
        // across the whole JVM, those of other screens included.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** MainCategoryAdapter: a category whose link is active opens its link in the web view, with the city. */
    @Test
    public void linkedCategoryOpensItsPage() throws Exception {
        signIn("3", "Amravati");
        MainActivity home = home();
        // Jobs is a category with an active link, so it skips subcategories and opens the web view
        // with cityId=3.
        row(home.findViewById(R.id.reViewCategory), R.id.country_name, "Jobs").findViewById(R.id.country_photo).performClick();
        WebViewActivity web = next(home, WebViewActivity.class);
        assertEquals("http://portal.example/jobs?cityId=3", shadowOf((WebView) web.findViewById(R.id.webViewEvent)).getLastLoadedUrl());
    }

    /** MainFavCategoryAdapter: "Special Offers" and "Mycity" have their own screens, any other favourite its subcategories. */
    @Test
    public void favouritesRouteByName() throws Exception {
        signIn("1", "Nagpur");
        MainActivity home = home();
        RecyclerView favs = home.findViewById(R.id.reViewFavCategory);
        // Each favourite is clicked by its image; getNextStartedActivity returns and consumes that
        // intent, so each of the three checks reads its own intent.
        row(favs, R.id.tvName, "Special Offers").findViewById(R.id.img1).performClick();
        Intent offers = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySpecialOffer.class.getName(), offers.getComponent().getClassName());
        assertEquals("6", offers.getStringExtra("catId"));
        row(favs, R.id.tvName, "Mycity").findViewById(R.id.img1).performClick();
        assertEquals(MycityMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        row(favs, R.id.tvName, "Restaurants").findViewById(R.id.img1).performClick();
        Intent sub = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySubCategory.class.getName(), sub.getComponent().getClassName());
        assertEquals("3", sub.getStringExtra("catId"));
        assertEquals("Restaurants", sub.getStringExtra("catName"));
    }

    /** "Mycity" opens the drawer screen on the city's info; its rows show the historic places and the bus and train pages. */
    @Test
    public void mycityDrawerShowsInfoPlacesAndTimetables() throws Exception {
        signIn("1", "Nagpur");
        MainActivity home = home();
        row(home.findViewById(R.id.reViewCategory), R.id.country_name, "Mycity").findViewById(R.id.country_photo).performClick();
        final MycityMainActivity city = next(home, MycityMainActivity.class);
        // The screen opens on the city's info section, so its text shows without any drawer tap.
        waitForText(city, "Nagpur, the Orange City, lies at the geographical centre of India and is the winter capital of Maharashtra.");
        RecyclerView drawer = city.findViewById(R.id.RecyclerView);
        // Child 0 is the drawer header with the city name; rowTexts below leaves it out because it
        // has no rowText label.
        assertEquals("Nagpur", ((TextView) drawer.getChildAt(0).findViewById(R.id.headerName)).getText().toString());
        assertEquals(Arrays.asList("My City Info", "Historical Places", "Bus Time Table", "Train Time Table"), rowTexts(drawer, R.id.rowText));

        tapDrawerRow(city, "Historical Places");
        waitForText(city, "Deekshabhoomi: a stupa where Dr. Ambedkar embraced Buddhism in 1956.");
        assertEquals("Historical Places", city.getTitle().toString());
        assertEquals(3, ((RecyclerView) city.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        tapDrawerRow(city, "Bus Time Table");
        // The bus timetable is a PDF, loaded through the Google Docs viewer with its address
        // URL-encoded (colon as %3A, slash as %2F).
        waitUntil(() -> ("https://docs.google.com/viewer?embedded=true&url=http%3A%2F%2Fportal.example%2Fdocs%2Fnagpur-bus.pdf").equals(pageOf(city)));
        tapDrawerRow(city, "Train Time Table");
        // The train timetable loads directly, and the title follows the chosen row.
        waitUntil(() -> "http://portal.example/docs/nagpur-trains.html".equals(pageOf(city)));
        assertEquals("Train Time Table", city.getTitle().toString());
    }

    /** A page left before its answer drops it (Amravati's bus timetable is an empty entry, which a shown page toasts). */
    @Test
    public void mycityPageLeftBeforeItsAnswerDropsIt() throws Exception {
        signIn("3", "Amravati");
        // Built directly rather than from home, keeping its controller so the screen can be torn
        // down mid-request.
        ActivityController<MycityMainActivity> screen = Robolectric.buildActivity(MycityMainActivity.class).setup();
        MycityMainActivity city = screen.get();
        waitForText(city, "Amravati is known for the Ambadevi temple.");
        // The tap, the wait for the web view and the teardown all run inside holdAnswersDuring, so
        // the bus entry's answer comes after destroy; with no assertion, the test fails only if
        // that late answer throws.
        holdAnswersDuring(() -> {
            tapDrawerRow(city, "Bus Time Table");
            waitUntil(() -> city.findViewById(R.id.webViewEvent) != null);
            screen.pause().stop().destroy();
        });
    }

    private static MainActivity home() throws Exception {
        // setup runs create, start and resume; the wait then holds until the category list has
        // rows.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView categories = home.findViewById(R.id.reViewCategory);
        waitUntil(() -> categories.getChildCount() > 0);
        return home;
    }

    private static String pageOf(MycityMainActivity city) {
        WebView web = city.findViewById(R.id.webViewEvent);
        // The web view exists only once a page section is shown, so null means no page yet.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    /** Opens the drawer and taps the row (a touch down and up on it, as RecyclerTouchListener reads them). */
    private static void tapDrawerRow(MycityMainActivity city, String title) throws Exception {
        ((DrawerLayout) city.findViewById(R.id.DrawerLayout)).openDrawer(Gravity.LEFT, false);
        // The condition holds at once; the call only goes through waitUntil before the drawer's
        // rows are read.
        waitUntil(() -> true);
        RecyclerView drawer = city.findViewById(R.id.RecyclerView);
        View row = row(drawer, R.id.rowText, title);
        // getX and getY are relative to the drawer RecyclerView, the frame its dispatchTouchEvent
        // uses, so this is the row's centre in that frame.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Same point, 50 ms apart, with meta state 0; both events go to the list, where its touch
        // listener sees them.
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the first laid-out child whose label equals text; contentEquals compares characters,
     * so a styled label still matches. Children without that label are passed over, and if nothing
     * matches it throws an AssertionError naming the text.
     */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the labels of laid-out children in order, skipping children without that label id,
     * such as the drawer header; rows scrolled out of view are absent.
     */
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            if (label != null) {
                out.add(label.getText().toString());
            }
        }
        return out;
    }
}
