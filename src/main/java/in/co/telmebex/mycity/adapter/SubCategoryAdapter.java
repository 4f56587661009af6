/*
 * Lists sub-category names in a RecyclerView. Tapping a row either opens WebViewActivity on the
 * sub-category's link, when its link flag is "1", or opens ActivityShopList with the
 * sub-category's id and name. The click handler is set again on each bind and captures that row's
 * data.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.activities.WebViewActivity;
import in.co.telmebex.mycity.services.response.ResponseSubCategory;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ProductViewHolder> {

    private List<ResponseSubCategory.Result.SubCategory> itemList;
    private Context activity;
    private ProductAdapterListener listener;

    public SubCategoryAdapter(List<ResponseSubCategory.Result.SubCategory> itemList, Context activity) {
        this.itemList = itemList;
        this.activity = activity;
        // Ids are positions, as getItemId shows, so they stay stable only while the list order
        // does.
        setHasStableIds(true);
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubCatName;
        public RelativeLayout rlSubCategory;

        public ProductViewHolder(View v) {
            super(v);
            tvSubCatName = v.findViewById(R.id.tvSubcatagoryName);
            rlSubCategory = v.findViewById(R.id.rlSubCategory);

        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_sub_category, parent, false);

        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final ResponseSubCategory.Result.SubCategory info = itemList.get(position);
        holder.tvSubCatName.setText(info.getSubcatagoryname());

        // Set on every bind so that a recycled row opens the sub-category it now shows.
        holder.rlSubCategory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Linked sub-categories open in the web view, others list their shops
                if (info.getIsLinkActive().equals("1")) {
                    // Reached only when the flag is exactly the string "1"; "0", "" or any other
                    // value takes the shop-list branch.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", info.getSubcategoryLink());
                    activity.startActivity(intent);
                } else {
                    // The id and name go under the extra keys "subCatId" and "subCatName".
                    Intent intent = new Intent(activity, ActivityShopList.class);
                    intent.putExtra("subCatId", info.getSubcatagoryid());
                    intent.putExtra("subCatName", info.getSubcatagoryname());
                    activity.startActivity(intent);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same position. The single
        // layout is inflated regardless.
        return position;
    }

    /**
     * Declares four callbacks, each taking a row position, for icon clicks, important-icon clicks,
     * row clicks and long clicks. The adapter code here calls none of them.
     */
    public interface ProductAdapterListener {
        void onIconClicked(int position);

        void onIconImportantClicked(int position);

        void onMessageRowClicked(int position);

        void onRowLongClicked(int position);
    }

}
