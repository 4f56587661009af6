/*
 * A booking form for one product, whose name and id arrive as the intent extras "prName" and
 * "prId". The Book button runs validation. It first checks for empty fields, then tests email,
 * pincode and phone against regular expressions in that order, and shows a toast only for the
 * first failure. When every check passes, it shows a progress dialog, builds a RequestBookNow from
 * the fields and the stored user and city ids, and sends it asynchronously through Retrofit. Every
 * callback path dismisses the dialog, and only a body status of "200" opens MainActivity.
 */
package in.co.telmebex.mycity.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import in.co.telmebex.mycity.MainActivity;
import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestBookNow;
import in.co.telmebex.mycity.services.response.ResponseBookNow;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityBookProduct extends AppCompatActivity {
    private ImageView imgBack;

    public static final String regEx = "\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}\\b";
    /**
     * Anchored phone pattern: an optional +91, 91, 091 or 0091 prefix with an optional hyphen, or
     * a single leading 0, then ten digits starting with 6 to 9; "+91-9876543210" and "09876543210"
     * pass, "5876543210" fails.
     */
    public static final String regPh = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
    private TextView tvProductName;
    private EditText etxtName,etxtAddress, etxtPinCode,etxtEmail,etxtContact;
    /**
     * Six digits with no leading zero: "400001" passes, "040001" fails.
     */
    public static final String regPinCode = "^[1-9][0-9]{5}$";
    private Button btnBook ;
    private Toolbar toolBar;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_now_new);

        Intent in = getIntent();
        String prName = in.getStringExtra("prName");

        imgBack = findViewById(R.id.imgBack);

        tvProductName = findViewById(R.id.tvProductName);
        tvProductName.setText(prName);

        etxtName = findViewById(R.id.etvName);
        etxtAddress = findViewById(R.id.etvAddress);
        etxtPinCode = findViewById(R.id.etvPincode);
        etxtContact = findViewById(R.id.etvContactno);
        etxtEmail = findViewById(R.id.etvEmailId);

        btnBook = findViewById(R.id.btnBook);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Book "+prName);

        // One dialog is built here and reused for every booking attempt; touches outside it do not
        // dismiss it.
        pDialog = new ProgressDialog(ActivityBookProduct.this);
        pDialog.setMessage("Loading...");
        pDialog.setCanceledOnTouchOutside(false);

        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void validation()
    {
        String ETname = etxtName.getText().toString();
        String ETaddr = etxtAddress.getText().toString();
        String ETpin = etxtPinCode.getText().toString();
        String ETemail = etxtEmail.getText().toString();
        String ETph = etxtContact.getText().toString();

        Pattern pattern = Pattern.compile(regEx);
        Pattern patternPh = Pattern.compile(regPh);
        Pattern p = Pattern.compile(regPinCode);

        Matcher matcher = pattern.matcher(ETemail);
        Matcher matcherPh = patternPh.matcher(ETph);
        Matcher m = p.matcher(ETpin);

        // Any empty field stops here, before the pattern checks run; fields that hold only spaces
        // are not empty and pass this test.
        if (ETname.equals("") || ETname.length() == 0 || ETemail.equals("") ||
                ETemail.length() == 0 || ETph.equals("") || ETph.length() == 0 || ETpin.equals("") ||
                ETaddr.length() == 0) {

            Toast.makeText(ActivityBookProduct.this, "All fields are required!", Toast.LENGTH_SHORT).show();
        }
        else {
            // Checks run as email, then pincode, then phone, and only the first failure is
            // reported.
            if (!matcher.find()) {
                Toast.makeText(this, "Your Email Id is Invalid!", Toast.LENGTH_SHORT).show();
            } else if (!m.find()) {
                Toast.makeText(this, "Your Pincode is Invalid!", Toast.LENGTH_SHORT).show();

            } else if (!matcherPh.find()) {
                Toast.makeText(this, "Your Mobile Number is Invalid", Toast.LENGTH_SHORT).show();

            } else {
                // Client BookNow Api call
                pDialog.show();
                RequestBookNow bookreq = new RequestBookNow();

                // The user and city ids come from SharedPreferenceUtil under the keys "user_id"
                // and "cityId"; ActivityChangeCity writes "cityId" when a city is picked.
                bookreq.setUserId(SharedPreferenceUtil.getString(ActivityBookProduct.this,"user_id","0"));
                bookreq.setCityId(SharedPreferenceUtil.getString(ActivityBookProduct.this,"cityId","0"));
                bookreq.setPrId(getIntent().getStringExtra("prId"));
                // The values are read from the views again here, not from the locals validated
                // above.
                bookreq.setName(etxtName.getText().toString());
                bookreq.setMobileNo(etxtContact.getText().toString());
                bookreq.setEmailId(etxtEmail.getText().toString());
                bookreq.setAddress(etxtAddress.getText().toString());
                bookreq.setPincode(etxtPinCode.getText().toString());

                // enqueue runs the call off the main thread, and Retrofit on Android delivers the
                // callbacks on the main thread, so the dialog and toasts can be handled inside
                // them.
                Call<ResponseBookNow> call = MyCitySearch.getApiClient().getRestInterface().bookNow(bookreq);
                call.enqueue(new Callback<ResponseBookNow>() {
                    @Override
                    public void onResponse(Call<ResponseBookNow> call, Response<ResponseBookNow> response) {
                        if (response.isSuccessful()){
                            // The status is compared as the string "200"; any other status shows
                            // the same connectivity toast as a failed HTTP response.
                            if (response.body().getStatus().equals("200")){
                                pDialog.dismiss();
                                Toast.makeText(ActivityBookProduct.this, "Your booking completed successfully.", Toast.LENGTH_SHORT).show();

                                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(in);
                            }
                            else {
                                pDialog.dismiss();
                                Toast.makeText(ActivityBookProduct.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();

                            }
                        }
                        else {
                            pDialog.dismiss();
                            Toast.makeText(ActivityBookProduct.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBookNow> call, Throwable t) {
                        // Network or conversion errors land here; the dialog is dismissed so the
                        // form can be submitted again.
                        pDialog.dismiss();
                        Toast.makeText(ActivityBookProduct.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
