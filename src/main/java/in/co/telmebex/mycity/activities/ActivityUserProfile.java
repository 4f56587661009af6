/*
 * Lets the user view and edit their profile name, contact number and email. On open,
 * getUserdetails fetches the stored user's info and fills the three fields. The save button runs
 * userProfileValidation, and only if it passes does updateUserDetails send the trimmed values. On
 * a "200" reply, the screen shows the server's message and goes back. Both requests are
 * asynchronous Retrofit calls keyed by the "user_id" preference.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestUpdateUserInfo;
import in.co.telmebex.mycity.services.request.RequestUserInfo;
import in.co.telmebex.mycity.services.response.ResponseUpdateUserInfo;
import in.co.telmebex.mycity.services.response.ResponseUserInfo;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUserProfile extends AppCompatActivity {
    Button save;
    EditText userName,contact,emailId;
    String cityName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_user_profile);
        userName = findViewById(R.id.etxtuserName);
        contact = findViewById(R.id.etxtuserContactNumber);
        emailId = findViewById(R.id.etxtEmail);
        save = findViewById(R.id.btn_save);
        // The fetch starts before the save listener is set. Its response fills the fields whenever
        // it arrives, replacing anything already typed.
        getUserdetails();

        save.setOnClickListener(v -> {
            if (userProfileValidation()) {
                updateUserDetails();
            }
        });
    }

    private void updateUserDetails() {
        RequestUpdateUserInfo requestUpdateUserInfo = new RequestUpdateUserInfo();
        requestUpdateUserInfo.setContact_no(contact.getText().toString().trim());
        requestUpdateUserInfo.setEmail(emailId.getText().toString().trim());
        requestUpdateUserInfo.setName(userName.getText().toString().trim());
        // With no stored user id, "0" is sent.
        requestUpdateUserInfo.setUserId(SharedPreferenceUtil.getString(ActivityUserProfile.this,"user_id","0"));
        Call<ResponseUpdateUserInfo> call = MyCitySearch.getApiClient().getRestInterface().updateUserData(requestUpdateUserInfo);
        call.enqueue(new Callback<ResponseUpdateUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUpdateUserInfo> call, Response<ResponseUpdateUserInfo> response) {
                // An unsuccessful response or a status other than "200" is ignored silently, and
                // the screen stays open.
                if(response.isSuccessful()){
                    if(response.body().getStatus().equals("200")){
                        Toast.makeText(ActivityUserProfile.this,""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // Leaves the screen once the server confirms the update.
                        onBackPressed();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUpdateUserInfo> call, Throwable t) {
                Toast.makeText(ActivityUserProfile.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserdetails() {
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.setUserId(SharedPreferenceUtil.getString(ActivityUserProfile.this,"user_id","0"));
        Call<ResponseUserInfo> call = MyCitySearch.getApiClient().getRestInterface().getUserData(requestUserInfo);
        call.enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                if(response.isSuccessful()){
                    if(response.body().getStatus().equals("200")){
                        // Every info entry is written into the same three fields, so with several
                        // entries the last one's values remain.
                        for (ResponseUserInfo.Result.Info userInfo : response.body().getResult().getInfo()) {
                            userName.setText(userInfo.getName());
                            emailId.setText(userInfo.getEmail());
                            contact.setText(userInfo.getContact_no());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUserInfo> call, Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns true only when the name has at least 3 characters, the contact has exactly 10
     * characters, and the email is empty or matches Patterns.EMAIL_ADDRESS. Checks run in that
     * order, and the first failure shows its toast. For example, the name "Al" fails before the
     * contact is looked at.
     */
    boolean userProfileValidation() {
        boolean flag = false;
        String userNameText = userName.getText().toString();
        String userContact = contact.getText().toString();
        String emailIDText = emailId.getText().toString();

        // Lengths count every character of the untrimmed text, spaces included. The contact is
        // checked only for length, not for digits.
        if (userNameText.isEmpty() || userNameText.length() < 3) {
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        } else if (userContact.isEmpty() || userContact.length() != 10) {
            Toast.makeText(this, "Please Enter valid Contact number", Toast.LENGTH_SHORT).show();
        } else if (!emailIDText.isEmpty()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailIDText).matches()) {
                Toast.makeText(this,"Please Enter Valid Email ID",Toast.LENGTH_SHORT).show();
                return flag;
            }
            else {
                flag = true;
            }
        } else {
            flag=true;
        }
        return flag;
    }
}
