/*
 * Pages client logos for a ViewPager, one page per logo record. instantiateItem inflates a page,
 * starts a Picasso load with a loading placeholder, attaches the page to the container and returns
 * the page view itself as the page's key. isViewFromObject and destroyItem receive that same key
 * back, and paging state is neither saved nor restored.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.response.ResponseClientLogos;

import java.util.List;

public class ClientLogosSlide_Adapter extends PagerAdapter {


    private Context context;
    private LayoutInflater inflater;
    private String baseUrl="";
    private List<ResponseClientLogos.Result.ClientLogos> imageModelArrayList;

    public ClientLogosSlide_Adapter(Context context, List<ResponseClientLogos.Result.ClientLogos> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        // One inflater is created from the constructor's context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View imageLayout = inflater.inflate(R.layout.clientlogo_item, view, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image_display);
        baseUrl=imageModelArrayList.get(position).getLogoLink();

        // The contains check only skips the replace when there is no space, so "a b.png" becomes
        // "a%20b.png", the same result as an unconditional replace.
        if(baseUrl.contains(" ")){
            baseUrl = baseUrl.replace(" ", "%20");
        }
        Log.d("baseUrl==",baseUrl);
        Picasso.with(context).load(baseUrl).placeholder(context.getResources().getDrawable(R.drawable.lodingwait)).fit().into(imageView);

        // A PagerAdapter has to add the page to the container itself; the view returned below is
        // the key that later comes back to isViewFromObject and destroyItem.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Equality holds because instantiateItem returned the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no adapter state across configuration changes, which matches the
        // empty restoreState.
        return null;
    }
}
