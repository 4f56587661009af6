/*
 * Shows the text of a city's "info" section in a single text view. onCreateView inflates the
 * layout, sets the title and calls getCityDetails, which sends the saved city id in one
 * asynchronous request. Its callback walks the returned sections and stops at the first one named
 * "info". Each non-empty text entry of that section is written into tvData, so the last one is
 * what stays visible. Empty entries and body statuses other than "200" raise a toast instead.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyCityInfo extends Fragment {
    private List<ResponseMyCityDetails.Result.Data> cityDetails;
    /**
     * Bound in onCreateView before the request is sent, so the callback always has a view to write
     * into.
     */
    private TextView tvData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_city_info, container, false);
        tvData = view.findViewById(R.id.tvData);
        getActivity().setTitle("My City Info");
        cityDetails = new ArrayList<ResponseMyCityDetails.Result.Data>();
        // The call returns at once, so the view is returned and shown before any city text
        // arrives.
        getCityDetails();
        return view;
    }

    private void getCityDetails() {
        RequestCityDetails requestCityDetails = new RequestCityDetails();
        // The city id is read from shared preferences under "cityId"; "0" is sent when none was
        // stored.
        requestCityDetails.setCityId(SharedPreferenceUtil.getString(getActivity(), "cityId", "0"));
        Call<ResponseMyCityDetails> responseCall = MyCitySearch.getApiClient().getRestInterface().getCityDetails(requestCityDetails);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers its
        // callbacks on the main thread, so the UI calls inside are made there.
        responseCall.enqueue(new Callback<ResponseMyCityDetails>() {
            @Override
            public void onResponse(Call<ResponseMyCityDetails> call, Response<ResponseMyCityDetails> response) {
                // A reply that comes after the user has left this page is dropped.
                if (response.isSuccessful() && isAdded()) {
                    // A successful HTTP reply is not enough: the body carries its own status
                    // string, and only "200" is read as data.
                    if (response.body().getStatus().equals("200")) {
                        List<ResponseMyCityDetails.Result> result = response.body().getResult();
                        for (ResponseMyCityDetails.Result details : result) {
                            // Only the section named "info" is used, and the break after its
                            // entries ends the search, so a later section with the same name is
                            // ignored.
                            if (details.getName().equals("info")) {
                                List<ResponseMyCityDetails.Result.Data> dataList = details.getData();
                                // Each entry overwrites the text view: for entries "A", "" and "B"
                                // the view ends showing "B", and one toast appears for the empty
                                // entry.
                                for (ResponseMyCityDetails.Result.Data data : dataList) {
                                    if (!data.getTextdata().equals("")) {
                                        tvData.setText(data.getTextdata());
                                    } else {
                                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        // A body status other than "200" gets the same message as an empty entry.
                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure says so, and the text view keeps its inflated content.
            @Override
            public void onFailure(Call<ResponseMyCityDetails> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
