package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.co.telmebex.mycity.utils.SharedPreferenceUtil;
import mycityservice.MyCityService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Shared by the tests: the service stand-in, started once for the run and reset before each test,
 * the app pointed at it, and the host's part of moving from one screen to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MyCityTestBase {

    protected static MyCityService service;

    @Before
    public void pointAppAtService() {
        if (service == null) {
            service = MyCityService.start();
        }
        System.setProperty("mycity.api.url", service.baseUrl());
        service.reset();
    }

    /** A registered user (the seed's user 1) with a chosen city. */
    protected static void signIn(String cityId, String city) {
        SharedPreferenceUtil.setString(RuntimeEnvironment.getApplication(), "user_id", "1");
        SharedPreferenceUtil.setString(RuntimeEnvironment.getApplication(), "cityId", cityId);
        SharedPreferenceUtil.setString(RuntimeEnvironment.getApplication(), "city", city);
    }

    /** Lets the main looper run until the condition holds; fails after about ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the screen never showed what was awaited");
    }

    /** Waits until the activity shows the text somewhere on screen. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        });
    }

    /** Builds the activity that {@code from} started last, after checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** As next, with the controller that can take the activity through the rest of its life. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Steps a test takes. */
    protected interface Steps {
        void run() throws Exception;
    }

    /**
     * Takes the steps while the service holds back its answers (its lock is held), then lets the
     * answers come and the main looper run them: a user who leaves a screen before its answer.
     */
    protected static void holdAnswersDuring(Steps steps) throws Exception {
        int before;
        synchronized (service) {
            before = service.calls().size();
            steps.run();
        }
        waitUntil(() -> service.calls().size() > before);
        Thread.sleep(300);
        waitUntil(() -> true);
    }

    /** The texts of the shown text views, one a line. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
