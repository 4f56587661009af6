// The start (README: mvn test -Dtest=StartApp; the default run skips it): runs the app under Robolectric
// against the stand-in for the MyCity REST service (stubs/service/mycityservice), doing the host's part
// and no more: it launches the manifest's launcher activity, lets time pass on the main looper, opens
// each activity the app starts, and stops when the screen waits for the user. It then prints that
// screen's class and visible texts and saves it as target/start-<Activity>.png.
// Optional presets of the app's preferences: -Dmycity.user_id=1 -Dmycity.cityId=1 -Dmycity.city=Nagpur
// (a registered user with a chosen city reaches home; without them a new user sees onboarding).
package in.co.telmebex.mycity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.co.telmebex.mycity.utils.SharedPreferenceUtil;
import mycityservice.MyCityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /** Rounds (25 ms real, 100 ms of app time each) with no new activity and no new call before the screen counts as waiting. */
    private static final int QUIET_ROUNDS = 50;

    @Test
    public void start() throws Exception {
        MyCityService service = MyCityService.start();
        System.setProperty("mycity.api.url", service.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            for (String key : new String[]{"user_id", "cityId", "city"}) {
                String value = System.getProperty("mycity." + key);
                if (value != null) SharedPreferenceUtil.setString(app, key, value);
            }
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new AssertionError("the manifest names no launcher activity");
            ActivityController<? extends Activity> screen = open(launch, null);

            int quiet = 0, calls = 0;
            long deadline = System.currentTimeMillis() + 60_000;
            while (quiet < QUIET_ROUNDS && System.currentTimeMillis() < deadline) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screen = open(next, screen);
                    quiet = 0;
                } else if (service.calls().size() != calls) {
                    calls = service.calls().size();
                    quiet = 0;
                } else {
                    quiet++;
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
            }
            show(screen.get(), service);
        } finally {
            service.stop();
            System.clearProperty("mycity.api.url");
        }
    }

    /** Creates and shows the started activity, then stops the one it covers, as the host does. */
    private static ActivityController<? extends Activity> open(Intent intent, ActivityController<? extends Activity> previous)
            throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + type.getSimpleName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        if (previous != null) previous.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        return controller;
    }

    private static void show(Activity activity, MyCityService service) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("start: the screen waiting for the user is " + activity.getClass().getName());
        System.out.println("start: service calls " + service.calls());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("start: last toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        printTexts(decor);

        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
