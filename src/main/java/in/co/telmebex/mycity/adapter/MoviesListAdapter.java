/*
 * Shows movies as cards with a name and a poster. A tap on a card opens ActivityMoviesDetails with
 * the movie's trailer link under "link" and its id under "mId". Posters are loaded by Picasso and
 * scaled with fit(). Item ids are positions, declared stable in the constructor.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.activities.ActivityMoviesDetails;
import in.co.telmebex.mycity.services.response.ResponseMoviesList;

import java.util.List;

public class MoviesListAdapter extends RecyclerView.Adapter<MoviesListAdapter.MyViewHolder> {

    private List<ResponseMoviesList.Result.Movies> moviesList;
    private Context activity;
    int lastPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder  {

        protected TextView vName;
        protected TextView vDate;
        private ImageView movieImg;
        private CardView rl;

        public MyViewHolder(View view) {
            super(view);
            vName = view.findViewById(R.id.tvMovieName);
            vDate = view.findViewById(R.id.tvDate);
            movieImg = view.findViewById(R.id.movieImg);
            rl = view.findViewById(R.id.card_view);
        }
    }


    public MoviesListAdapter(List<ResponseMoviesList.Result.Movies> moviesList, Context activity) {
        this.moviesList = moviesList;
        this.activity=activity;
        // Must be called before the adapter is attached; getItemId below supplies position-based
        // ids.
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_movies_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ResponseMoviesList.Result.Movies movie = moviesList.get(position);
        holder.vName.setText(movie.getMoviename());

        // Picasso keys the request to the ImageView, so rebinding a recycled card replaces that
        // view's earlier poster request instead of racing it.
        Picasso.with(activity).load(movie.getImageurl()).fit().into(holder.movieImg);
        // The listener sits on the whole card and captures the final movie, so a tap uses the
        // record bound when the listener was set.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity,ActivityMoviesDetails.class);
                // The extra keys "link" and "mId" have to match the names the details screen
                // reads.
                intent.putExtra("link",movie.getTrailerlink());
                intent.putExtra("mId",movie.getMovieid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    @Override
    public long getItemId(int position) {
        // Position 0 maps to id 0, and so on in list order.
        return position;
    }


}
