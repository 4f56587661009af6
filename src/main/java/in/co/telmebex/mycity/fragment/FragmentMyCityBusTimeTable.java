/*
 * Shows the city's bus timetable in a WebView. It reads the chosen city id from shared preferences
 * and requests the city details. It then finds each result named "bus" and loads every non-empty
 * data entry through the Google Docs viewer. Empty entries, a non-200 body status and network
 * failures each show a toast, and replies that arrive after the fragment is detached are ignored.
 */
package in.co.telmebex.mycity.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyCityBusTimeTable extends Fragment {
    private View view;
    String url;
    WebView mWeb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview, container, false);

        mWeb = view.findViewById(R.id.webViewEvent);
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The two file-URL access settings exist only from API 16, hence the version check.
        // Turning them off stops pages loaded from file URLs from reading other files or origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // Turns plugins on in the WebView's settings.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The WebView stays blank until the reply arrives and a URL is loaded.
        getCityDetails();
        return view;
    }


    /**
     * Loads each client-details website link in turn. Each loadUrl replaces the page before it, so
     * the last link stays on screen.
     */
    private void setValues(Response<ResponseCustomerProfile> response) {
        for (ResponseCustomerProfile.Result.Clientdetails clientdetails:response.body().getResult().getClientdetails())
        {
            mWeb.loadUrl(clientdetails.getShopwebsidelink());
        }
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
                    // The status is compared as a string, so only exactly "200" goes on.
                    if(response.body().getStatus().equals("200"))
                    {
                        for (ResponseMyCityDetails.Result result:response.body().getResult())
                        {
                            // Only results named exactly "bus" are used. There is no break, so
                            // several such results are all processed in order.
                            if(result.getName().equals("bus"))
                            {
                                for (ResponseMyCityDetails.Result.Data data :result.getData())
                                {
                                    if(!data.getTextdata().equals(""))
                                    {
                                            // The textdata is encoded into the Google Docs viewer
                                            // URL, with embedded=true so it renders inside the
                                            // WebView. With several entries, each loadUrl
                                            // replaces the last, so the last one stays.
                                            mWeb.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(data.getTextdata()));
                                    }
                                    else
                                    {
                                        // One toast per empty entry. If one entry is empty and
                                        // another has a link, the toast shows and the document
                                        // still loads.
                                        Toast.makeText(getActivity(), "Data not available;", Toast.LENGTH_SHORT).show();
                                    }
                                }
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

}
