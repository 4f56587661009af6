/*
 * Lists favourite categories as tiles with a name and an image, and opens one of three screens
 * when the image is tapped. Each bind sets the name, percent-encodes spaces in the image link and
 * loads it with Picasso, with the gallery icon as placeholder. Routing depends only on the
 * category name: "Special Offers" opens ActivitySpecialOffer, "Mycity" opens MycityMainActivity,
 * and any other name opens ActivitySubCategory with the id and the name.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivitySpecialOffer;
import in.co.telmebex.mycity.activities.ActivitySubCategory;
import in.co.telmebex.mycity.activities.MycityMainActivity;
import in.co.telmebex.mycity.services.response.ResponseMainCategory;

import java.util.List;

public class MainFavCategoryAdapter extends RecyclerView.Adapter<MainFavCategoryAdapter.CategoryViewHolders> {

    private List<ResponseMainCategory.Result.Favcat> itemList;
    private Context context;
    private String baseUrl="";

    public MainFavCategoryAdapter(Context context, List<ResponseMainCategory.Result.Favcat> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_fav_main_cat, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        final ResponseMainCategory.Result.Favcat  favmaincat= itemList.get(position);
        holder.categoryName.setText(favmaincat.getCatagoryname());
        baseUrl=favmaincat.getCategoryimglink();
        // A link such as "Special Offers.png" is requested as "Special%20Offers.png".
        baseUrl = baseUrl.replace(" ", "%20");
        try{
            // The gallery icon shows until the image loads. When the load cannot start (e.g. an
            // empty link), the gallery icon replaces a recycled tile's image.
            Picasso.with(context).load(baseUrl).placeholder(context.getResources().getDrawable(R.drawable.ic_menu_gallery)).fit().into(holder.categoryPhoto);
        }catch (Exception e){
            // Cancelling first drops any request still attached to this view from a previous bind,
            // so it cannot finish afterwards and replace the icon set next.
            Picasso.with(context).cancelRequest(holder.categoryPhoto);
            holder.categoryPhoto.setImageResource(R.drawable.ic_menu_gallery);
        }

        holder.categoryPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The match is exact and case-sensitive, so "special offers" or a trailing space
                // falls through to the subcategory screen. No id or link flag is consulted here,
                // unlike MainCategoryAdapter.
                if(favmaincat.getCatagoryname().equals("Special Offers")){

                    Intent intent=new Intent(context,ActivitySpecialOffer.class);
                    intent.putExtra("catId", favmaincat.getCatagoryid());
                    context.startActivity(intent);
                }else if(favmaincat.getCatagoryname().equals("Mycity")){
                    Intent intent=new Intent(context,MycityMainActivity.class);
                    intent.putExtra("catId", favmaincat.getCatagoryid());
                    context.startActivity(intent);
                }else{
                    // Every name not matched above ends here, with both the id and the name passed
                    // as extras.
                    Intent intent=new Intent(context,ActivitySubCategory.class);
                    intent.putExtra("catId", favmaincat.getCatagoryid());
                    intent.putExtra("catName", favmaincat.getCatagoryname());
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * Uses the tvName and img1 views of the row layout, the same ids ClientLogosAdapter reads from
     * that layout.
     */
    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public ImageView categoryPhoto;

        public CategoryViewHolders(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.tvName);
            categoryPhoto = itemView.findViewById(R.id.img1);

        }
    }


}
