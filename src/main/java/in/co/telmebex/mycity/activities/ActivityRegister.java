/*
 * Collects a name, mobile number and email, checks them locally and, only if every check passes,
 * sends them to the register endpoint. A response with status "200" stores the returned user id
 * under "user_id", shows the server message and replaces this screen with the city chooser. Any
 * other status shows the server message and leaves the form as it is.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestRegister;
import in.co.telmebex.mycity.services.response.ResponseRegister;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the user (name, mobile, email) and keeps the returned user id, then asks for the city.
 */
public class ActivityRegister extends AppCompatActivity {

    Button register;
    EditText userName, contact, emailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userName = findViewById(R.id.etxtName);
        contact = findViewById(R.id.etxtMobile);
        emailId = findViewById(R.id.etxtEmail);
        register = findViewById(R.id.btn_register);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out only after every check passes, so a failed check costs no
                // network call.
                if (registerValidation()) {
                    register();
                }
            }
        });
    }

    private void register() {
        RequestRegister requestRegister = new RequestRegister();
        // Values are trimmed before they are sent.
        requestRegister.setName(userName.getText().toString().trim());
        requestRegister.setContact_no(contact.getText().toString().trim());
        requestRegister.setEmail(emailId.getText().toString().trim());
        Call<ResponseRegister> call = MyCitySearch.getApiClient().getRestInterface().register(requestRegister);
        call.enqueue(new Callback<ResponseRegister>() {
            @Override
            public void onResponse(Call<ResponseRegister> call, Response<ResponseRegister> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // The returned id is stored under "user_id" before the screen changes.
                        SharedPreferenceUtil.setString(ActivityRegister.this, "user_id", response.body().getUser_id());
                        // The "" prefix turns the message into a string, so a null msg would show
                        // as "null".
                        Toast.makeText(ActivityRegister.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), ActivityChangeCity.class));
                        // finish removes the form, so Back from the city chooser does not return
                        // to it.
                        finish();
                    } else {
                        Toast.makeText(ActivityRegister.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseRegister> call, Throwable t) {
                Toast.makeText(ActivityRegister.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ActivityUserProfile's rules: name at least 3 characters, contact exactly 10, email empty or
     * valid. The first failed check shows its toast and returns false.
     */
    boolean registerValidation() {
        // Stays false unless every check passes.
        boolean flag = false;
        String userNameText = userName.getText().toString();
        String userContact = contact.getText().toString();
        String emailIDText = emailId.getText().toString();

        // Example: "Al" has length 2 and fails, while "Ali" passes.
        if (userNameText.isEmpty() || userNameText.length() < 3) {
            Toast.makeText(this, "Please Enter Name", Toast.LENGTH_SHORT).show();
        } else if (userContact.isEmpty() || userContact.length() != 10) {
            Toast.makeText(this, "Please Enter valid Contact number", Toast.LENGTH_SHORT).show();
        } else if (!emailIDText.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailIDText).matches()) {
            Toast.makeText(this, "Please Enter Valid Email ID", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }
}
