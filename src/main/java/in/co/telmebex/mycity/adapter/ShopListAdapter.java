/*
 * Binds a list of store records to recycled cards, filling the name, address, contact and details
 * text and wiring three buttons on each card. On every bind the store's offer category decides
 * whether the map and more-info buttons show. Each bind also sets click handlers: one opens the
 * dialer, one starts navigation to the store's coordinates, and one opens the customer profile
 * screen for the store's client id. The list and context are passed in once and read on every
 * bind.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityCustomerProfile;
import in.co.telmebex.mycity.activities.ActivityShopList;
import in.co.telmebex.mycity.services.response.ResponseShopList;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.MyViewHolder> {

    int lastPosition = -1;
    /**
     * Rows are read by position on each bind, so changes to this list show only after the adapter
     * is notified.
     */
    private List<ResponseShopList.Result.Storelist> storeList;

    // Store the context for easy access
    private Context activity;

    /**
     * Colors and scrolling are set once per card here, so binding only changes text, visibility
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        protected Button callBtn;
        protected Button mapBtn;
        protected Button moreInfoBtn;
        protected TextView vName, vAddress, vContact, vDetails;

        /**
         * These are filled on bind, but the click handlers read coordinates and ids from the
         * captured store record rather than from these fields.
         */
        protected String latitude, longitude;
        protected String websiteurl, ownername,clientid;
        protected Bundle bundle;

        public MyViewHolder(View view) {
            super(view);
            vName = view.findViewById(R.id.txtName);
            vAddress = view.findViewById(R.id.address);
            vContact = view.findViewById(R.id.contact);
            // Lets the address and contact text scroll within the view's bounds.
            vAddress.setMovementMethod(new ScrollingMovementMethod());
            vContact.setMovementMethod(new ScrollingMovementMethod());
            vDetails = view.findViewById(R.id.details);
            vName.setTextColor(Color.parseColor("#ffffff"));
            vAddress.setTextColor(Color.parseColor("#000000"));
            vContact.setTextColor(Color.parseColor("#000000"));
            vDetails.setTextColor(Color.parseColor("#ff0000"));
            callBtn = view.findViewById(R.id.callBtn);
            mapBtn = view.findViewById(R.id.mapBtn);
            moreInfoBtn = view.findViewById(R.id.moreInfoBtn);
        }


    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ShopListAdapter(List<ResponseShopList.Result.Storelist> storeList, Context activity) {
        this.storeList = storeList;
        this.activity = activity;

        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_shop_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ResponseShopList.Result.Storelist storelist = storeList.get(position);
        holder.vName.setText(storelist.getShopname());
        holder.vAddress.setText(storelist.getClientaddress());
        holder.vContact.setText(storelist.getClientcontact());

        holder.latitude = storelist.getClientlatitude();
        holder.longitude = storelist.getClientlongitude();

        holder.vDetails.setText(storelist.getClientdetails());
        holder.ownername = storelist.getClientname();

        holder.clientid = storelist.getClientid();
        // The category is matched exactly and case-sensitively: Regular hides both buttons,
        // Display shows only the map, and Special shows both. A value matching none of the three
        // leaves both buttons as the recycled card last had them.
        if (storelist.getOffercatagory().equals("Regular")){

            holder.moreInfoBtn.setVisibility(View.GONE);
            holder.mapBtn.setVisibility(View.GONE);
        }else  if (storelist.getOffercatagory().equals("Display")){

            holder.moreInfoBtn.setVisibility(View.GONE);
            holder.mapBtn.setVisibility(View.VISIBLE);
        }else  if (storelist.getOffercatagory().equals("Special")){

            holder.moreInfoBtn.setVisibility(View.VISIBLE);
            holder.mapBtn.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind so a recycled card drops the previous store's
        // handlers. The final record captured here supplies the data at click time.
        holder.callBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in, for example
                        // contact 9876543210 gives tel:9876543210; the user still places the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storelist.getClientcontact()));
                        v.getContext().startActivity(callIntent);
                    }
                }
        );

        holder.mapBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the URI from the coordinates, for example latitude 22.7 and
                        // longitude 75.8 give google.navigation:q=22.7,75.8, which goes to
                        // whichever app handles that scheme.
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + storelist.getClientlatitude() + ","
                                + storelist.getClientlongitude()));
                        v.getContext().startActivity(mapIntent);
                    }
                }
        );

        holder.moreInfoBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The client id is stored in a static field on ActivityShopList and is
                        // also sent as the clientId extra.
                        ActivityShopList.clientId=storelist.getClientid();
                        Intent mIntent = new Intent(activity, ActivityCustomerProfile.class);
                        mIntent.putExtra("clientId", storelist.getClientid());
                        activity.startActivity(mIntent);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }
}
