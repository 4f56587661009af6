/*
 * Shows the second onboarding page with a coloured status bar; its single button stores 3 under
 * the "screen" preference, opens registration and closes this page.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

/**
 * Second onboarding page. Its button records step 3 and opens the registration screen.
 */
public class ActivitySecondScreen extends AppCompatActivity {

    private Button btnNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);
        Window window = getWindow();
        // This flag lets the window draw the status bar background, which setStatusBarColor needs
        // in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.firstscreen));
        }

        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is written before leaving, so the stored step is already 3 when
                // registration opens.
                SharedPreferenceUtil.setInteger(ActivitySecondScreen.this, "screen", 3);
                Intent intent = new Intent(getApplicationContext(), ActivityRegister.class);
                startActivity(intent);
                // finish keeps Back from returning to this page.
                finish();
            }
        });
    }
}
