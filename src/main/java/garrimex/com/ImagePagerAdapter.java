/*
 * Feeds a ViewPager one page per image URL. Each page loads its image with Picasso and shows the
 * entry of links at the same position. Tapping a page starts the activity whose simple class name
 * is that link text. getCount follows imageUrls alone, so links needs at least as many entries, or
 * links.get throws IndexOutOfBoundsException.
 */
package garrimex.com;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private Context context;

    private ArrayList<String> imageUrls;

    private ArrayList<String> links;

    private LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> links) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.links = links;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, since instantiateItem returns the view it added.
        return (view == object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; it is attached to container a few lines below.
        View imageLayout = inflater.inflate(R.layout.slide, null);
        final TextView linkTextView = (TextView) imageLayout.findViewById(R.id.link);
        linkTextView.setText(links.get(position));

        final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
        Picasso.with(context)
                .load(imageUrls.get(position))
                .into(imageView);

        container.addView(imageLayout, 0);

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView textView = (TextView) view.findViewById(R.id.link);
                // The link text names an activity class in this package
                String className = context.getPackageName() + "." + textView.getText();
                Class myClass = null;

                try {
                    // The link text is resolved inside the app's package name; e.g. text
                    // "MainActivity" with package name p gives p.MainActivity. If the class is not
                    // found, the exception message is toasted and myClass stays null, so nothing
                    // starts.
                    myClass = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (myClass != null) {
                    Intent myIntent = new Intent(context, myClass);
                    context.startActivity(myIntent);
                }
            }
        });
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
