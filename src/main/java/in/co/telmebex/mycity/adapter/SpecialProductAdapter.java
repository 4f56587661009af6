/*
 * Shows special-offer products as cards with a name, description, offer price, struck-through
 * original price, and an image loaded with Picasso. Tapping the image opens the product details
 * screen. The intent carries the row's id, image link, name, description and both prices as
 * extras. Rows are read by position from the list passed to the constructor.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivitySpecialOfferProductDetails;
import in.co.telmebex.mycity.services.response.ResponseSpecialOfferProductList;

import java.util.List;

public class SpecialProductAdapter extends RecyclerView.Adapter<SpecialProductAdapter.CategoryViewHolders> {

    private List<ResponseSpecialOfferProductList.Result.Productlist> itemList;
    private Context context;
    private String baseUrl="";

    public SpecialProductAdapter(Context context, List<ResponseSpecialOfferProductList.Result.Productlist> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_special_product_list, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {

        final ResponseSpecialOfferProductList.Result.Productlist specialProductList = itemList.get(position);
        holder.tvProductName.setText(specialProductList.getProductname());
        holder.tvProductDetails.setText(specialProductList.getProductdescription());

        // For example, an offer price of 250 and an original price of 300 display as Rs. 250.00
        // and Rs. 300.00.
        holder.tvProductSalePrice.setText("Rs. " + specialProductList.getOfferprice() + ".00");
        holder.tvProductOrignalPrice.setText("Rs. " + specialProductList.getOriginalprice() + ".00");
        // Adds strike-through to the flags already on the view, so the original price shows
        // crossed out.
        holder.tvProductOrignalPrice.setPaintFlags(holder.tvProductOrignalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // fit() sizes the decode to the ImageView and defers the load until the view is measured.
        Picasso.with(context).load(specialProductList.getProductimagelink())
                .fit()
                .into(holder.productPhoto);

        // The listener is set again on each bind so a recycled card opens the product it now
        // shows.
        holder.productPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, ActivitySpecialOfferProductDetails.class);
                // The keys are prId, imgPath, prName, prDes, prOrg and prOffer; the receiving
                // screen has to read exactly these names.
                i.putExtra("prId", specialProductList.getProductid());
                i.putExtra("imgPath", specialProductList.getProductimagelink());
                i.putExtra("prName", specialProductList.getProductname());
                i.putExtra("prDes", specialProductList.getProductdescription());
                // Both prices go in as whatever type their getters return, so the receiver must
                // read them with the matching getter.
                i.putExtra("prOrg", specialProductList.getOriginalprice());
                i.putExtra("prOffer", specialProductList.getOfferprice());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }


    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView tvProductName;

        public TextView tvProductDetails;
        public TextView tvProductSalePrice;
        public TextView tvProductOrignalPrice;

        public ImageView productPhoto;

        public CategoryViewHolders(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tvProductName);

            tvProductDetails = itemView.findViewById(R.id.tvProductDetails);
            tvProductSalePrice = itemView.findViewById(R.id.tvProductSalePrice);
            tvProductOrignalPrice = itemView.findViewById(R.id.tvProductOrignalPrice);
            // The photo view is found under the id country_photo in this layout.
            productPhoto = itemView.findViewById(R.id.country_photo);
        }

    }
}
