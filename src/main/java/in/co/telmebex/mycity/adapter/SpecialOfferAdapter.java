/*
 * Shows special-offer categories as cards, each with a name and an image loaded by Glide. Tapping
 * a card's image opens the product list for that category, passing the category name as title and
 * its id as prId. The list and context arrive once through the constructor and are read by
 * position on every bind.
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

import com.bumptech.glide.Glide;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivitySpecialOfferProductList;
import in.co.telmebex.mycity.services.response.ResponseSpecialOffer;

import java.util.List;

public class SpecialOfferAdapter extends RecyclerView.Adapter<SpecialOfferAdapter.CategoryViewHolders> {

    private List<ResponseSpecialOffer.Result.Products> itemList;
    private Context context;
    /**
     * Holds only the URL of the most recently bound row; each bind overwrites it.
     */
    private String baseUrl="";
    public SpecialOfferAdapter(Context context, List<ResponseSpecialOffer.Result.Products> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card_view_list, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        final ResponseSpecialOffer.Result.Products offer = itemList.get(position);
        holder.categoryName.setText(offer.getOffercatagoryname());

        baseUrl=offer.getOffercatagoryimagelink();
        Log.d("baseUrl==", baseUrl);
        // asBitmap() loads a still bitmap, and thumbnail(0.2f) first shows a copy at 20% of full
        // size, for example 100x80 for a 500x400 image, while the full image loads.
        Glide.with(context).load(baseUrl)
                .asBitmap()
                .thumbnail(0.2f)
                .into(holder.categoryPhoto);
        // Only the image is clickable. The listener is set again on each bind so a recycled card
        // opens the category it now shows.
        holder.categoryPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ActivitySpecialOfferProductList.class);
                i.putExtra("title", offer.getOffercatagoryname());
                // prId carries the offer category id, not a product id.
                i.putExtra("prId", offer.getOfferscatagoryId());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView categoryName;

        public ImageView categoryPhoto;

        public CategoryViewHolders(View itemView) {
            super(itemView);
            // The view with id country_name holds the category name here.
            categoryName = itemView.findViewById(R.id.country_name);

            categoryPhoto = itemView.findViewById(R.id.country_photo);
        }

    }
}
