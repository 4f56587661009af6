/*
 * Collects a business registration form, loads the city choices from the server, and posts the
 * filled form to the registration endpoint. onCreate makes this activity the selection listener
 * for two spinners and starts the city request. When that request answers, getCityList fills the
 * name and id lists in the same order, and setList puts a new adapter on the city spinner.
 * onItemSelected keeps the chosen city name, its id and the referral source in fields, and saves
 * the city under "city" and "cityId" in shared preferences. The submit click validates those
 * fields and the text inputs, builds a RequestCustomerRegister and hands it to checkConnection.
 */
package in.co.telmebex.mycity.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import in.co.telmebex.mycity.MainActivity;
import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerRegister;
import in.co.telmebex.mycity.services.response.ResponseCity;
import in.co.telmebex.mycity.services.response.ResponseCustomerRegister;
import in.co.telmebex.mycity.services.response.Result;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCustomerRegister extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    private List<Result> cityList;
    public EditText firmName,businessDetails,ownerName,address,area,contact;
    public Button btnSubmit;
    /**
     * Empty until a city is picked; the submit check refuses the form while it is empty, so cityId
     * has been set whenever a request is built.
     */
    public String currentCity = "";
    public String message;
    /**
     * Holds the label chosen in the referral spinner and is sent as the request's byref value.
     */
    public String reference;
    /**
     * Id taken from cityIdList at the same position as currentCity; it is sent as the request's
     * city id.
     */
    private String cityId;
    /**
     * City names shown by the city spinner; index i here matches index i in cityIdList, which
     * onItemSelected relies on.
     */
    ArrayList<String> cityStringList;
    private ArrayAdapter<String> adapter;
    private ArrayList<String> cityIdList;
    private String cityName;
    SearchableSpinner searchableSpinner;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the layout extends under the status bar, with stable insets so
        // content keeps its place when system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_cust_register);
        cityList = new ArrayList<>();
        cityStringList = new ArrayList<>();
        cityIdList = new ArrayList<>();
        firmName = findViewById(R.id.input_firmName);
        ownerName = findViewById(R.id.input_ownername);
        businessDetails = findViewById(R.id.input_businessdetails);
        address = findViewById(R.id.input_address);
        area = findViewById(R.id.input_area);
        contact = findViewById(R.id.input_mobile);
        btnSubmit = findViewById(R.id.btn_register);

        // Referral spinner with five fixed choices; onItemSelected writes its selection to
        // reference.
        Spinner spinnerRef = findViewById(R.id.spinner_reference);
        spinnerRef.setOnItemSelectedListener(this);
        List<String> list = new ArrayList<String>();
        list.add("Social Media");
        list.add("Advertisement");
        list.add("Person Reference");
        list.add("Pamphlet");
        list.add("Marketing Executive");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRef.setAdapter(dataAdapter);

        searchableSpinner = findViewById(R.id.selectcityspinner);
        // The adapter starts over the still-empty name list; setList replaces it once the server
        // answers.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, cityStringList);
        searchableSpinner.setOnItemSelectedListener(this);
        searchableSpinner.setAdapter(adapter);

        // Starts the asynchronous city request, so the form is shown before the cities arrive and
        // submit is refused on the city check until one is chosen.
        getCityList();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String f_name = firmName.getText().toString();
                String o_name = ownerName.getText().toString();
                String bus_detail = businessDetails.getText().toString();
                String adrs = address.getText().toString();
                String ar = area.getText().toString();
                String con_tact = contact.getText().toString();
                // Checks run in this order and only the first failing one shows a toast, so an
                // empty firm name hides every later problem.
                if (f_name.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Firm Name", Toast.LENGTH_SHORT).show();
                }else if (currentCity.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Select Your City", Toast.LENGTH_SHORT).show();
                }else if (o_name.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
                }else if (bus_detail.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Business Details", Toast.LENGTH_SHORT).show();
                }else if (adrs.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Address", Toast.LENGTH_SHORT).show();
                }else if (ar.isEmpty()){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Area", Toast.LENGTH_SHORT).show();
                }else if (con_tact.isEmpty() || con_tact.length()!=10){
                    Toast.makeText(ActivityCustomerRegister.this, "Please Enter Valid Contact Number", Toast.LENGTH_SHORT).show();
                }else {
                    message = "City Name :"+currentCity+"\nFirm Name :"+firmName.getText()+"\n Owner Name :"+ownerName.getText()+
                            "\nBusiness Details :"+businessDetails.getText()+"\nAddress :"+address.getText()
                            +"\nreference :"+reference+"\nContact :"+contact.getText();
                    // Copies the text values checked above, plus the cityId and reference set by
                    // onItemSelected, into the request.
                    RequestCustomerRegister registerCust = new RequestCustomerRegister();
                    registerCust.setFirmName(f_name);
                    registerCust.setMobileNo(con_tact);
                    registerCust.setOwnerName(o_name);
                    registerCust.setAddress(adrs);
                    registerCust.setArea(ar);
                    registerCust.setBussDetails(bus_detail);
                    registerCust.setCityId(cityId);
                    registerCust.setByref(reference);
                    checkConnection(registerCust);
                }
            }
        });
    }

    /**
     * Sends the registration while a progress dialog is shown. On body status "200" it shows the
     * server message and opens MainActivity. Another status, an HTTP error or a transport failure
     * shows a connectivity toast, and the dialog is cancelled in each of those branches.
     */
    private void checkConnection(final RequestCustomerRegister registerCust) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("Sending Information...");
        progressDialog.show();
        // Retrofit delivers these callbacks on the main thread on Android, so the toasts and
        // startActivity run directly inside them.
        MyCitySearch.getApiClient().getRestInterface().custRegister(registerCust) .enqueue(new Callback<ResponseCustomerRegister>() {
            @Override
            public void onResponse(Call<ResponseCustomerRegister> call, Response<ResponseCustomerRegister> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        progressDialog.cancel();
                        Toast.makeText(ActivityCustomerRegister.this, response.body().getMsg() , Toast.LENGTH_SHORT).show();
                        // This activity is not finished here, so going back from MainActivity
                        // returns to the filled form.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }else {
                        progressDialog.cancel();
                        Toast.makeText(ActivityCustomerRegister.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.cancel();
                    Toast.makeText(ActivityCustomerRegister.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCustomerRegister> call, Throwable t) {
                progressDialog.cancel();
                Toast.makeText(ActivityCustomerRegister.this, "Internet connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears all three lists before the request, so a repeated call starts from empty instead of
     * appending duplicates.
     */
    private void getCityList() {
        cityList.clear();
        cityStringList.clear();
        cityIdList.clear();
        MyCitySearch.getApiClient().getRestInterface().getCity() .enqueue(new Callback<ResponseCity>() {
            @Override
            public void onResponse(Call<ResponseCity> call, Response<ResponseCity> response) {
                // A non-200 status or an HTTP error leaves the city spinner empty with no message;
                // only a transport failure shows a toast.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // cityList is replaced by the server's list, then names and ids are
                        // appended in matching order; a result of [A with id 4, B with id 9] gives
                        // names [A, B] and ids [4, 9].
                        cityList = response.body().getResult();
                        for (Result res : cityList) {
                            cityStringList.add(res.getCityname());
                            cityIdList.add(res.getCityid());
                        }
                        // Rebinds the spinner so it shows the names just added.
                        setList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCity> call, Throwable t) {
                Toast.makeText(ActivityCustomerRegister.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh adapter over the same name list and installs it on the city spinner.
     */
    private void setList() {
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, cityStringList);
        searchableSpinner.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String selectedItemValue = adapterView.getItemAtPosition(position).toString();
        // Both spinners share this listener, so the view id decides which field the selection
        // updates.
        switch (adapterView.getId()) {
            case R.id.selectcityspinner:
                currentCity = selectedItemValue;
                // position indexes cityIdList because names and ids were appended together;
                // choosing the second name picks the second id.
                cityId = cityIdList.get(position);
                // The saved "cityId" is the value the movie screens read back as their city
                // filter.
                SharedPreferenceUtil.setString(this,"city",selectedItemValue);
                SharedPreferenceUtil.setString(this,"cityId",cityId);
                break;
            case R.id.spinner_reference:
                // reference stores the label text itself, such as "Pamphlet", and it is sent
                // unchanged.
                reference = selectedItemValue;
                break;
        }
    }

    /**
     * Nothing is reset here, so the last chosen city and reference stay in their fields.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
