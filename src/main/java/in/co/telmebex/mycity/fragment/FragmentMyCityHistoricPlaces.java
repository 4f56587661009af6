/*
 * Lists the city's historic places in a vertical RecyclerView. It reads the city id from shared
 * preferences, requests the city details, and takes the data of the first result named "places"
 * into a new MyCityHistoricPlacesAdapter. An empty list, a non-200 body status or a network
 * failure shows a toast; replies that arrive after the fragment is detached are ignored.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.MyCityHistoricPlacesAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyCityHistoricPlaces extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Replaced with the "places" data from the reply.
     */
    private List<ResponseMyCityDetails.Result.Data> cityDetails;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historical_places, container, false);
        cityDetails=new ArrayList<>();

        recyclerView =  view.findViewById(R.id.recycler_view);
        // A vertical linear list that uses the default add, remove and move animations.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The request is sent each time the view is created, so recreating the view fetches the
        // data again.
        getCityDetails();

        return view;
    }

    private void getCityDetails() {
        RequestCityDetails requestCityDetails=new RequestCityDetails();
        // With no city stored yet, the request is sent with id "0".
        requestCityDetails.setCityId(SharedPreferenceUtil.getString(getActivity() , "cityId" , "0"));
        MyCitySearch.getApiClient().getRestInterface().getCityDetails(requestCityDetails).enqueue(new Callback<ResponseMyCityDetails>() {
            @Override
            public void onResponse(Call<ResponseMyCityDetails> call, Response<ResponseMyCityDetails> response) {
                // A reply that comes after the user has left this page is dropped.
                if(response.isSuccessful() && isAdded())
                {
                    if(response.body().getStatus().equals("200"))
                    {
                        for (ResponseMyCityDetails.Result result:response.body().getResult())
                        {
                            // The break keeps only the first result named "places". With no such
                            // result, nothing is bound and no message is shown.
                            if(result.getName().equals("places"))
                            {

                                cityDetails=result.getData();
                                showImageList(cityDetails);
                                break;
                            }
                        }
                    }
                    else
                    {
                        // Shown only for a non-200 body status. HTTP errors show nothing.
                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMyCityDetails> call, Throwable t) {
                // getActivity is null once the fragment is detached, so the toast is shown only
                // while it is added.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showImageList(List<ResponseMyCityDetails.Result.Data> data) {
        // An empty "places" list binds no adapter and shows "Data not available." instead.
        if(!data.isEmpty())
        {
            // A new adapter is built for each reply and replaces any earlier one.
            MyCityHistoricPlacesAdapter adpater = new MyCityHistoricPlacesAdapter(data, getActivity());
            recyclerView.setAdapter(adpater);
            adpater.notifyDataSetChanged();
        }
        else
        {
            Toast.makeText(getActivity(), "Data not available.", Toast.LENGTH_SHORT).show();
        }
    }

}
