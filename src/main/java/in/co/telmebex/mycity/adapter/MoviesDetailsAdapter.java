/*
 * Lists the theatres showing a movie, each row holding the theatre name above a nested grid of
 * show timings. Binding a row hands that theatre's timing list to a new MoviesTimingAdapter and
 * sets it on the row's inner RecyclerView, so the inner adapter shares the list by reference. Each
 * ViewHolder creates its inner layout manager once, while the inner adapter is replaced on every
 * bind.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.response.ResponseMovieDetails;

import java.util.List;

public class MoviesDetailsAdapter extends RecyclerView.Adapter<MoviesDetailsAdapter.MyViewHolder> {

    private List<ResponseMovieDetails.Result.Movies> moviesList;
    private List<ResponseMovieDetails.Result.Movies.Timing> moviesTimingList;
    private MoviesTimingAdapter moviesTimingAdapter;
    private Context activity;

    public class MyViewHolder extends RecyclerView.ViewHolder{

        protected TextView tv1;
        protected TextView tv2;
        protected TextView tv4;
        protected TextView tv5;
        protected TextView vDate;
        protected TextView tvTheatreName;
        protected TextView tv3;
        private ImageView movieImg;
        private GridLayoutManager lLayout;
        public RecyclerView rView;
        private CardView rl;


        /**
         * As a non-static inner class, the holder reads the outer adapter's context, which the
         * adapter constructor sets before any holder is created. A grid manager is made per holder
         * because a LayoutManager can serve only one RecyclerView.
         */
        public MyViewHolder(View view) {
            super(view);
            tvTheatreName = view.findViewById(R.id.tvTheatreName);

            // Show timings in a three-column grid
            lLayout = new GridLayoutManager(activity, 3);
            rView = view.findViewById(R.id.recyclerViewMovieDetails);
            // Declares that the inner list's own size does not depend on its contents, so data
            // changes need not trigger a layout of its parents.
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);
        }
    }


    public MoviesDetailsAdapter(List<ResponseMovieDetails.Result.Movies> moviesList, Context activity) {
        this.moviesList = moviesList;
        this.activity=activity;
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_movies_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ResponseMovieDetails.Result.Movies movie = moviesList.get(position);
        // The fields moviesTimingList and moviesTimingAdapter keep only the values of the most
        // recently bound row; each row's own adapter lives on its RecyclerView.
        moviesTimingList=movie.getTiming();
        holder.tvTheatreName.setText(movie.getTheatername());
        moviesTimingAdapter = new MoviesTimingAdapter(activity, moviesTimingList);
        // setAdapter replaces whatever adapter a recycled row still held from the theatre it
        // showed before.
        holder.rView.setAdapter(moviesTimingAdapter);
        moviesTimingAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay attached to the same theatre only while the list is
        // not reordered.
        return position;
    }


}
