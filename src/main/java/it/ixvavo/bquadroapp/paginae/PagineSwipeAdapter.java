/*
 * Supplies a JazzyViewPager with one zoomable page per PagPagine entry. Each page's image is
 * decoded from the local pages folder at screen size, then sized to fit the screen with its aspect
 * ratio kept. Each page's PagAree are overlaid as tinted, clickable rectangles placed by
 * fractional coordinates. A tap on the page goes to Listener.onPageClicked, and a tap on a
 * rectangle goes to onPageAreaClicked with that area. pagesAreas is indexed by the same position
 * as pagine. Pages are registered with the pager by position so destroyItem can find them again.
 */
package it.ixvavo.bquadroapp.paginae;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.jfeinstein.jazzyviewpager.OutlineContainer;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.ui.widget.ZoomableView;

import java.util.List;

class PagineSwipeAdapter extends PagerAdapter implements View.OnClickListener {

    private LayoutInflater mInflater;
    private JazzyViewPager mJazzy;
    private List<PagPagine> pagine;
    private Listener mListener;
    private SparseArray<List<PagAree>> pagesAreas;

    /**
     * Shared by every page. It only forwards the tap when a listener was given.
     */
    private View.OnClickListener mPageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) mListener.onPageClicked();
        }
    };

    PagineSwipeAdapter(JazzyViewPager jazzy,List<PagPagine> pagine,SparseArray<List<PagAree>> pagesAreas,Listener listener) {
        this.mJazzy = jazzy;
        this.pagine=pagine;
        this.mListener = listener;
        this.pagesAreas= pagesAreas;
        mInflater = LayoutInflater.from(jazzy.getContext());
    }

    @Override
    public int getCount() {
        return  pagine.size();
    }

    /**
     * The pager may wrap a page in an OutlineContainer, so the page returned by instantiateItem is
     * compared with the wrapper's first child.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (view instanceof OutlineContainer) {
            return ((OutlineContainer) view).getChildAt(0) == object;
        } else {
            return view == object;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Point point=Util.dimensionScreen(container.getContext());

        ZoomableView view = (ZoomableView) mInflater.inflate(R.layout.swipe_layout, container, false);
        view.setOnClickListener(mPageClickListener);

        PagPagine pagina=pagine.get(position);
        // Every position needs an area list here, even an empty one, because the loop below
        // iterates over it directly.
        List<PagAree> pagesAreas = this.pagesAreas.get(position);
        String immSplitted=pagina.bquadro_immagine.substring(pagina.bquadro_immagine.lastIndexOf("/") + 1);

        ImageView img= view.findViewById(R.id.immagine_pagina);

        String nameImg=Controller.getFolderPagine()+"/"+immSplitted;
        // Decodes the bitmap sampled to the screen size from Util.dimensionScreen, so page images
        // larger than the screen are not decoded at full resolution.
        Bitmap b = Util_immagini.decodeSampleBitmap(nameImg, point.x,point.y);

        float width;
        float height;
        float widthtmp;

        // Fit the page inside the screen keeping its aspect ratio
        if(b.getHeight()>b.getWidth()){
            widthtmp=(float) b.getWidth()/b.getHeight();
            height=(float) point.y;
            width=point.y*widthtmp;
            if(width>point.x){
                widthtmp=(float) height/width;
                height=widthtmp*point.x;
                width=(float) point.x;
            }

        } else {
            // Landscape case, traced with a 1500×1000 bitmap on the same screen: width 1080 and
            // height 720. That fits under 1920, so no second step is needed.
            height=(float) b.getHeight()/b.getWidth();
            width=(float) point.x;
            height=point.x*height;
            if(height>point.y){
                widthtmp=(float) width/height;
                width=widthtmp*point.y;
                height=(float) point.y;
            }
        }

        img.getLayoutParams().height=(int) height;
        img.getLayoutParams().width=(int) width;

        img.setImageBitmap(b);

        int  mColor = container.getResources().getColor(R.color.color_primary);
        // Applies alpha 40 of 255 to the primary colour, about a 16% tint, so the page stays
        // readable under each area.
        int mAlphaColor = Color.argb(40, Color.red(mColor), Color.green(mColor), Color.blue(mColor));

        for(PagAree pagesAreas1:pagesAreas) {
            View imgareas = new View(view.getContext());
            imgareas.setOnClickListener(this);
            imgareas.setTag(pagesAreas1);
            // Area size and position are fractions of the displayed page. Half the leftover screen
            // space is added because the page is centred. With x=0.25 and width 1080 the left
            // margin is 270. With height 1620 the top margin gains (1920−1620)/2 = 150.
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int) (pagesAreas1.bquadro_w*width),(int) (pagesAreas1.bquadro_h*height));
            params.leftMargin= (int)  (pagesAreas1.bquadro_x*width+(float) Math.abs(point.x-width)/2);
            params.topMargin= (int)   (pagesAreas1.bquadro_y*height+(float) Math.abs(point.y-height)/2);

            imgareas.setLayoutParams(params);
            imgareas.setBackgroundColor(mAlphaColor);

            view.addView(imgareas);
        }

        container.addView(view);
        // Registering the page by position lets destroyItem and the pager's transitions find it
        // again.
        mJazzy.setObjectForPosition(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view registered for the position rather than the object argument. This
        // matches what instantiateItem returned.
        container.removeView(mJazzy.findViewFromObject(position));
    }

    @Override
    public void onClick(View v) {
        // The tag was set to the PagAree when its rectangle was created in instantiateItem.
        PagAree aree = (PagAree) v.getTag();
        if(mListener != null)mListener.onPageAreaClicked(aree);
    }

    public interface Listener {
        void onPageClicked();
        void onPageAreaClicked(PagAree aree);
    }
}
