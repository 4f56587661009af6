package in.co.telmebex.mycity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Steps the offer, booking and account tests share: the home screen, a list's row, a form's fields, toasts. */
public abstract class JobSteps extends MyCityTestBase {

    /** Home of a registered user in Nagpur (city 1), its categories shown. */
    protected static MainActivity home() throws Exception {
        signIn("1", "Nagpur");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForText(home, "Special Offers");
        return home;
    }

    /** The row of the list listId that shows the text, once the list shows it. */
    protected static View row(final Activity activity, int listId, final String text) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    if (contains(child, text)) {
                        found[0] = child;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types the texts into the fields, in order. */
    protected static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((TextView) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Taps the view and waits until the latest toast says the text. */
    protected static void tapForToast(View view, final String toast) throws Exception {
        ShadowToast.reset();
        view.performClick();
        waitForToast(toast);
    }

    protected static void waitForToast(final String toast) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lets the app's delayed steps (e.g. the search's 600 ms) run. */
    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
