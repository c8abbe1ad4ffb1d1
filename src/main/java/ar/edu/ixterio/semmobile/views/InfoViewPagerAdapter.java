/*
 * Builds pager pages from a list of slides. Each page is inflated only when the pager asks for it,
 * filled with the slide's two texts and its image, added to the container, and removed again when
 * the pager discards it.
 */
package ar.edu.ixterio.semmobile.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ar.edu.ixterio.semmobile.R_2;
import ar.edu.ixterio.semmobile.model.InfoInicial;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One page per introduction slide: title, description and the picture loaded from its URL.
 */
public class InfoViewPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The list is kept by reference, so getCount reads its current size on every call.
     */
    private final List<InfoInicial.Slide> slides;

    public InfoViewPagerAdapter(Context context, List<InfoInicial.Slide> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        InfoInicial.Slide slide = slides.get(position);
        // attachToRoot is false so that the addView call below attaches the view exactly once.
        View view = LayoutInflater.from(context).inflate(R_2.layout.info_slide_adapter, container, false);
        ((TextView) view.findViewById(R_2.id.titulo)).setText(slide.getTitulo());
        ((TextView) view.findViewById(R_2.id.descripcion)).setText(slide.getDescripcion());
        // Picasso loads the image asynchronously, so the page can show its texts before the
        // picture arrives.
        Picasso.get().load(slide.getImagen()).into((ImageView) view.findViewById(R_2.id.imageView));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, so the container does not keep every
        // page visited.
        container.removeView((View) object);
    }
}
