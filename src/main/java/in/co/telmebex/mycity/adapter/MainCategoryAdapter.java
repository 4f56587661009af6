/*
 * Lists main categories as RecyclerView cards, each with a name and an image, and routes a tap on
 * the image to one of three screens. Each bind sets the name, percent-encodes spaces in the image
 * link and loads the image with Picasso. The click listener captures the record bound at that
 * moment. A tap opens the Mycity screen for the name "Mycity" or the id "1", a WebViewActivity
 * when the link flag is "1", and otherwise the subcategory screen.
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
import in.co.telmebex.mycity.activities.ActivitySubCategory;
import in.co.telmebex.mycity.activities.MycityMainActivity;
import in.co.telmebex.mycity.activities.WebViewActivity;
import in.co.telmebex.mycity.services.response.ResponseMainCategory;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.CategoryViewHolders> {

    private List<ResponseMainCategory.Result.Maincat> itemList;
    private Context context;
    private String baseUrl="";

    public MainCategoryAdapter(Context context, List<ResponseMainCategory.Result.Maincat> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card_view_list_new, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        final ResponseMainCategory.Result.Maincat maincat= itemList.get(position);
        holder.categoryName.setText(maincat.getCatagoryname());
        baseUrl=maincat.getCategoryimglink();
        Log.d("baseUrl==",baseUrl);
        // For example, "Food Court.png" becomes "Food%20Court.png"; the log line above shows the
        // link before this encoding.
        baseUrl = baseUrl.replace(" ", "%20");

        // Any exception thrown while starting the load (e.g. an empty link) is caught, so binding
        // the row still finishes; the card then shows no image rather than a recycled card's.
        try{
            Picasso.with(context).load(baseUrl).fit().into(holder.categoryPhoto);
        }catch (Exception e){
            // Cancelling stops a load still pending from this view's earlier binding, which could
            // otherwise finish later and draw the wrong card's image.
            Picasso.with(context).cancelRequest(holder.categoryPhoto);
            holder.categoryPhoto.setImageDrawable(null);
        }

        holder.categoryPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Either test is enough, so a record named "Mycity" with id "7" also opens the
                // Mycity screen, and only its id is passed on. Both getters must return non-null,
                // since equals is called on their results.
                if(maincat.getCatagoryname().equals("Mycity") || maincat.getCatagoryid().equals("1")){
                    Intent intent=new Intent(context,MycityMainActivity.class);
                    intent.putExtra("catId", maincat.getCatagoryid());
                    context.startActivity(intent);
                }else{
                    // Only the exact string "1" counts; "0", "true" or an empty value fall through
                    // to the subcategory screen. The url extra is the category link as received,
                    // without the %20 encoding applied to image links.
                    if(maincat.getIsLinkActive().equals("1")){
                        Intent intent=new Intent(context,WebViewActivity.class);
                        intent.putExtra("url", maincat.getCategoryLink());
                        context.startActivity(intent);
                    }else{
                        // Passes both the id and the name, so the subcategory screen can show the
                        // name without another lookup.
                        Intent intent=new Intent(context,ActivitySubCategory.class);
                        intent.putExtra("catId", maincat.getCatagoryid());
                        intent.putExtra("catName", maincat.getCatagoryname());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * Looks up the name and image views once per inflated card.
     */
    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView categoryName;
        public ImageView categoryPhoto;

        public CategoryViewHolders(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.country_name);
            categoryPhoto = itemView.findViewById(R.id.country_photo);

        }
    }


}
