/*
 * Provides an image toggle that swaps between two drawables on each tap and keeps isCheck in step
 * with the image shown. It starts checked; each tap flips the state and then reports the new value
 * to an optional ShopClick listener. setChecked changes the image and the state without calling
 * the listener.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import nl.dalranor.app.mall.R;

public class ImageViewShop extends AppCompatImageView implements View.OnClickListener {
    public boolean isCheck;
    public ShopClick shopClick;

    public void setShopClick(ShopClick shopClick) {
        this.shopClick = shopClick;
    }
    public ImageViewShop(Context context) {
        super(context);
        init();
    }

    public ImageViewShop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewShop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isCheck = true;
        setImageDrawable(getContext().getResources().getDrawable(R.drawable.troller_dui));
        setOnClickListener(this);
    }

    /**
     * The listener sees the state after the flip. Starting checked, the first tap shows
     * trolley_yuan, sets isCheck to false and passes false.
     */
    @Override
    public void onClick(View v) {
        if (isCheck){
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.trolley_yuan);
            drawable.setBounds(0, 0, 15, 15);
            setImageDrawable(drawable);
            isCheck = false;
        }else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.troller_dui);
            drawable.setBounds(0, 0, 15, 15);
            setImageDrawable(drawable);
            isCheck = true;
        }
        // The listener is optional; with none set, a tap only changes the image and the flag.
        if (shopClick!=null){
            shopClick.shopClick(isCheck);
        }
    }
    public interface ShopClick{
        void shopClick(boolean bool);
    }


    /**
     * This sets the image and flag directly and does not notify shopClick, so calling it from
     * inside a ShopClick callback cannot recurse.
     */
    public void setChecked(boolean bool){
        if (bool){
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.troller_dui));
            isCheck = true;
        }else {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.trolley_yuan));
            isCheck = false;
        }

    }
    public boolean getChcek(){
        return isCheck;
    }
}
