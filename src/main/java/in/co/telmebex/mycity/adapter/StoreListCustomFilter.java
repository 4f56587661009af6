/*
 * Runs as an Android Filter. performFiltering builds the matching list off the main thread from
 * the full list given at construction. publishResults then hands that list to the
 * StoreListAdapterNew on the main thread and redraws. filterList itself is never changed, so each
 * new query starts again from the whole list.
 */
package in.co.telmebex.mycity.adapter;

import android.widget.Filter;

import in.co.telmebex.mycity.services.response.ResponseShopList;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the shop list by shop name: a shop stays when its name contains the typed text, case
 * ignored. Empty text keeps every shop. The result replaces the adapter's itemList.
 */
public class StoreListCustomFilter extends Filter {

    private StoreListAdapterNew adapter;
    private List<ResponseShopList.Result.Storelist> filterList;

    public StoreListCustomFilter(List<ResponseShopList.Result.Storelist> filterList, StoreListAdapterNew adapter) {
        this.adapter = adapter;
        this.filterList = filterList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (constraint != null && constraint.length() > 0) {
            // Both sides are lower-cased with the default locale: typing "Pa" keeps "Paper Mart"
            // and "Spa House", and drops shops whose name is null.
            String text = constraint.toString().toLowerCase();
            List<ResponseShopList.Result.Storelist> filteredShops = new ArrayList<>();
            for (ResponseShopList.Result.Storelist shop : filterList) {
                if (shop.getShopname() != null && shop.getShopname().toLowerCase().contains(text)) {
                    filteredShops.add(shop);
                }
            }
            results.count = filteredShops.size();
            results.values = filteredShops;
        } else {
            results.count = filterList.size();
            results.values = filterList;
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // In the empty-text case this is the filterList object itself, so the adapter and the
        // filter then share one list.
        adapter.itemList = (List<ResponseShopList.Result.Storelist>) results.values;
        adapter.notifyDataSetChanged();
    }
}
