/*
 * Shows special-offer banners in a view pager. Each page inflates the shared image layout, escapes
 * spaces in the banner link, and loads the image with Picasso sized to fit the view. Pages are the
 * inflated views themselves, removed in destroyItem, and no pager state is kept.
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
import in.co.telmebex.mycity.services.response.ResponseSpecialOffer;

import java.util.List;

public class SlidingSpecialOfferImage_Adapter extends PagerAdapter {


    private List<ResponseSpecialOffer.Result.Banners> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;
    private String baseUrl="";

    public SlidingSpecialOfferImage_Adapter(Context context, List<ResponseSpecialOffer.Result.Banners> imageModelArrayList){
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.vp_image, view, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image_display);


        // The field is shared across pages, so it holds the link of whichever page was
        // instantiated last.
        baseUrl=imageModelArrayList.get(position).getBannerimagelink();
        // For example, a link ending in offer 1.png becomes offer%201.png; spaces are the only
        // characters rewritten.
        if (baseUrl.contains(" ")){
            baseUrl=baseUrl.replace(" ","%20");
        }
        Log.d("baseUrl==", baseUrl);
        // No placeholder is set, so the page stays blank until the image arrives; fit() defers the
        // load until the view is measured.
        Picasso.with(context)
                .load(baseUrl)

                .fit()
                .into(imageView);

        view.addView(imageLayout, 0);

        return imageLayout;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so equality pairs a child view with
        // its page.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {


    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
