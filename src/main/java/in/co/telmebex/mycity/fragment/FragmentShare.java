/*
 * Builds a plain-text share message for the current client's shop and opens the system share
 * chooser. onCreateView only inflates the layout. The request is sent from setMenuVisibility each
 * time the fragment's menu is made visible. getProfile asks for the profile of
 * ActivityShopList.clientId, and on a "200" reply setValues starts one chooser per client detail
 * entry. A failed request is dropped without a message.
 */
package in.co.telmebex.mycity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentShare extends Fragment {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        return view;
    }

    /**
     * Method to get data
     */
    private void getProfile() {
        RequestCustomerProfile requestCustomerProfile = new RequestCustomerProfile();
        // The client id is read from a static field on ActivityShopList when the request is built,
        // so whichever client that screen last stored is the one shared.
        requestCustomerProfile.setClientid(ActivityShopList.clientId);
        Call<ResponseCustomerProfile> response = MyCitySearch.getApiClient().getRestInterface().customerProfile(requestCustomerProfile);
        response.enqueue(new Callback<ResponseCustomerProfile>() {
            @Override
            public void onResponse(Call<ResponseCustomerProfile> call, Response<ResponseCustomerProfile> response) {
                // A reply that comes after the user has left this page is dropped.
                if (response.isSuccessful() && isAdded()) {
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

    /**
     * Each call with true sends a fresh request, so every time the page turns visible the chooser
     * opens again on success.
     */
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible)
            getProfile();
    }

    private void setValues(Response<ResponseCustomerProfile> response) {
        List<ResponseCustomerProfile.Result.Clientdetails> clientdetails = response.body().getResult().getClientdetails();
        // An empty list opens nothing; two entries start two choosers, one after the other.
        for (ResponseCustomerProfile.Result.Clientdetails details : clientdetails) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shop name is set into fixed text followed by the app's store link, and the same
            // link is used as the subject.
            String shareText = "Visit Our Profile " + details.getShopname() + " on MyCitySearch App  https://play.google.com/store/apps/details?id=in.co.telmebex.mycity&hl=en";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=in.co.telmebex.mycity&hl=en");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
    }
}
