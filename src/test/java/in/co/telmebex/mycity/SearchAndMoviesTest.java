/*
 * Drives the search screen, with its filter check boxes and its delayed query, and the movie list,
 * details and trailer screens. What the app sent is read from the service's calls, each a string;
 * a search call starts with "search " and carries the filter label built from the checked boxes.
 * The tall-screen qualifier lets the lists lay out every row, which matters because row scans only
 * laid-out rows and texts reads only shown views.
 */
package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityMovieTrailer;
import in.co.telmebex.mycity.activities.ActivityMoviesDetails;
import in.co.telmebex.mycity.activities.ActivityMoviesList;
import in.co.telmebex.mycity.activities.AllSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Search with its filters, movies, and the filter labels the search sends (a tall screen shows every row). */
@Config(qualifiers = "h1600dp")
public class SearchAndMoviesTest extends JobSteps {

    @Test
    public void searchWithCheckedFiltersListsTheCitysShopsFound() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_search);
        AllSearchActivity search = next(home, AllSearchActivity.class);
        tapFilters(search, "All", "shop name", "catagory");
        submit(search, "restaurant");
        row(search, R.id.reViewHotelList, "Green Leaf Restaurant");
        String shown = texts(search);
        // Each result shows its name, address, phone and description on successive lines. A shop
        // that does not match, and the no-data text, must both be absent.
        assertTrue(shown, shown.contains("Green Leaf Restaurant\n3 Wardha Road, Nagpur\n9823000104\nPure veg family restaurant\n")
                && shown.contains("Cafe Mocha\n") && shown.contains("Annapurna Bhojnalaya\n") && !shown.contains("Sita Sarees")
                && !shown.contains("No data found."));
        // Starting from the default where only All is checked (see the next test), tapping All
        // unchecks it and the other two taps check boxes 2 and 4, which gives Filter2Filter4. The
        // calls list is the failure message.
        assertTrue(service.calls().toString(), lastCall().contains("\"filter\":\"Filter2Filter4\""));

        // A result's More Info button opens the profile, with the shop's id as clientId.
        row(search, R.id.reViewHotelList, "Cafe Mocha").findViewById(R.id.moreInfoBtn).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityCustomerProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("105", profile.getStringExtra("clientId"));
    }

    @Test
    public void filterLabelsNameTheCheckedBoxesByPosition() throws Exception {
        signIn("1", "Nagpur");
        AllSearchActivity search = Robolectric.buildActivity(AllSearchActivity.class).setup().get();
        // The taps build on each other, because the boxes stay checked between rounds. Traced: no
        // tap gives Filter1, so All starts checked and is box 1. Tapping All leaves none checked.
        // contact then gives Filter3, All again gives Filter1Filter3, and shop name and catagory
        // make all four, so they are boxes 2 and 4.
        String[][] taps = {{}, {"All"}, {"contact"}, {"All"}, {"shop name", "catagory"}};
        String[] labels = {"Filter1", "", "Filter3", "Filter1Filter3", "Filter1Filter2Filter3Filter4"};
        for (int i = 0; i < taps.length; i++) {
            tapFilters(search, taps[i]);
            submit(search, "cafe");
            final int sent = i + 1;
            // Each round sends one call, so the count equals the round number once this round's
            // search has reached the service. A set adapter shows that an answer has come back.
            waitUntil(() -> service.calls().size() == sent
                    && ((RecyclerView) search.findViewById(R.id.reViewHotelList)).getAdapter() != null);
            assertTrue(service.calls().toString(), lastCall().contains("\"filter\":\"" + labels[i] + "\""));
        }
    }

    /** A search left within its 600 ms and before its answer (no crash when either comes), and a failed search: the dialog closes. */
    @Test
    public void searchLeftBeforeItsAnswerOrFailedClosesItsDialog() throws Exception {
        signIn("1", "Nagpur");
        ActivityController<AllSearchActivity> screen = Robolectric.buildActivity(AllSearchActivity.class).setup();
        // An array holds the list because the lambda may capture only effectively final locals.
        RecyclerView[] results = new RecyclerView[1];
        holdAnswersDuring(() -> {
            // While the service's lock is held, the search is typed, the screen is stopped, its
            // 600 ms delay passes while it is stopped, and the screen is destroyed, all before any
            // answer.
            pressSearch(screen.get(), "cafe");
            screen.pause().stop();
            pass(600);
            results[0] = screen.get().findViewById(R.id.reViewHotelList);
            screen.destroy();
        });
        // The held answer reaches the destroyed screen's list without an exception.
        waitUntil(() -> results[0].getAdapter() != null);

        System.setProperty("mycity.api.url", "http://127.0.0.1:1/mycity/"); // nothing answers there
        // The property keeps this address until the next test's setup points the app back at the
        // service.
        submit(Robolectric.buildActivity(AllSearchActivity.class).setup().get(), "cafe");
        waitForToast("Network connectivity problem.");
        // The progress dialog the search opened is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moviesOfTheCityOpenATrailerWithTheatresAndTimes() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_movies);
        ActivityMoviesList movies = next(home, ActivityMoviesList.class);
        row(movies, R.id.reViewHotelList, "The Long Road");
        String shown = texts(movies);
        // The list holds this city's movies, and a movie outside them must be absent.
        assertTrue(shown, shown.contains("Movies\n") && shown.contains("Monsoon Song\n") && !shown.contains("City Lights"));

        row(movies, R.id.reViewHotelList, "The Long Road").findViewById(R.id.card_view).performClick();
        ActivityMoviesDetails details = next(movies, ActivityMoviesDetails.class);
        String trailer = "http://portal.example/trailers/701.mp4";
        // The details screen loads the trailer into its web view.
        assertEquals(trailer, shadowOf((WebView) details.findViewById(R.id.webViewEvent)).getLastLoadedUrl());
        row(details, R.id.recyclerViewMovieDetails, "Galaxy Multiplex");
        shown = texts(details);
        // Each theatre is followed by its show times in order. The absent time and the absent
        // theatre must not show.
        assertTrue(shown, shown.contains("Regal Cinema\n10:00 AM\n1:30 PM\n6:00 PM\nGalaxy Multiplex\n11:15 AM\n8:45 PM\n")
                && !shown.contains("9:30 PM") && !shown.contains("Pune Talkies"));

        // The player is built straight from an intent that carries the trailer as the link extra.
        ActivityMovieTrailer player = Robolectric.buildActivity(ActivityMovieTrailer.class,
                new Intent(details, ActivityMovieTrailer.class).putExtra("link", trailer)).setup().get();
        assertEquals(trailer, shadowOf((WebView) player.findViewById(R.id.webViewEvent)).getLastLoadedUrl());
    }

    /** Taps the filter check boxes with those titles. */
    private static void tapFilters(AllSearchActivity search, String... titles) {
        // Every child of the filter bar is cast to CheckBox. Each tap toggles every box whose text
        // matches, so tapping a title twice leaves the box as it was.
        ViewGroup boxes = search.findViewById(com.lapism.searchview.R.id.searchview_filters);
        for (String title : titles) {
            for (int i = 0; i < boxes.getChildCount(); i++) {
                CheckBox box = (CheckBox) boxes.getChildAt(i);
                if (box.getText().toString().equals(title)) {
                    box.performClick();
                }
            }
        }
    }

    /** Types the query and presses the keyboard's search key, then lets the search's delay pass. */
    private static void submit(AllSearchActivity search, String query) {
        pressSearch(search, query);
        // Moves the looper clock past the search's 600 ms delay so the query goes out.
        pass(600);
    }

    /** Types the query and presses the keyboard's search key. */
    private static void pressSearch(AllSearchActivity search, String query) {
        TextView field = search.findViewById(com.lapism.searchview.R.id.searchview_query);
        field.setText(query);
        // Sends the keyboard's search action to the field, as pressing the key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The last search the app sent. */
    private static String lastCall() {
        // Returns null when no search was sent; otherwise the loop keeps the latest call that
        // starts with "search ".
        String last = null;
        for (String call : service.calls()) {
            last = call.startsWith("search ") ? call : last;
        }
        return last;
    }
}
