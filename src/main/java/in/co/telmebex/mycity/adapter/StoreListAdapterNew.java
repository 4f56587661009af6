/*
 * Binds each shop entry to a row that shows its name, address, contact, details and image, plus a
 * blinking discount badge when a discount is set. The offer category decides which of the map and
 * more-info buttons appear. The call button opens the dialer, the map button starts navigation to
 * the shop's coordinates, and more-info opens the customer profile screen. Before more-info opens
 * that screen, it stores the client id in a static field that the profile fragments use for their
 * requests. Filtering goes through a single StoreListCustomFilter that the adapter creates on
 * first use.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.response.ResponseShopList;

import java.util.List;

public class StoreListAdapterNew extends RecyclerView.Adapter<StoreListAdapterNew.ProductViewHolder> implements Filterable {

    private Context activity;
    /**
     * Rows are bound from this list and counted from it.
     */
    List<ResponseShopList.Result.Storelist> itemList;
    /**
     * Starts as the same list object as itemList, and is the list handed to the filter when the
     * filter is created.
     */
    List<ResponseShopList.Result.Storelist> filterList;
    /**
     * Built on the first getFilter call and returned on every later call, so all callers share one
     * filter.
     */
    private StoreListCustomFilter storeListCustomFilter;

    public StoreListAdapterNew(List<ResponseShopList.Result.Storelist> itemList, Context activity) {
        this.itemList = itemList;
        this.activity = activity;
        this.filterList = itemList;
        // Item ids here are row positions, so an id stays stable only while the list order does.
        setHasStableIds(true);
    }

    @Override
    public Filter getFilter() {
        if (storeListCustomFilter == null) {
            storeListCustomFilter = new StoreListCustomFilter(filterList, this);
        }
        return storeListCustomFilter;
    }

    /**
     * Keeps the row's views, along with the latitude, longitude, owner name and client id of the
     * shop it last bound.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        protected TextView vName;
        protected TextView vAddress;
        protected TextView vContact;
        protected TextView vDetails;
        private TextView imgOffer;
        protected Button callBtn;
        protected Button mapBtn;
        protected Button moreInfoBtn;
        protected Bundle bundle;
        protected String latitude;
        protected String longitude;
        protected String ownername;
        protected String websiteurl;
        protected String clientid;
        private ImageView imgShop;

        public ProductViewHolder(View v) {
            super(v);
            vName = v.findViewById(R.id.txtName);
            vAddress = v.findViewById(R.id.address);
            vContact = v.findViewById(R.id.contact);
            imgShop = v.findViewById(R.id.imgShop);
            // Lets long addresses and contacts scroll inside their own TextViews instead of
            // growing the row.
            vAddress.setMovementMethod(new ScrollingMovementMethod());
            vContact.setMovementMethod(new ScrollingMovementMethod());
            vDetails = v.findViewById(R.id.details);
            imgOffer = v.findViewById(R.id.imgOffer);
            callBtn = v.findViewById(R.id.callBtn);
            mapBtn = v.findViewById(R.id.mapBtn);
            moreInfoBtn = v.findViewById(R.id.moreInfoBtn);

        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_shop_list_new, parent, false);

        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final ResponseShopList.Result.Storelist info = itemList.get(position);
        String discount;
        // A null discount becomes "", so the contact line then ends in a space; contact "98765"
        // with discount "10" shows "98765 10".
        if (info.getDiscount() == null) {
            discount = "";
        } else {
            discount = info.getDiscount();
        }
        holder.vName.setText(info.getShopname());
        holder.vAddress.setText(info.getClientaddress());
        holder.vContact.setText(info.getClientcontact() + " " + discount);
        holder.latitude = info.getClientlatitude();
        holder.longitude = info.getClientlongitude();
        holder.vDetails.setText(info.getClientdetails());
        holder.ownername = info.getClientname();
        holder.clientid = info.getClientid();
        // The badge is made visible and blinking only for a non-empty discount. For example, "10"
        // shows "10% OFF". A row reused after filtering hides the badge of the shop it showed.
        if (!discount.isEmpty()) {
            holder.imgOffer.setVisibility(View.VISIBLE);
            holder.imgOffer.setText(discount + "% OFF");
            Animation startAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blinking);
            holder.imgOffer.startAnimation(startAnimation);
        } else {
            holder.imgOffer.setVisibility(View.GONE);
        }

        // Shows the placeholder until the image arrives, and requests a 0.2-scale thumbnail first
        // so a small image appears sooner.
        Glide.with(activity).load(info.getClientimagelink())
                .asBitmap()
                .placeholder(activity.getResources().getDrawable(R.drawable.shopplaceholder))
                .thumbnail(0.2f)
                .into(holder.imgShop);

        // Regular hides both buttons, Display shows only the map, and Special shows both. Any
        // other category leaves the buttons as the recycled row last had them.
        if (info.getOffercatagory().equals("Regular")) {
            holder.moreInfoBtn.setVisibility(View.GONE);
            holder.mapBtn.setVisibility(View.GONE);
        } else if (info.getOffercatagory().equals("Display")) {
            holder.moreInfoBtn.setVisibility(View.GONE);
            holder.mapBtn.setVisibility(View.VISIBLE);
        } else if (info.getOffercatagory().equals("Special")) {
            holder.moreInfoBtn.setVisibility(View.VISIBLE);
            holder.mapBtn.setVisibility(View.VISIBLE);
        }

        // The listeners are set again on every bind and capture this row's info, so a recycled
        // holder acts on the shop it now shows.
        holder.callBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                String uri = "tel:" + info.getClientcontact();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                v.getContext().startActivity(intent);
            }
        });

        holder.mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, 12.9 and 77.6 give "google.navigation:q=12.9,77.6", which asks an
                // app that handles this scheme for turn-by-turn directions.
                String uri = "google.navigation:q=" + info.getClientlatitude() + "," + info.getClientlongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                view.getContext().startActivity(intent);
            }
        });

        holder.moreInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile fragments read this static field for their requests, so it has to be
                // set before the profile screen starts.
                ActivityShopList.clientId = info.getClientid();
                Intent intent = new Intent(activity, ActivityCustomerProfile.class);
                intent.putExtra("clientId", info.getClientid());
                activity.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal to the position, which fits the stable-ids setting in the constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

}
