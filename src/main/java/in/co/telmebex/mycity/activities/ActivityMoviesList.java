/*
 * Lists the movies for the saved city, under a toolbar whose subtitle is the "catName" extra.
 * onCreate sets up the toolbar with an up arrow and the RecyclerView, then getMoviesList sends a
 * RequestSpecialOffer carrying only the city id. A 200 reply goes to showList, which binds a new
 * MoviesListAdapter to the returned movies.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.MoviesListAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestSpecialOffer;
import in.co.telmebex.mycity.services.response.ResponseMoviesList;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoviesList extends AppCompatActivity {

    private Toolbar toolBar;
    private RecyclerView recyclerView;
    private List<ResponseMoviesList.Result.Movies> moviesList;
    private MoviesListAdapter moviesListAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_list);
        moviesList = new ArrayList<>();
        toolBar = findViewById(R.id.htab_toolbar);
        // The subtitle text is the category name passed by the launching screen in the "catName"
        // extra.
        toolBar.setSubtitle(getIntent().getStringExtra("catName"));
        setSupportActionBar(toolBar);
        // Enabling home-as-up shows the arrow whose press reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.reViewHotelList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        getMoviesList();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getMoviesList() {
        RequestSpecialOffer requestSpecialOffer = new RequestSpecialOffer();
        // Reads the "cityId" preference written on city selection, or "0" if none is stored.
        requestSpecialOffer.setCityId(SharedPreferenceUtil.getString(ActivityMoviesList.this,"cityId","0"));
        MyCitySearch.getApiClient().getRestInterface().moviesList(requestSpecialOffer) .enqueue(new Callback<ResponseMoviesList>() {
            @Override
            public void onResponse(Call<ResponseMoviesList> call, Response<ResponseMoviesList> response) {
                // Only a successful HTTP response with a non-200 status shows "Movies not
                // available."; HTTP errors and transport failures show nothing.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        showList(response);
                    }else {
                        Toast.makeText(ActivityMoviesList.this, "Movies not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMoviesList> call, Throwable t) {

            }
        });
    }

    private void showList(Response<ResponseMoviesList> response) {
        // clear() empties the list the field held before; the field is then pointed at the
        // response's list, which the new adapter shows.
        moviesList.clear();
        moviesList = response.body().getResult().getMovies();
        moviesListAdapter = new MoviesListAdapter(moviesList,ActivityMoviesList.this);
        recyclerView.setAdapter(moviesListAdapter);
        moviesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
