/*
 * Shows one movie: a WebView loads the "link" extra, and a RecyclerView lists the details fetched
 * from the server. getMoviesDetails builds a request from the "cityId" preference and the "mId"
 * extra. On a 200 status it hands the returned movies to showmovieDetails, which installs a new
 * MoviesDetailsAdapter.
 */
package in.co.telmebex.mycity.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.MoviesDetailsAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestMovieDetails;
import in.co.telmebex.mycity.services.response.ResponseMovieDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMoviesDetails extends AppCompatActivity {

    private WebView mWeb;
    private List<ResponseMovieDetails.Result.Movies> moviesList;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_details);
        mWeb = findViewById(R.id.webViewEvent);
        String path = getIntent().getStringExtra("link");
        mWeb.loadUrl(path);
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.invalidate();
        moviesList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerViewMovieDetails);
        // The layout manager and animator are set before the request starts, so the list can draw
        // as soon as an adapter is attached.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        getMoviesDetails();

    }

    private void getMoviesDetails() {
        moviesList.clear();
        RequestMovieDetails requestMovieDetails = new RequestMovieDetails();
        // Uses the "cityId" preference (ActivityCustomerRegister writes it when a city is
        // selected), or "0" when none is stored.
        requestMovieDetails.setCityId(SharedPreferenceUtil.getString(this,"cityId","0"));
        // The movie id comes from the "mId" extra passed by the launching screen.
        requestMovieDetails.setMid(getIntent().getStringExtra("mId"));
        MyCitySearch.getApiClient().getRestInterface().getMovieDetails(requestMovieDetails) .enqueue(new Callback<ResponseMovieDetails>() {
            @Override
            public void onResponse(Call<ResponseMovieDetails> call, Response<ResponseMovieDetails> response) {
                // An HTTP error, a non-200 status or a transport failure leaves the list empty and
                // shows no message.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // The field now points at the server's list rather than being filled, so
                        // the earlier clear() only emptied the previous list object.
                        moviesList = response.body().getResult().getMovies();
                        showmovieDetails(moviesList);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMovieDetails> call, Throwable t) {
            }
        });
    }
    private void showmovieDetails(List<ResponseMovieDetails.Result.Movies> movies) {
        // A new adapter is built for each result and replaces any previous one on the
        // RecyclerView.
        MoviesDetailsAdapter moviesDetailsAdapter = new MoviesDetailsAdapter(movies,this);
        recyclerView.setAdapter(moviesDetailsAdapter);
        moviesDetailsAdapter.notifyDataSetChanged();
    }
}
