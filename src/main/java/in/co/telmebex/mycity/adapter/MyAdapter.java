/*
 * Feeds a navigation drawer list. getItemViewType marks position 0 as the header and every later
 * position as a row, and onCreateViewHolder inflates the matching layout. The ViewHolder looks up
 * only the views of its kind and records that kind in holderId. onBindViewHolder reads holderId to
 * choose what to fill: the header gets the name, email and picture link given to the constructor,
 * and a row gets the title and icon one place back in the lists.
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
import in.co.telmebex.mycity.utils.CircleTransformation;

import java.util.ArrayList;

/**
 * Drawer list: position 0 is the header (city name, email, profile picture), then one row per
 * title with its icon, so row position n shows titles.get(n - 1).
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    /**
     * The two view types; getItemViewType returns them, and onCreateViewHolder and the ViewHolder
     * branch on them.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<String> mNavTitles;
    /**
     * Drawable resource ids in the same order as mNavTitles; it needs at least as many entries as
     * there are titles, or binding the last rows throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIcons;
    private String name;
    private String email;
    private String profile;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once in the constructor; the fields of the other kind stay null, so binding checks
         * holderId before touching any of them.
         */
        int holderId;

        TextView textView;
        ImageView imageView;
        ImageView profileImage;
        TextView name;
        TextView email;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_ITEM) {
                textView = itemView.findViewById(R.id.rowText);
                imageView = itemView.findViewById(R.id.rowIcon);
                holderId = TYPE_ITEM;
            } else {
                name = itemView.findViewById(R.id.headerName);
                email = itemView.findViewById(R.id.headerEmail);
                profileImage = itemView.findViewById(R.id.headerProfileImage);
                holderId = TYPE_HEADER;
            }
        }
    }

    /**
     * The list and array are stored by reference, so changes the caller makes to them show after
     * the next notify call.
     */
    public MyAdapter(ArrayList<String> titles, int[] icons, String name, String email, String profile, Context context) {
        this.mNavTitles = titles;
        this.mIcons = icons;
        this.name = name;
        this.email = email;
        this.profile = profile;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false);
            return new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_header, parent, false);
            return new ViewHolder(v, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.holderId == TYPE_ITEM) {
            // The row at position 3 shows titles.get(2) and icons[2]; the minus one skips the
            // header.
            holder.textView.setText(mNavTitles.get(position - 1));
            holder.imageView.setImageResource(mIcons[position - 1]);
        } else {
            holder.name.setText(name);
            holder.email.setText(email);
            // A null or empty link shows the placeholder at once; otherwise Picasso shows the
            // placeholder while loading and applies CircleTransformation to the downloaded
            // picture.
            if (profile != null && !profile.isEmpty()) {
                Picasso.with(context).load(profile)
                        .placeholder(R.drawable.img_circle_placeholder)
                        .transform(new CircleTransformation())
                        .into(holder.profileImage);
            } else {
                holder.profileImage.setImageResource(R.drawable.img_circle_placeholder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The titles plus the header.
        return mNavTitles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }
}
