/*
 * Lets the user pick a city from a list fetched from the server, shown in a searchable spinner.
 * onCreate sets up the toolbar with up navigation, loads a circular home icon, and starts the
 * fetch. getCityList fills two index-aligned lists, one of names and one of ids, then setList
 * binds the names to the spinner. Selecting an item stores the name and id in shared preferences
 * at once. Proceed only checks that a name was chosen, then opens the splash screen and finishes.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.response.ResponseCity;
import in.co.telmebex.mycity.services.response.Result;
import in.co.telmebex.mycity.utils.CircleTransformation;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityChangeCity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Toolbar toolBar;
    private Button proceedBtn;
    /**
     * cityStringList and cityIdList are filled together, so index i in one matches index i in the
     * other; onItemSelected relies on this to map a position to an id.
     */
    private List<Result> cityList;
    ArrayList<String> cityStringList;
    private ArrayList<String> cityIdList;
    private String cityName;
    private String cityId;
    private SearchableSpinner searchableSpinner;
    private ArrayAdapter<String> adapter;
    private CheckBox checkBox;
    private ImageView goHome;
    private String city;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_city);

        toolBar = findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        searchableSpinner = findViewById(R.id.searchablecitySpinner);
        proceedBtn = findViewById(R.id.proceedBtn);
        goHome = findViewById(R.id.imghome);


        // Picasso shows the placeholder while loading, resizes the drawable to 70x70 and passes it
        // through CircleTransformation before setting it on the home button.
        Picasso.with(this).load(R.drawable.homegreen)
                .placeholder(R.drawable.img_circle_placeholder)
                .resize(70,70)
                .transform(new CircleTransformation())
                .into(goHome);

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen; a city already selected in the spinner stays stored, because
                // onItemSelected saves it straight away.
                finish();
            }
        });

        setTitle("Change City");

        getCityList();

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkValidation();
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void checkValidation() {
        // cityName is set only in onItemSelected, so it stays null until the spinner reports a
        // selection.
        if (cityName == null || cityName.equals(""))
            Toast.makeText(this, "Select Your City", Toast.LENGTH_SHORT).show();
        else {
            startActivity(new Intent(getApplicationContext(), ActivitySplashScreen.class));
            finish();
        }
    }

        private void getCityList() {
        // Fresh lists are made on each call, so the clear() calls that follow act on empty lists.
        cityList = new ArrayList<>();
        cityStringList = new ArrayList<>();
        cityIdList = new ArrayList<>();
        cityList.clear();
        cityStringList.clear();
        cityIdList.clear();
        Call<ResponseCity> call = MyCitySearch.getApiClient().getRestInterface().getCity();
        call.enqueue(new Callback<ResponseCity>() {
            @Override
            public void onResponse(Call<ResponseCity> call, Response<ResponseCity> response) {

                if (response.isSuccessful()){

                    // A status other than "200" leaves the spinner without an adapter and shows no
                    // message.
                    if (response.body().getStatus().equals("200")){
                        cityList = response.body().getResult();

                        for (Result result: cityList) {
                            cityStringList.add(result.getCityname());
                            cityIdList.add(result.getCityid());
                        }
                        // setList runs only after both lists are filled, so the adapter is built
                        // over the full list of names.
                        setList();
                    }

                }

            }
            @Override
            public void onFailure(Call<ResponseCity> call, Throwable t) {
                // On failure the lists stay empty and the spinner gets no adapter.
                Toast.makeText(ActivityChangeCity.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setList() {

        adapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,cityStringList);
        searchableSpinner.setOnItemSelectedListener(this);
        searchableSpinner.setAdapter(adapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Example: picking position 2 stores cityStringList[2] under "city" and cityIdList[2]
        // under "cityId".
        cityName =  adapterView.getItemAtPosition(i).toString();
        cityId = cityIdList.get(i);

        SharedPreferenceUtil.setString(ActivityChangeCity.this,"city",cityName);
        SharedPreferenceUtil.setString(ActivityChangeCity.this,"cityId",cityId);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
