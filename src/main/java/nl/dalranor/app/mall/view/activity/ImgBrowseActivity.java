/*
 * Full-screen image viewer for an ImageListBean passed as the "data" parcelable, which holds a
 * list of image paths and a start position. Each page is a zoomable PhotoDraweeView created by the
 * inner adapter and loaded through Fresco, and tapping a photo closes the viewer. A
 * "current/total" counter is shown only for two or more images and is updated by a page listener.
 * A null bean or list shows a toast and leaves the pager without an adapter.
 */
package nl.dalranor.app.mall.view.activity;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.model.bean.ImageListBean;
import nl.dalranor.app.mall.utils.Constant;
import nl.dalranor.app.mall.view.view.TouchViewPager;

public class ImgBrowseActivity extends BaseActivity {


    private TouchViewPager mPager;
    private TextView mTv;
    private RelativeLayout mRl;
    private ImageListBean bean;
    private static final String TAG = "ImgBrowseActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_browse);
        // Null when the extra is absent; initView checks it before any use.
        bean = getIntent().getParcelableExtra("data");
        initView();
    }

    private void initView() {
        mPager = (TouchViewPager) findViewById(R.id.pager);
        mTv = (TextView) findViewById(R.id.tv);
        if (bean!=null&&bean.getList()!=null){
            mPager.setAdapter(new MyAdapter(bean.getList()));
            // With fewer than two images the counter is hidden. Otherwise it is shown, and set to
            // "1/n" here only when starting at position 0; other start positions rely on the
            // listener below.
            if (bean.getList().size()<2){mTv.setVisibility(View.INVISIBLE);}else{
                mTv.setVisibility(View.VISIBLE);
                if (bean.getPosition()==0){
                    mTv.setText("1/"+bean.getList().size());
                }
            }
            // The listener is attached only while the counter is visible, and before
            // setCurrentItem below. Jumping to the start position then fires onPageSelected and
            // writes the counter: position 2 of 5 shows "3/5".
            if (mTv.getVisibility()==View.VISIBLE){
                mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mTv.setText(position+1+"/"+bean.getList().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            // With a single image the pager stays on page 0, whatever position the bean holds.
            if (bean.getList().size()>1){
                mPager.setCurrentItem(bean.getPosition());

            }

            mRl = (RelativeLayout) findViewById(R.id.rl);
        }else{
            toast(getString(R.string.tpsjwk));
        }

    }

    /**
     * Each page is a plain view: instantiateItem returns the view it adds, so isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    class MyAdapter extends PagerAdapter {
        private List<String> arr;

        public MyAdapter(List<String> arr) {
            this.arr = arr;
        }

        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //加载图片
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoDraweeView mPhotoDraweeView = new PhotoDraweeView(ImgBrowseActivity.this);
            final PhotoDraweeView finalMPhotoDraweeView = mPhotoDraweeView;
            mPhotoDraweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The path is looked up by page index and handed over with the new view; loading and
            // tap handling are set up in setInitData.
            setInitData(finalMPhotoDraweeView,arr.get(position));
            container.addView(mPhotoDraweeView);
            return mPhotoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void setInitData(final PhotoDraweeView mPhotoDraweeView, String imageUrl) {
            if (!TextUtils.isEmpty(imageUrl)) {
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                // A path containing "http" anywhere is used as a full URL; any other path is
                // joined to Constant.URL, so "img/a.jpg" becomes Constant.URL + "img/a.jpg".
                if (imageUrl.contains("http")){
                    controller.setUri(imageUrl);
                }else{
                    controller.setUri(Constant.URL+imageUrl);
                }
                // Passing the view's current controller lets Fresco reuse it where possible when
                // building the new one.
                controller.setOldController(mPhotoDraweeView.getController());
                controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        // The decoded width and height go to update so zoom and fit use the real
                        // image size. Without image info there is nothing to size, so the listener
                        // returns early.
                        if (imageInfo == null) {
                            return;
                        }
                        if (mPhotoDraweeView != null) {
                            mPhotoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                });
                mPhotoDraweeView.setController(controller.build());
            } else {
                // For an empty path no image is loaded and a toast is shown, but the tap listener
                // below is still attached so the page can close the viewer.
                Toast.makeText(ImgBrowseActivity.this, getString(R.string.tphqsb), Toast.LENGTH_SHORT).show();
            }
            // A tap on any photo finishes the whole viewer, not just the current page.
            mPhotoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
        }
    }
}
