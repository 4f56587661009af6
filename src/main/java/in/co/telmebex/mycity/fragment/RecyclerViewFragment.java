/*
 * Runs a city search and lists the results in a vertical RecyclerView. onCreateView reads
 * "searchKey" and "filter" from the fragment arguments, shows a loading dialog and calls
 * clientDetails. That method sends both values with the saved city id. On a "200" reply, the
 * result list replaces searchList and addToList puts a new SearchListAdapterNew on the list. The
 * dialog field is shared by the callback and onDestroy. hidePDialog nulls it after dismissing, so
 * the second of these calls does nothing.
 */
package in.co.telmebex.mycity.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.adapter.SearchListAdapterNew;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.RequestSearch;
import in.co.telmebex.mycity.services.response.ResponseSearch;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecyclerViewFragment extends Fragment {

    JSONArray clientJsonData = null;
    LinearLayout linearNoData;
    String searchKey;
    String filterText;
    String cityname;
    private RecyclerView recList;
    private List<ResponseSearch.Result> searchList;
    private ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.allsearch_recycler_data_fragment, container, false);
        linearNoData = rootView.findViewById(R.id.linearNoData);
        // getArguments returns null when no Bundle was set, so this fragment must be created with
        // one; a missing key yields null, which is sent as it is.
        searchKey = getArguments().getString("searchKey");
        filterText = getArguments().getString("filter");
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage("Loading...");
        // The dialog is shown before the request. It is closed on a "200" reply or a failure;
        // otherwise it stays up until onDestroy dismisses it.
        pDialog.show();
        searchList = new ArrayList<ResponseSearch.Result>();
        // The request goes out before recList is bound below. This works because enqueue returns
        // at once and the callback runs later on the main thread, after onCreateView has finished.
        clientDetails();

        recList = rootView.findViewById(R.id.reViewHotelList);
        // Fixed size tells RecyclerView that changes to its items don't change its own size, so it
        // can skip measuring itself again.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);

        return rootView;
    }

    private void clientDetails() {
        // Clearing matters only if the list was filled earlier; a reply replaces the reference
        // anyway.
        searchList.clear();
        Toast.makeText(getActivity(), "Sea", Toast.LENGTH_SHORT).show();
        RequestSearch requestSearch = new RequestSearch();
        // City id "0" is sent when none is saved.
        requestSearch.setCityId(SharedPreferenceUtil.getString(getActivity(), "cityId", "0"));
        requestSearch.setFilter(filterText);
        requestSearch.setSearchkey(searchKey);
        Call<ResponseSearch> responseCall = MyCitySearch.getApiClient().getRestInterface().search(requestSearch);
        responseCall.enqueue(new Callback<ResponseSearch>() {
            @Override
            public void onResponse(Call<ResponseSearch> call, Response<ResponseSearch> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // The list object from the response replaces the one created in
                        // onCreateView.
                        searchList = response.body().getResult();
                        addToList(searchList);
                        // The dialog is closed only after the adapter is set, so the results are
                        // in place when it goes away.
                        hidePDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSearch> call, Throwable t) {
                // Dismissed before the isAdded check, so the dialog closes even if the fragment
                // has been detached.
                hidePDialog();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network connectivity problem.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addToList(List<ResponseSearch.Result> categories) {
        // A new adapter is built for every reply rather than updating an existing one.
        SearchListAdapterNew cAdapter = new SearchListAdapterNew(categories, getActivity());
        recList.setAdapter(cAdapter);
        cAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hidePDialog();
    }


    /**
     * Nulling the field after dismissing makes any later call, such as the one from onDestroy
     * after a reply, do nothing.
     */
    private void hidePDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
