/*
 * Shows up to two remotely loaded photos under a title in a row of the POI detail view. For each
 * image, bind hides the whole container when the URL is null or empty. For any other URL it shows
 * a loading indicator and starts a Glide bitmap request, whose listener swaps the indicator for
 * the image, or hides the image on failure. On success the target passes the bitmap to
 * resizeAndSetBitmap, which sets the view's height from the bitmap's aspect ratio.
 * PoiDetailImagesItemViewHolderBinder_ViewBinding fills the view fields before bind.
 */
package com.jalmetix.zachranka.core.ui.poidetail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import hu.mentok.eletmento.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.github.chrisbanes.photoview.PhotoView;
import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.model.GlideUrl;

import app.poidetail.ImagesItem;
import app.poidetail.PoiDetailBinder;
import app.poidetail.PoiDetailViewHolder;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

public class PoiDetailImagesItemViewHolderBinder implements PoiDetailBinder<ImagesItem> {

    @BindView(R.id.layout_itempoidetailimages_first)
    RelativeLayout imageFirstLayout;

    @BindView(R.id.layout_itempoidetailimages_second)
    RelativeLayout imageSecondLayout;

    @BindView(R.id.textview_itempoidetailimages_title)
    TextView titleTextView;

    @BindView(R.id.imageview_itempoidetailimages_first)
    PhotoView firstImageView;

    @BindView(R.id.imageview_itempoidetailimages_second)
    PhotoView secondImageView;

    @BindView(R.id.layout_itempoidetailimages_loadingindicatorfirst)
    AVLoadingIndicatorView firstLoadingIndicator;

    @BindView(R.id.layout_itempoidetailimages_loadingindicatorsecond)
    AVLoadingIndicatorView secondLoadingIndicator;

    @BindView(R.id.view_itempoidetailimages_separator)
    View separatorView;

    /**
     * The bitmap is scaled only through the layout height set here, and the scale type chosen in
     * bind fits it inside the view.
     */
    private void resizeAndSetBitmap(ImageView imageView, Bitmap resource) {

        // get the sizes of the bitmap
        int bw = resource.getWidth();
        int bh = resource.getHeight();
        // get the width of the image view
        int iw = imageView.getWidth();


        // Example: a 200x100 bitmap gives a ratio of 2.0. In a 1000 px wide view, 800 < 1000, so
        // rw = 800 and rh = 400. In a 600 px view, rw = 600 and rh = 300.
        float radio = (float) bw / (float) bh;
        int rw;

        // the shown width is at most four times the bitmap width; the height follows the aspect ratio
        if(bw*4 < iw)
            rw = (int)((float)bw * 4f);
        else
            rw = iw;
        // The int cast truncates, so a 300x200 bitmap (ratio 1.5) in a 1000 px view gives rw =
        // 1000 and rh = (int) 666.67 = 666.
        int rh = (int)((float)rw / radio);


        // update the image layout so we can set new height as well
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // The cast above needs the image view's parent to be a RelativeLayout, and any other
        // parent throws ClassCastException. Only the height changes, and the width in the params
        // stays as it was.
        lp.height = (int)rh;
        imageView.setLayoutParams(lp);

        // now set the bitmap to imageview
        imageView.setImageBitmap(resource);

    }

    @Override
    public void bind(PoiDetailViewHolder<ImagesItem> viewHolder, ImagesItem data, boolean hasNext) {

        titleTextView.setText(data.getName());

        // Scale type and maximum zoom are set on every bind, so they also hold when the PhotoView
        // is reused for another item.
        firstImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        firstImageView.setMaximumScale(4f);
        secondImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        secondImageView.setMaximumScale(4f);

        Context ctx = viewHolder.itemView.getContext();

        // A null or empty URL hides the whole first block with GONE, so it takes no space. The
        // second image is decided the same way on its own.
        if (data.getImageFirst() == null || data.getImageFirst().isEmpty()) {
            imageFirstLayout.setVisibility(View.GONE);
        } else {

            imageFirstLayout.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the view in layout, so it keeps a width for
            // resizeAndSetBitmap to read when the bitmap arrives.
            firstImageView.setVisibility(View.INVISIBLE);
            firstLoadingIndicator.setVisibility(View.VISIBLE);
            Glide.with(ctx)
                    .asBitmap()
                    .load(new GlideUrl(data.getImageFirst()))
                    .listener(new RequestListener<Bitmap>() {
                        // Returning false lets Glide go on with the target's own failure handling.
                        // Here the image view is removed with GONE and the spinner is hidden.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            firstImageView.setVisibility(View.GONE);
                            firstLoadingIndicator.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        // Glide calls this listener before the target below. Returning false lets
                        // the bitmap still reach the CustomTarget, which resizes the view and sets
                        // the bitmap.
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            firstImageView.setVisibility(View.VISIBLE);
                            firstLoadingIndicator.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            resizeAndSetBitmap(firstImageView, resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }

        // Same flow as the first image, using the second layout, view and indicator.
        if (data.getImageSecond() == null || data.getImageSecond().isEmpty()) {
            imageSecondLayout.setVisibility(View.GONE);
        } else {

            imageSecondLayout.setVisibility(View.VISIBLE);
            secondImageView.setVisibility(View.INVISIBLE);
            secondLoadingIndicator.setVisibility(View.VISIBLE);
            Glide.with(ctx)
                    .asBitmap()
                    .load(new GlideUrl(data.getImageSecond()))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                            secondImageView.setVisibility(View.GONE);
                            secondLoadingIndicator.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            secondImageView.setVisibility(View.VISIBLE);
                            secondLoadingIndicator.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    })
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            resizeAndSetBitmap(secondImageView, resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }

        // Set for every item, including one whose two images are both hidden.
        separatorView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
    }

}
