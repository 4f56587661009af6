/*
 * Binds search results to rows of the recycler_shop_list_new layout, hiding the map button and
 * offer badge that layout carries. Each bind writes the shop's text fields, asks Glide for the
 * shop picture, and sets fresh click listeners that close over that position's result, so a
 * recycled row acts on the shop it now shows. The call button hands the contact number to the
 * dialer. The more-info button stores the client id both in ActivityShopList.clientId and in an
 * intent extra, then opens ActivityCustomerProfile.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.response.ResponseSearch;

import java.util.List;

/**
 * One row a shop found by the search, in the shop list's row layout: name, address, contact and
 * details, a call button and a more-info button opening the shop's profile.
 */
public class SearchListAdapterNew extends RecyclerView.Adapter<SearchListAdapterNew.ProductViewHolder> {

    private List<ResponseSearch.Result> itemList;
    /**
     * Used as Glide's context and to start ActivityCustomerProfile; no FLAG_ACTIVITY_NEW_TASK is
     * added, which Android requires when starting from a non-activity context, so this must be an
     * Activity.
     */
    private Context activity;

    public SearchListAdapterNew(List<ResponseSearch.Result> itemList, Context activity) {
        this.itemList = itemList;
        this.activity = activity;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        protected TextView vName;
        protected TextView vAddress;
        protected TextView vContact;
        protected TextView vDetails;
        protected ImageView imgShop;
        protected Button callBtn;
        protected Button mapBtn;
        protected Button moreInfoBtn;

        public ProductViewHolder(View v) {
            super(v);
            vName = v.findViewById(R.id.txtName);
            vAddress = v.findViewById(R.id.address);
            vContact = v.findViewById(R.id.contact);
            vDetails = v.findViewById(R.id.details);
            imgShop = v.findViewById(R.id.imgShop);
            callBtn = v.findViewById(R.id.callBtn);
            mapBtn = v.findViewById(R.id.mapBtn);
            moreInfoBtn = v.findViewById(R.id.moreInfoBtn);
            // Search rows have no map and no discount badge.
            mapBtn.setVisibility(View.GONE);
            v.findViewById(R.id.imgOffer).setVisibility(View.GONE);
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_shop_list_new, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final ResponseSearch.Result info = itemList.get(position);
        holder.vName.setText(info.getShopname());
        holder.vAddress.setText(info.getClientaddress());
        holder.vContact.setText(info.getClientcontact());
        holder.vDetails.setText(info.getClientdetails());
        // Forced visible on each bind, whatever the layout's default, so every search row shows
        // the more-info button.
        holder.moreInfoBtn.setVisibility(View.VISIBLE);

        // thumbnail(0.2f) first shows a copy loaded at a fifth of the size while the full picture
        // loads; asBitmap decodes the result as a still bitmap, so an animated link shows a single
        // frame.
        Glide.with(activity).load(info.getClientimagelink())
                .asBitmap()
                .placeholder(activity.getResources().getDrawable(R.drawable.shopplaceholder))
                .thumbnail(0.2f)
                .into(holder.imgShop);

        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialer with the number filled in; does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getClientcontact()));
                // Starts the dialer from the clicked view's own context rather than the adapter's
                // stored one.
                v.getContext().startActivity(intent);
            }
        });

        holder.moreInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile's fragments read this static to ask for the profile.
                ActivityShopList.clientId = info.getClientid();
                Intent intent = new Intent(activity, ActivityCustomerProfile.class);
                // The extra carries the same id for readers of the intent; the static is set
                // before startActivity, so it already holds this shop when the profile's fragments
                // read it.
                intent.putExtra("clientId", info.getClientid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, so no row is ever bound from it.
        return itemList == null ? 0 : itemList.size();
    }
}
