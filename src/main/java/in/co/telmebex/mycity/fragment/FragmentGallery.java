/*
 * Shows a client's images in a three-column vertical staggered grid. When the view is created, the
 * grid is first bound to the static ActivityCustomerProfile.clientImages list. It then requests
 * the profile for ActivityShopList.clientId. When the body status is "200", the grid is rebound to
 * the images in the reply. A failed request leaves the first binding in place and shows no
 * message.
 */
package in.co.telmebex.mycity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.adapter.CustomerGalleryAdapter;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentGallery extends Fragment {
    RecyclerView rView;
    private GridLayoutManager lLayout;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Holds the image list that was bound last; setValues replaces it with the list from the
     * reply.
     */
    public List<ResponseCustomerProfile.Result.Clientimages> clientImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        clientImages=new ArrayList<>();
        // Three columns, laid out vertically.
        int gridNoCol = 3;
        layoutManager = new StaggeredGridLayoutManager(gridNoCol, StaggeredGridLayoutManager.VERTICAL);
        rView = rootView.findViewById(R.id.rcvGallery);
        // Tells RecyclerView that changes to its content do not change its own size, which saves a
        // layout pass.
        rView.setHasFixedSize(true);
        rView.setLayoutManager(layoutManager);

        // The grid shows the shared images at once, and the reply then replaces them.
        setProfileImages();
        getProfile();
        return rootView;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }


    private void getProfile() {
        // The list is reset before each request; the reply supplies the new list.
        clientImages=new ArrayList<>();
        clientImages.clear();
        RequestCustomerProfile requestCustomerProfile=new RequestCustomerProfile();
        requestCustomerProfile.setClientid(ActivityShopList.clientId);
        MyCitySearch.getApiClient().getRestInterface().customerProfile(requestCustomerProfile).enqueue(new Callback<ResponseCustomerProfile>() {
            @Override
            public void onResponse(Call<ResponseCustomerProfile> call, Response<ResponseCustomerProfile> response) {
                // Only a successful HTTP reply with a body status of "200" rebinds the grid. Any
                // other reply keeps the images bound at start.
                if(response.isSuccessful())
                {
                    if(response.body().getStatus().equals("200"))
                    {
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

        // Uses the reply's list object directly as the adapter's data.
        clientImages=response.body().getResult().getClientimages();

        // Binds the list just read, whether or not ActivityCustomerProfile has loaded its own.
        CustomerGalleryAdapter adapter = new CustomerGalleryAdapter(getActivity(),clientImages);
        rView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private void setProfileImages() {
        // Reads the static list that ActivityCustomerProfile holds, whatever it contains when this
        // view is created.
        CustomerGalleryAdapter adapter = new CustomerGalleryAdapter(getActivity(),ActivityCustomerProfile.clientImages);
        rView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
