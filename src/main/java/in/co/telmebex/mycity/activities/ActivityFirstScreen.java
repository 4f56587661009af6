/*
 * Acts as a start screen that routes by the "screen" integer in shared preferences. A value of 2
 * opens ActivitySecondScreen and 3 opens ActivityRegister. Any other value, including the default
 * 1, shows this screen's start button. Pressing start stores 2 and opens ActivitySecondScreen, so
 * later launches go straight there.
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

public class ActivityFirstScreen extends AppCompatActivity {

    private Button btnStart;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_screen);
        Window window = getWindow();
        // This flag lets the window draw its own system bar backgrounds, which setStatusBarColor
        // needs in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.firstscreen));
        }

        // finish() does not return early, so after a redirect the rest of onCreate still runs and
        // binds the start button before the activity closes.
        if (SharedPreferenceUtil.getInteger(ActivityFirstScreen.this,"screen",1) == 2){
            Intent intent = new Intent(getApplicationContext(), ActivitySecondScreen.class);
            startActivity(intent);
            finish();
        }else if (SharedPreferenceUtil.getInteger(ActivityFirstScreen.this,"screen",1) == 3){
            Intent intent = new Intent(getApplicationContext(), ActivityRegister.class);
            startActivity(intent);
            finish();
        }
        btnStart = findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing 2 before leaving makes the next launch take the first branch above.
                SharedPreferenceUtil.setInteger(ActivityFirstScreen.this,"screen",2);
                Intent intent = new Intent(getApplicationContext(),ActivitySecondScreen.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
