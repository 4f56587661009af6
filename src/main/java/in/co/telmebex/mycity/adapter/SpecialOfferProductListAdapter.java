/*
 * Lists the products of a special offer. Each row shows the name, description, offer price,
 * struck-through original price, and an image loaded with Picasso. Tapping a row's top layout
 * opens the product details screen with only the product id, sent as prId. The id and the view
 * type both equal the position, so each position has its own stable id and its own holder pool.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivitySpecialOfferProductDetails;
import in.co.telmebex.mycity.services.response.ResponseSpecialOfferProductList;

import java.util.List;

public class SpecialOfferProductListAdapter  extends RecyclerView.Adapter<SpecialOfferProductListAdapter.ProductViewHolder> {

    private List<ResponseSpecialOfferProductList.Result.Productlist> itemList;
    private Context activity;
    private ProductAdapterListener listener;

    /**
     * Row callbacks keyed by adapter position: an icon tap, an important-icon tap, a row tap and a
     * long press.
     */
    public interface ProductAdapterListener {
        void onIconClicked(int position);

        void onIconImportantClicked(int position);

        void onMessageRowClicked(int position);

        void onRowLongClicked(int position);
    }

    public SpecialOfferProductListAdapter(List<ResponseSpecialOfferProductList.Result.Productlist> itemList,
                                          Context activity) {
        this.itemList = itemList;
        this.activity = activity;
        // Stable ids come from getItemId, which returns the position.
        setHasStableIds(true);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_special_offer_product_list, parent, false);

        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ResponseSpecialOfferProductList.Result.Productlist product = itemList.get(position);

        holder.tvProductName.setText(product.getProductname());
        holder.tvProductDescription.setText(product.getProductdescription());
        // Each price is built as Rs. plus the raw value plus .00, so an offer price of 499 shows
        // as Rs. 499.00.
        holder.tvProductPrice.setText("Rs. " + product.getOfferprice() + ".00");
        holder.tvProductOrgPrice.setText("Rs. " + product.getOriginalprice() + ".00");
        // OR-ing the strike-through flag into the current flags keeps any flags already set and
        // shows the original price crossed out.
        holder.tvProductOrgPrice.setPaintFlags(holder.tvProductOrgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // fit() scales the image to the ImageView's laid-out size, so the load waits until the
        // view is measured.
        Picasso.with(activity)
                .load(product.getProductimagelink())
                .fit()
                .into(holder.productImg);

        // The click target is the view with id top_view; only the product id travels with the
        // intent, under the key prId.
        holder.rlSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, ActivitySpecialOfferProductDetails.class);

                i.putExtra("prId", product.getProductid());
                activity.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProductName;
        public TextView tvProductDescription;
        public TextView tvProductPrice;
        public TextView tvProductOrgPrice;
        public ImageView productImg;
        public LinearLayout rlSubCategory;
        public ProductViewHolder(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.item_name);
            tvProductDescription = view.findViewById(R.id.item_short_desc);
            tvProductPrice = view.findViewById(R.id.item_price);
            tvProductOrgPrice = view.findViewById(R.id.item_price1);
            productImg=view.findViewById(R.id.product_thumb);
            // The row's click target is this top_view layout.
            rlSubCategory=view.findViewById(R.id.top_view);

        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row slots rather than products.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only at
        // the same position it was created for.
        return position;
    }
}
