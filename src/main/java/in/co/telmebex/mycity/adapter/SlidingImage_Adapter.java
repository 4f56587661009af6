/*
 * Shows one image per pager page from a list of image records, loading each record's large image
 * URL with Picasso over a loading placeholder. Each page is the inflated view itself, added on
 * instantiate and removed on destroy. Pager state is neither saved nor restored.
 */
package in.co.telmebex.mycity.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.request.Image;

import java.util.List;

public class SlidingImage_Adapter extends PagerAdapter {


    private List<Image> imageModelArrayList;
    private LayoutInflater inflater;
    private Context context;
    private String baseUrl="";

    public SlidingImage_Adapter(Context context, List<Image> imageModelArrayList){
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


        // The URL is used as given, with no space escaping, and without fit() Picasso decodes at
        // full size, leaving display to the ImageView's scale type.
        Picasso.with(context)
                .load(imageModelArrayList.get(position).getLarge())

                .placeholder(context.getResources().getDrawable(R.drawable.lodingwait))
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
        // The key returned from instantiateItem is the page view, so plain equality pairs the two.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {


    }

    @Override
    public Parcelable saveState() {
        // With null here and an empty restoreState, pages are rebuilt from the list after
        // recreation instead of being restored.
        return null;
    }


}
