/*
 * Shows a client's activities as a plain text list. The view is first bound to an empty
 * ArrayAdapter. It then requests the customer profile for the id stored in
 * ActivityShopList.clientId, and when the body status is "200" it appends each activity's text and
 * binds a new adapter over the same list. A network failure shows a toast, but only while the
 * fragment is attached.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentActivity extends Fragment {
    private ListView listView;
    /**
     * The list view shows these strings; setValues appends to them.
     */
    private List<String> activities;
    private View view;
    ArrayAdapter adapter;
    public List<ResponseCustomerProfile.Result.Clientactivities> clientActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profile_otheractivity_fragment_layout, container, false);
        clientActivity = new ArrayList<>();
        activities = new ArrayList<>();
        listView = view.findViewById(R.id.listview);
        // Binding an empty adapter right away gives the list view something to show before the
        // asynchronous reply comes back.
        adapter = new ArrayAdapter<>(getContext(), R.layout.activity_listview, activities);
        listView.setAdapter(adapter);
        getProfile();
        return view;
    }

    private void getProfile() {
        // Clearing first keeps a repeated call from adding the same activities twice.
        clientActivity.clear();
        activities.clear();
        RequestCustomerProfile requestCustomerProfile=new RequestCustomerProfile();
        // Set by the store list's more-info button before this screen opens.
        requestCustomerProfile.setClientid(ActivityShopList.clientId);
        // enqueue returns at once; Retrofit on Android delivers the callbacks on the main thread,
        // so they can touch views directly.
        MyCitySearch.getApiClient().getRestInterface().customerProfile(requestCustomerProfile).enqueue(new Callback<ResponseCustomerProfile>() {
            @Override
            public void onResponse(Call<ResponseCustomerProfile> call, Response<ResponseCustomerProfile> response) {
                // A reply that comes after the user has left the profile is dropped.
                if(response.isSuccessful() && isAdded())
                {
                    // Only a body status of the string "200" fills the list. Other statuses and
                    // HTTP errors leave it empty without a message; a failure says so.
                    if(response.body().getStatus().equals("200"))
                    {
                        setValues(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCustomerProfile> call, Throwable t) {
                // getActivity is null once the fragment is detached, so the toast is shown only
                // while it is added.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setValues(Response<ResponseCustomerProfile> response) {
        // Appends each activity's text in the order the server sent it.
        for(ResponseCustomerProfile.Result.Clientactivities activit:response.body().getResult().getClientactivities())
        {
            activities.add(activit.getActivities());
        }
        // A new adapter over the filled list makes the list view draw the new entries.
        adapter = new ArrayAdapter<>(getContext(), R.layout.activity_listview, activities);
        listView.setAdapter(adapter);
    }
}
