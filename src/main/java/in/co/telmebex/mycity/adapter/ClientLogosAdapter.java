/*
 * Binds a list of client logo records into RecyclerView rows, one logo image per row, with the
 * row's name text hidden. Each bind reads the record's logo link, percent-encodes spaces and asks
 * Picasso to fetch the image and scale it into the row's ImageView, showing the launcher icon
 * until it arrives. The list is held by reference, so the row count and the bound data follow
 * whatever the caller's list holds, and the caller must notify the adapter after changing it.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.response.ResponseClientLogos;

import java.util.List;

public class ClientLogosAdapter extends RecyclerView.Adapter<ClientLogosAdapter.ClientLogoViewHolder>
{

    private List<ResponseClientLogos.Result.ClientLogos> itemList;
    private Context context;
    private String baseUrl="";

    public ClientLogosAdapter(Context context, List<ResponseClientLogos.Result.ClientLogos> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ClientLogoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_fav_main_cat, null);
        return new ClientLogoViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(ClientLogoViewHolder holder, int position) {
        final ResponseClientLogos.Result.ClientLogos  logo= itemList.get(position);
        // The inflated row layout contains a name TextView, but logo rows show no text, so it is
        // hidden on every bind and a recycled row never keeps visible text.
        holder.name.setVisibility(View.GONE);
        baseUrl=logo.getLogoLink();
        // Only spaces are encoded, so "my logo.png" becomes "my%20logo.png" and is a valid URL
        // path; other characters pass through unchanged.
        baseUrl = baseUrl.replace(" ", "%20");
        try{
            // fit() waits until the ImageView has been measured and then resizes the decoded image
            // to its bounds.
            Picasso.with(context).load(baseUrl).placeholder(context.getResources().getDrawable(R.mipmap.ic_launcher_round)).fit().into(holder.clientLogo);
        }catch (Exception e){
            // No logo to load (e.g. an empty link): the row shows the placeholder, not a
            // recycled row's logo.
            Picasso.with(context).cancelRequest(holder.clientLogo);
            holder.clientLogo.setImageResource(R.mipmap.ic_launcher_round);
        }

        holder.clientLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * Looks up the two child views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ClientLogoViewHolder extends RecyclerView.ViewHolder  {

        public TextView name;
        public ImageView clientLogo;

        public ClientLogoViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            clientLogo = itemView.findViewById(R.id.img1);

        }


    }
}
