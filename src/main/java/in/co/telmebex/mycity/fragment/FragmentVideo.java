/*
 * Plays a client's video in a VideoView when the fragment becomes visible and stops it when
 * hidden. setMenuVisibility drives both: true sends a profile request for
 * ActivityShopList.clientId, and false calls stopPlayback. On a "200" reply, setValues walks the
 * client's video entries. For each usable address it sets a media controller, the completion
 * listener and the URI, then starts playback, so a later entry replaces an earlier one. Entries
 * marked "no" or with an empty address show a "Video not available." toast.
 */
package in.co.telmebex.mycity.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVideo extends Fragment implements MediaPlayer.OnCompletionListener {
    VideoView videoview;
    private View view;
    private List<String> time;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video, container, false);
        // Bound here; until this runs, videoview is null.
        videoview = rootView.findViewById(R.id.videoView);
        return rootView;
    }

    /**
     * Method to get data
     */
    private void getProfile() {
        RequestCustomerProfile requestCustomerProfile = new RequestCustomerProfile();
        // The client id is taken from a static field on ActivityShopList at the moment the request
        // is built.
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
     * Every change to visible sends a new request, so coming back to the page starts the video
     * again from its address.
     */
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            getProfile();
        } else {
            // When setMenuVisibility(false) arrives before onCreateView has bound videoview, the
            // null reference throws here and the empty catch absorbs it.
            try {
                videoview.stopPlayback();
                return;
            } catch (Exception e) {
            }
        }
    }

    private void setValues(Response<ResponseCustomerProfile> response) {
        List<ResponseCustomerProfile.Result.Clientvideos> clientvideos = response.body().getResult().getClientvideos();
        for (ResponseCustomerProfile.Result.Clientvideos videos : clientvideos) {
            // The constant "no" is compared first, so a null address does not throw here and
            // instead falls through to the inner check.
            if (!"no".equals(videos.getAddvideourl())) {
                // An empty or missing address is also treated as no video and shows the same
                // toast; such an entry is skipped.
                if (videos.getAddvideourl() != null && !videos.getAddvideourl().equals("")) {
                    videoview.setMediaController(new MediaController(getContext()));
                    // This fragment is the listener, and its onCompletion does nothing, so
                    // playback simply ends at the last frame.
                    videoview.setOnCompletionListener(this);
                    videoview.setVideoURI(Uri.parse(videos.getAddvideourl()));
                    // start is called straight after setVideoURI; VideoView begins playing once
                    // the media has been prepared.
                    videoview.start();
                } else {
                    Toast.makeText(getActivity(), "Video not available.", Toast.LENGTH_SHORT).show();
                    continue;
                }
            } else {
                Toast.makeText(getActivity(), "Video not available.", Toast.LENGTH_SHORT).show();
            }
            if (videos.getAddvideourl() == null) {
                throw new IllegalArgumentException("Must set url extra paremeter in intent.");
            }
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }
}
