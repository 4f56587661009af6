/*
 * Shows a customer's gallery images as RecyclerView tiles, each loaded by Picasso from its image
 * path and scaled to fit the tile. Tapping any tile starts ActivityGallery with no extras, so the
 * started screen learns nothing about which tile was tapped. Item ids are the adapter positions,
 * and the constructor declares them stable.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityGallery;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;

import java.util.List;

public class CustomerGalleryAdapter extends RecyclerView.Adapter<CustomerGalleryAdapter.CategoryViewHolders> {

    private List<ResponseCustomerProfile.Result.Clientimages> itemList;
    private Context context;
    private String baseUrl="";

    public CustomerGalleryAdapter(Context context, List<ResponseCustomerProfile.Result.Clientimages> itemList) {
        this.itemList = itemList;
        this.context = context;
        // Stable ids must be declared before the adapter is attached; because getItemId returns
        // the position, an id stays tied to an item only while items are not inserted, removed or
        // moved.
        setHasStableIds(true);

    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_gallery, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        final ResponseCustomerProfile.Result.Clientimages galleryClient= itemList.get(position);
        baseUrl=galleryClient.getImagepath();

        Log.d("hotel==",baseUrl);
        // The link is used as received, without the space encoding the other adapters apply; fit()
        // resizes the image to the measured tile.
        Picasso.with(context).load(baseUrl).fit().into(holder.photo);

        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The context must be able to start activities without FLAG_ACTIVITY_NEW_TASK,
                // which in practice means an Activity context.
                Intent intent=new Intent(context,ActivityGallery.class);
                context.startActivity(intent);
            }

        });

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Position 3 gets id 3, so the ids run 0 to n-1 in list order.
        return position;
    }

    /**
     * Only the photo view is looked up from the row layout.
     */
    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView countryName;
        public ImageView photo;

        public CategoryViewHolders(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.ivPhoto);

        }
    }


}
