/*
 * Loads a client's shop website into a WebView. onCreateView binds the view and calls getProfile,
 * which requests the profile for ActivityShopList.clientId. On a successful reply whose body
 * status is "200", setValues loads each client detail's website link, and the last one stays on
 * screen. A network failure leaves the view blank with no message.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWeb extends Fragment {
    private View view;
    WebView mWeb;
    String url;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.webview, container, false);
        mWeb = view.findViewById(R.id.webViewEvent);
        // Sent once per view creation, after mWeb is bound, so the reply always has a view to load
        // into.
        getProfile();
        return view;
    }

    private void getProfile() {
        RequestCustomerProfile requestCustomerProfile = new RequestCustomerProfile();
        // The client id is read from a static field on ActivityShopList when the request is built.
        requestCustomerProfile.setClientid(ActivityShopList.clientId);
        Call<ResponseCustomerProfile> response = MyCitySearch.getApiClient().getRestInterface().customerProfile(requestCustomerProfile);
        response.enqueue(new Callback<ResponseCustomerProfile>() {
            @Override
            public void onResponse(Call<ResponseCustomerProfile> call, Response<ResponseCustomerProfile> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        setValues(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCustomerProfile> call, Throwable t) {

            }
        });
    }

    private void setValues(Response<ResponseCustomerProfile> response) {
        List<ResponseCustomerProfile.Result.Clientdetails> clientdetails = response.body().getResult().getClientdetails();
        for (ResponseCustomerProfile.Result.Clientdetails details : clientdetails) {
            // Each load replaces the page before it; with two entries, the second link is the one
            // shown.
            mWeb.loadUrl(details.getShopwebsidelink());
        }
    }

}
