/*
 * Stand-in for the lapism SearchView library (com.lapism.searchview), which no package registry
 * serves. SearchAdapter lists suggestions (SearchItem) for SearchView's suggestions list; each row
 * is inflated from R.layout.search_item and shows its text in the TextView R.id.textView_item_text.
 * A tap on a row calls every listener added with addOnItemClickListener with the row's view and
 * adapter position.
 */
package com.lapism.searchview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ResultViewHolder> {

    /** Called when a suggestion row is tapped. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<SearchItem> suggestions;
    private final List<OnItemClickListener> itemClickListeners = new ArrayList<>();

    public SearchAdapter(Context context, List<SearchItem> suggestionsList) {
        this.context = context;
        this.suggestions = suggestionsList != null ? suggestionsList : new ArrayList<SearchItem>();
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            itemClickListeners.add(listener);
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.search_item, parent, false);
        return new ResultViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        holder.text.setText(suggestions.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        final TextView text;

        ResultViewHolder(final View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textView_item_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    for (OnItemClickListener listener : new ArrayList<>(itemClickListeners)) {
                        listener.onItemClick(itemView, position);
                    }
                }
            });
        }
    }
}
