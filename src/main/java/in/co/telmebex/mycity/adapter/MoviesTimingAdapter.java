/*
 * Shows a movie's show start times as small cells, one cell per timing. MoviesDetailsAdapter
 * creates one of these for each theatre row's inner grid. The item count is the size of the list
 * passed in, which is the theatre record's own timing list, held by reference.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.response.ResponseMovieDetails;

import java.util.List;

public class MoviesTimingAdapter extends RecyclerView.Adapter<MoviesTimingAdapter.CategoryViewHolders> {

    private List<ResponseMovieDetails.Result.Movies.Timing> itemList;
    private Context context;
    private String baseUrl="";

    public MoviesTimingAdapter(Context context, List<ResponseMovieDetails.Result.Movies.Timing> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public CategoryViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_movie_timing, null);
        return new CategoryViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolders holder, int position) {
        final ResponseMovieDetails.Result.Movies.Timing  timing= itemList.get(position);
        // The start time is shown exactly as received, with no parsing or formatting.
        holder.tvTiming.setText(timing.getStarttime());

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * Holds the single timing TextView, looked up once per inflated cell.
     */
    public class CategoryViewHolders extends RecyclerView.ViewHolder {

        public TextView tvTiming;

        public CategoryViewHolders(View itemView) {
            super(itemView);

            tvTiming = itemView.findViewById(R.id.tvTiming);

        }
    }


}
