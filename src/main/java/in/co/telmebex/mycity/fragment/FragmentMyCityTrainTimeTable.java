/*
 * Loads a city's train timetable page into a WebView. onCreateView inflates the web view layout
 * and calls getCityDetails, which sends the saved city id in one asynchronous request. When the
 * body status is "200", every section named "train" is scanned and each non-empty text entry is
 * loaded as an address. Each load replaces the one before, so the last one is what the page ends
 * up showing. Empty entries and other statuses produce a "Data not available" toast.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyCityTrainTimeTable extends Fragment {
    private View view;
    /**
     * Bound in onCreateView; the callback loads timetable addresses into it.
     */
    WebView mWeb;
    String url;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview, container, false);
        mWeb = view.findViewById(R.id.webViewEvent);
        // Sent after mWeb is bound, so the reply always has a view to load into.
        getCityDetails();

        return view;
    }

    /**
     * Loads each client detail's website link in turn; each loadUrl replaces the page before it,
     * so only the last link stays showing.
     */
    private void setValues(Response<ResponseCustomerProfile> response) {
        List<ResponseCustomerProfile.Result.Clientdetails> clientdetails = response.body().getResult().getClientdetails();
        for (ResponseCustomerProfile.Result.Clientdetails details : clientdetails) {
            mWeb.loadUrl(details.getShopwebsidelink());
        }
    }

    /**
     * Method to get City Data
     */
    private void getCityDetails() {
        RequestCityDetails requestCityDetails = new RequestCityDetails();
        // Falls back to city id "0" when preferences hold none.
        requestCityDetails.setCityId(SharedPreferenceUtil.getString(getActivity(), "cityId", "0"));
        Call<ResponseMyCityDetails> responseCall = MyCitySearch.getApiClient().getRestInterface().getCityDetails(requestCityDetails);
        responseCall.enqueue(new Callback<ResponseMyCityDetails>() {
            @Override
            public void onResponse(Call<ResponseMyCityDetails> call, Response<ResponseMyCityDetails> response) {
                // A reply that comes after the user has left this page is dropped.
                if (response.isSuccessful() && isAdded()) {
                    if (response.body().getStatus().equals("200")) {
                        List<ResponseMyCityDetails.Result> result = response.body().getResult();
                        for (ResponseMyCityDetails.Result details : result) {
                            // There is no break after a match, so every section named "train" is
                            // handled in order, and a later one's addresses replace an earlier
                            // one's.
                            if (details.getName().equals("train")) {
                                List<ResponseMyCityDetails.Result.Data> dataList = details.getData();
                                for (ResponseMyCityDetails.Result.Data data : dataList) {
                                    if (!data.getTextdata().equals("")) {
                                        // The text entry is passed straight to loadUrl as an
                                        // address; with two non-empty entries, the second load
                                        // replaces the first.
                                        mWeb.loadUrl(data.getTextdata());
                                    } else {
                                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }
                    } else {
                        // Any body status other than "200" gets the same toast as an empty entry.
                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A failure says so, and the web view stays blank.
            @Override
            public void onFailure(Call<ResponseMyCityDetails> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
