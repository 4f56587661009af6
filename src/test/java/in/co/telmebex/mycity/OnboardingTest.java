/*
 * Checks the path the app picks at launch from saved values: the splash's routing by user id and
 * city, the two onboarding pages and the "screen" step they save, registration, and the city
 * choice. SharedPreferences carry the state from one launch to the next, so each newly built
 * screen in a test sees what the earlier steps saved. The private started consumes the intent a
 * screen started last and returns its class name, which the tests compare with the expected
 * screen.
 */
package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import in.co.telmebex.mycity.activities.ActivityChangeCity;
import in.co.telmebex.mycity.activities.ActivityFirstScreen;
import in.co.telmebex.mycity.activities.ActivityRegister;
import in.co.telmebex.mycity.activities.ActivitySecondScreen;
import in.co.telmebex.mycity.activities.ActivitySplashScreen;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Launch and onboarding, register, change city. */
public class OnboardingTest extends MyCityTestBase {

    /**
     * The application context under which SharedPreferenceUtil keeps the values the screens read.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The splash waits, then sends a new user to onboarding, a user without a city to the city choice, else home. */
    @Test
    public void splashRoutesByWhatIsSaved() {
        // Nothing is saved yet in this test, so the splash sends the user to onboarding.
        assertEquals(ActivityFirstScreen.class.getName(), splashOpens());
        // A user id without a cityId sends the splash to the city choice.
        SharedPreferenceUtil.setString(app(), "user_id", "1");
        assertEquals(ActivityChangeCity.class.getName(), splashOpens());
        signIn("2", "Pune");
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    private static String splashOpens() {
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        // peek leaves the intent in place; no screen may start before the splash's delay has
        // passed.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Moves the main looper's clock three seconds forward so the splash's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    /** The two onboarding pages, their buttons, and the step ("screen" 1, 2, 3) a later launch resumes at. */
    @Test
    public void onboardingStepIsKeptAcrossLaunches() {
        ActivityFirstScreen first = Robolectric.buildActivity(ActivityFirstScreen.class).setup().get();
        assertNull(shadowOf(first).peekNextStartedActivity());
        assertTrue(texts(first).contains("Find the shops, offers and movies of your city."));
        // The start button saves screen as 2 (getInteger's default of 1 is what a fresh install
        // reads), finishes this page and opens the second.
        first.findViewById(R.id.btn_start).performClick();
        assertEquals(2, SharedPreferenceUtil.getInteger(app(), "screen", 1));
        assertTrue(first.isFinishing());
        ActivitySecondScreen second = next(first, ActivitySecondScreen.class);
        assertTrue(texts(second).contains("Shops, offers, movies and city information, all in one place."));

        // A new first page now finishes at once and goes to the second page, because the saved
        // step is 2.
        assertEquals(ActivitySecondScreen.class.getName(), firstScreenOpens());
        second.findViewById(R.id.btn_next).performClick();
        assertEquals(3, SharedPreferenceUtil.getInteger(app(), "screen", 1));
        assertTrue(second.isFinishing());
        assertEquals(ActivityRegister.class.getName(), started(second));
        // With the step at 3, the first page sends a new launch straight to registration.
        assertEquals(ActivityRegister.class.getName(), firstScreenOpens());
    }

    private static String firstScreenOpens() {
        ActivityFirstScreen first = Robolectric.buildActivity(ActivityFirstScreen.class).setup().get();
        // The first page must finish during setup once a later step is saved. If it opened
        // nothing, started then fails with a null pointer.
        assertTrue(first.isFinishing());
        return started(first);
    }

    /** A name is required (nothing is sent); a filled form registers, keeps the user id and asks for the city. */
    @Test
    public void registerKeepsUserIdThenAsksForCity() throws Exception {
        ActivitySecondScreen second = Robolectric.buildActivity(ActivitySecondScreen.class).setup().get();
        second.findViewById(R.id.btn_next).performClick();
        final ActivityRegister register = next(second, ActivityRegister.class);
        ((EditText) register.findViewById(R.id.etxtMobile)).setText("9123456789");
        // Only the mobile number is filled, so the missing name is refused with a toast and no
        // screen starts.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).peekNextStartedActivity());

        ((EditText) register.findViewById(R.id.etxtName)).setText("Ravi Kumar");
        ((EditText) register.findViewById(R.id.etxtEmail)).setText("ravi@example.com");
        register.findViewById(R.id.btn_register).performClick();
        // The registration answer arrives on the looper later, so the test waits for the next
        // screen. peek keeps the intent for next below.
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("Registered successfully.", ShadowToast.getTextOfLatestToast());
        // The new user is given id 2 and is the second entry in the service's users.
        assertEquals("2", SharedPreferenceUtil.getString(app(), "user_id", ""));
        assertEquals("Ravi Kumar", service.users().get(1).get("name").getAsString());
        // There is exactly one registration call, because the refused first tap sent nothing.
        assertEquals(1, service.calls().stream().filter(c -> c.startsWith("registration")).count());
        assertTrue(register.isFinishing());
        ActivityChangeCity city = next(register, ActivityChangeCity.class);
        waitForText(city, "Nagpur");
    }

    /**
     * The city choice from the home menu: Proceed before a city is there is refused; the city chosen is saved and
     * Proceed starts the launch again. The stand-in answers under its own lock, so holding it keeps
     * the city list from arriving.
     */
    @Test
    public void changeCitySavesTheChosenCity() throws Exception {
        signIn("1", "Nagpur");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ActivityChangeCity city;
        synchronized (service) {
            shadowOf(home).clickMenuItem(R.id.action_change_city);
            city = next(home, ActivityChangeCity.class);
            city.findViewById(R.id.proceedBtn).performClick();
            assertEquals("Select Your City", ShadowToast.getTextOfLatestToast());
            assertFalse(city.isFinishing());
        }
        final Spinner spinner = city.findViewById(R.id.searchablecitySpinner);
        // Once the lock is released the city list arrives and fills the spinner with three cities.
        waitUntil(() -> spinner.getCount() == 3);
        assertEquals("Nagpur", spinner.getItemAtPosition(0));
        // Choosing position 1 saves that city through the spinner's selection handling, which runs
        // on the looper, hence the wait for cityId 2.
        spinner.setSelection(1);
        waitUntil(() -> SharedPreferenceUtil.getString(app(), "cityId", "").equals("2"));
        assertEquals("Pune", SharedPreferenceUtil.getString(app(), "city", ""));
        assertTrue(texts(city).contains("Pune"));
        // With a city saved, Proceed finishes the screen and starts the splash again.
        city.findViewById(R.id.proceedBtn).performClick();
        assertTrue(city.isFinishing());
        next(city, ActivitySplashScreen.class);
    }

    private static String started(Activity from) {
        // Consumes the intent, and throws a null pointer if the screen started nothing.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
