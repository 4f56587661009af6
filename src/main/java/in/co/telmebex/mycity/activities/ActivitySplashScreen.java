/*
 * Shows the splash layout, then after SPLASH_DELAY milliseconds reads two saved preferences,
 * starts one of three screens and closes itself.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import in.co.telmebex.mycity.MainActivity;
import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

/**
 * Launch screen. After a short delay: no user yet goes to onboarding, no city to the city choice,
 * otherwise home.
 */
public class ActivitySplashScreen extends AppCompatActivity {

    /**
     * Delay before routing, in milliseconds: 2000 is two seconds.
     */
    private static final int SPLASH_DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // A Handler created in onCreate is bound to the main thread's looper, so run() executes
        // there and may start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // A missing key reads as the default empty string, so a user never saved and one
                // saved as empty both go to the first screen; the user check comes before the city
                // check.
                if (SharedPreferenceUtil.getString(ActivitySplashScreen.this, "user_id", "").equals("")) {
                    intent = new Intent(getApplicationContext(), ActivityFirstScreen.class);
                } else if (SharedPreferenceUtil.getString(ActivitySplashScreen.this, "cityId", "").equals("")) {
                    intent = new Intent(getApplicationContext(), ActivityChangeCity.class);
                } else {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                }
                startActivity(intent);
                // finish() takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
