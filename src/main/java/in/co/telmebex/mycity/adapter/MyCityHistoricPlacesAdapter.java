/*
 * Binds a list of city detail records to rows of the historic_place_row layout. Each row's text
 * comes from getTextdata, and Picasso loads its picture from getImagelink. The list is kept as
 * passed in and read on every bind, so its size in getItemCount must match what the RecyclerView
 * was last told.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;

import java.util.List;

/**
 * Historic places of the city: one row a place, its picture and its text.
 */
public class MyCityHistoricPlacesAdapter extends RecyclerView.Adapter<MyCityHistoricPlacesAdapter.PlaceViewHolder> {

    private List<ResponseMyCityDetails.Result.Data> itemList;
    private Context context;

    public MyCityHistoricPlacesAdapter(List<ResponseMyCityDetails.Result.Data> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        public ImageView placeImage;
        public TextView placeText;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            placeImage = itemView.findViewById(R.id.imgPlace);
            placeText = itemView.findViewById(R.id.tvPlaceText);
        }
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.historic_place_row, parent, false);
        return new PlaceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        // Positions run from 0 to itemList.size() - 1, as getItemCount reports; a null itemList
        // would throw here and in getItemCount alike.
        ResponseMyCityDetails.Result.Data place = itemList.get(position);
        holder.placeText.setText(place.getTextdata());
        String imageLink = place.getImagelink();
        // A link of only spaces counts as missing because trim() leaves it empty; such rows, and
        // null links, show the lodingwait drawable without any request. For real links, fit()
        // waits for the image view's measured size, and centerCrop fills that size and cuts off
        // the overflow.
        if (imageLink != null && !imageLink.trim().isEmpty()) {
            // Only spaces are escaped, as the other adapters do.
            Picasso.with(context).load(imageLink.replace(" ", "%20"))
                    .placeholder(R.drawable.lodingwait)
                    .fit()
                    .centerCrop()
                    .into(holder.placeImage);
        } else {
            holder.placeImage.setImageResource(R.drawable.lodingwait);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
