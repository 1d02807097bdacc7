/*
 * Presents a picker of up to four picture slots, each a picture with a text button beneath, backed
 * by one list of URLs that ends with a placeholder picture. Callers add URLs with addUrl after an
 * upload and read them back through getUrlList. Every change to the list is followed by initImg,
 * which redraws the slots from the list's size. A button labelled with the delete string removes
 * that slot's URL. A button labelled with the shangchuan string, or a tap on the placeholder
 * picture, asks the registered Upload listener to start an upload, while a tap on a filled picture
 * opens ImgBrowseActivity at that picture.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.view.activity.ImgBrowseActivity;
import nl.dalranor.app.mall.view.imageview.ImageUtils;

public class ImageCase extends RelativeLayout implements View.OnClickListener {
    private View view;
    private LinearLayout ll1, ll2, ll3, ll4;
    private SimpleDraweeView img1,img2,img3,img4;
    private TextView tv1,tv2,tv3,tv4;
    /**
     * Picked URLs in slot order, followed by loadUrl as the last entry. addUrl inserts ahead of it
     * and deletes only reach earlier indexes, so the size is one more than the number of pictures;
     * two pictures give size 3.
     */
    private List<String>arr = new ArrayList<>();
    /**
     * Placeholder picture, shown in whichever slot carries the upload button.
     */
    private String loadUrl = "res://nl.dalranor.app.mall/2131165295";
    private static final String TAG = "ImageCase";
    private Upload load;//点击上传的接口
    /**
     * Last list handed to ImgBrowseActivity; only initBrowse writes it.
     */
    private ImageListBean bean;
    /**
     * Callback fired when the user asks to add a picture; this view only signals, and the new URL
     * comes back through addUrl.
     */
    public interface Upload{
         void UploadListener();
    }
    /**
     * Registers the upload callback. onClick and initBrowse call it without a null check, so it
     * must be set before the user can tap an upload button or the placeholder.
     */
    public void getUpLoadListener(Upload load){
        this.load = load;
    }

    /**
     * Returns the live backing list with the placeholder as its last entry; callers wanting only
     * picked URLs drop the final element, as initBrowse does with subList(0, size-1).
     */
    public List<String> getUrlList() {
        return arr;
    }

    public ImageCase(Context context) {
        super(context);
        init();
    }

    public ImageCase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageCase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and seeds the list with the placeholder, so the view starts in
     * the one-slot, upload-only state.
     */
    private void init(){
        arr.add(loadUrl);
        // Inflated without attaching so initView can wire it before addView makes it a child of
        // this layout.
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_image_case,this,false);
        initView(view);
        tv1.setText(""+getContext().getString(R.string.shangchuan));
        addView(view);
    }

    private void initView(View view) {
        ll1 = view.findViewById(R.id.ll_1);
        ll2 = view.findViewById(R.id.ll_2);
        ll3 = view.findViewById(R.id.ll_3);
        ll4 = view.findViewById(R.id.ll_4);
        img1 = (SimpleDraweeView) view.findViewById(R.id.img_1);
        img2 = (SimpleDraweeView) view.findViewById(R.id.img_2);
        img3 = (SimpleDraweeView) view.findViewById(R.id.img_3);
        img4 = (SimpleDraweeView) view.findViewById(R.id.img_4);
        tv1 = view.findViewById(R.id.tv_1);
        tv2 = view.findViewById(R.id.tv_2);
        tv3 = view.findViewById(R.id.tv_3);
        tv4 = view.findViewById(R.id.tv_4);

        // The first slot starts with the placeholder, matching the seeded list.
        ImageUtils.load(loadUrl,img1);
        //点击工具
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);

        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
    }

    /**
     * For a size n from 1 to 4, slots 1..n become visible, the first n-1 are labelled delete and
     * slot n is labelled shangchuan and shows the placeholder. Hidden slots are INVISIBLE, so they
     * keep their space. For example, [A, B, placeholder] shows A and B with delete and the
     * placeholder with shangchuan in slot 3. A size matching no branch leaves the slots as they
     * were.
     */
    public void initImg(){
        if (arr.size() == 1){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.INVISIBLE);
            ll3.setVisibility(View.INVISIBLE);
            ll4.setVisibility(View.INVISIBLE);
            tv1.setText(getContext().getText(R.string.shangchuan));
            ImageUtils.assignLoad(arr.get(0),img1,200,200);
        }
        if (arr.size() == 2){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.INVISIBLE);
            ll4.setVisibility(View.INVISIBLE);
            tv1.setText(getContext().getText(R.string.delete));
            tv2.setText(getContext().getText(R.string.shangchuan));
            Log.i(TAG, "initImg: ====="+arr.get(0));
            Log.i(TAG, "initImg: ====="+"http://dev.shop.example/uploads/20180802/9d3eeb76e52df6b0101d7846611d6b00.png");
            String s = String.valueOf(arr.get(0));
            img1.clearFocus();
            img1.clearAnimation();
            ImageUtils.load(s,img1);
            ImageUtils.assignLoad(arr.get(1),img2,200,200);
            //需要,解决透视背景
            img1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            ll1.invalidate();
        }
        if (arr.size() == 3){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.INVISIBLE);
            tv1.setText(getContext().getText(R.string.delete));
            tv2.setText(getContext().getText(R.string.delete));
            tv3.setText(getContext().getText(R.string.shangchuan));
            ImageUtils.assignLoad(arr.get(0),img1,200,200);
            ImageUtils.assignLoad(arr.get(1),img2,200,200);
            ImageUtils.assignLoad(arr.get(2),img3,200,200);
            //需要,解决透视背景
            img1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        if (arr.size() == 4){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getText(R.string.delete));
            tv2.setText(getContext().getText(R.string.delete));
            tv3.setText(getContext().getText(R.string.delete));
            tv4.setText(getContext().getText(R.string.shangchuan));
            ImageUtils.assignLoad(arr.get(0),img1,200,200);
            ImageUtils.assignLoad(arr.get(1),img2,200,200);
            ImageUtils.assignLoad(arr.get(2),img3,200,200);
            ImageUtils.assignLoad(arr.get(3),img4,200,200);
            //需要,解决透视背景
            img1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img3.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
        // Five entries mean four pictures plus the placeholder. All four slots hold pictures and
        // show delete, so no upload button remains and the placeholder is not drawn.
        if (arr.size() == 5){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            tv1.setText(getContext().getText(R.string.delete));
            tv2.setText(getContext().getText(R.string.delete));
            tv3.setText(getContext().getText(R.string.delete));
            tv4.setText(getContext().getText(R.string.delete));
            //需要,解决透视背景
            img1.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img2.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img3.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            img4.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            ImageUtils.assignLoad(arr.get(0),img1,200,200);
            ImageUtils.assignLoad(arr.get(1),img2,200,200);
            ImageUtils.assignLoad(arr.get(2),img3,200,200);
            ImageUtils.assignLoad(arr.get(3),img4,200,200);
        }
    }
    /**
     * Inserts before the last entry so the placeholder stays at the end; [A, placeholder] becomes
     * [A, B, placeholder], and initImg then shows three slots.
     */
    public void addUrl(String url){
        arr.add(arr.size()-1,url);
        initImg();
    }

    @Override
    public void onClick(View v) {
        // The button label is the only record of a slot's state. A label matching the delete
        // string means the slot holds a picture, and any other label means it is the upload slot.
        switch (v.getId()){
            case R.id.tv_1:
                if (tv1.getText().toString().equals(getContext().getText(R.string.delete))){
                    // Removing index 0 shifts the later URLs left, so the redraw moves each
                    // following picture up one slot; [A, B, placeholder] becomes [B, placeholder].
                    arr.remove(0);
                    initImg();
                }else {
                    // A label other than delete marks the slot showing the placeholder, so tapping
                    // it requests a new upload.
                    load.UploadListener();
                }
                break;
            case R.id.tv_2:
                if (tv2.getText().toString().equals(getContext().getText(R.string.delete))){
                    arr.remove(1);
                    initImg();
                }else {
                    load.UploadListener();
                }
                break;
            case R.id.tv_3:
                if (tv3.getText().toString().equals(getContext().getText(R.string.delete))){
                    arr.remove(2);
                    initImg();
                }else {
                    load.UploadListener();
                }
                break;
            case R.id.tv_4:
                if (tv4.getText().toString().equals(getContext().getText(R.string.delete))){
                    arr.remove(3);
                    initImg();
                }else {
                    load.UploadListener();
                }
                break;
            // Picture taps pass a 1-based slot number, which initBrowse turns into a 0-based list
            // index.
            case R.id.img_1:
                initBrowse(1);
                break;
            case R.id.img_2:
                initBrowse(2);
                break;
            case R.id.img_3:
                initBrowse(3);
                break;
            case R.id.img_4:
                initBrowse(4);
                break;
        }
    }

    /**
     * Checks the label of the same slot. A filled slot opens ImgBrowseActivity with an
     * ImageListBean holding index i-1 and every URL except the trailing placeholder, while the
     * placeholder slot triggers an upload instead. With [A, B, placeholder], tapping img_2 sends
     * index 1 and [A, B].
     */
    private void initBrowse(int i) {
        Intent intent = new Intent(getContext(), ImgBrowseActivity.class);
        if (i ==1){
            if (tv1.getText().toString().equals(getContext().getText(R.string.delete))){
                bean = new ImageListBean(0,arr.subList(0,arr.size()-1));
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }else {
                load.UploadListener();
            }
        }
        if (i ==2){
            if (tv2.getText().toString().equals(getContext().getText(R.string.delete))){
                bean = new ImageListBean(1,arr.subList(0,arr.size()-1));
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }else {
                load.UploadListener();
            }
        }
        if (i ==3){
            if (tv3.getText().toString().equals(getContext().getText(R.string.delete))){
                bean = new ImageListBean(2,arr.subList(0,arr.size()-1));
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }else {
                load.UploadListener();
            }
        }
        if (i ==4){
            if (tv4.getText().toString().equals(getContext().getText(R.string.delete))){
                bean = new ImageListBean(3,arr.subList(0,arr.size()-1));
                intent.putExtra("data", bean);
                getContext().startActivity(intent);
            }else {
                load.UploadListener();
            }
        }
    }
}
