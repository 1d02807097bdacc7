package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import nl.dalranor.app.mall.model.fastBean.ADBean;

/**
 * Banner carousel on a horizontal RecyclerView that snaps to one page at a time, with a row of
 * dots (nav type 0) marking the current page. Its height is its width times the ratio; while
 * playing it turns to the next page every PLAY_DELAY ms.
 */
public class RecyclerBanner extends FrameLayout {

    private static final int PLAY_DELAY = 3000;
    private final RecyclerView mRecycler;
    private final LinearLayout mDots;
    private final LinearLayoutManager mManager;
    private final List<BannerEntity> mEntities = new ArrayList<>();
    private float mRatio;
    private boolean mPlaying;
    private int mNavType;
    private int mNormalColor = 0xFFFFFFFF;
    private int mSelectedColor = 0xFFFF0000;
    private int mCurrent;
    private OnPagerClickListener mClickListener;

    private final Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            if (mEntities.size() > 1) {
                mRecycler.smoothScrollToPosition((mCurrent + 1) % mEntities.size());
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    public RecyclerBanner(Context context) {
        this(context, null);
    }

    public RecyclerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        mManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(mManager);
        new PagerSnapHelper().attachToRecyclerView(mRecycler);
        mRecycler.setAdapter(new BannerAdapter());
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        mCurrent = position;
                        updateDots();
                    }
                }
            }
        });
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = dp(8);
        addView(mDots, dotsParams);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setRatio(float ratio) {
        this.mRatio = ratio;
        requestLayout();
    }

    public void setPlaying(boolean playing) {
        this.mPlaying = playing;
        removeCallbacks(mPlay);
        if (playing) {
            postDelayed(mPlay, PLAY_DELAY);
        }
    }

    /**
     * 0 shows the dots; any other type hides them.
     */
    public void setNavType(int navType) {
        this.mNavType = navType;
        updateDots();
    }

    public void setNavColor(int normalColor, int selectedColor) {
        this.mNormalColor = normalColor;
        this.mSelectedColor = selectedColor;
        updateDots();
    }

    public void setDatas(List<ADBean> datas) {
        mEntities.clear();
        for (ADBean bean : datas) {
            mEntities.add(new BannerEntity(bean.getImg(), bean.getUrl()));
        }
        mCurrent = 0;
        mRecycler.getAdapter().notifyDataSetChanged();
        mRecycler.scrollToPosition(0);
        updateDots();
    }

    public void setOnPagerClickListener(OnPagerClickListener listener) {
        this.mClickListener = listener;
    }

    private void updateDots() {
        mDots.removeAllViews();
        mDots.setVisibility(mNavType == 0 && mEntities.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < mEntities.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            View view = new View(getContext());
            view.setBackgroundDrawable(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            mDots.addView(view, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(mPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }

    /**
     * One page: the image URL and the data handed to the click listener.
     */
    public static class BannerEntity {
        final String img;
        final String data;

        BannerEntity(String img, String data) {
            this.img = img;
            this.data = data;
        }
    }

    public interface OnPagerClickListener {
        void onClick(BannerEntity entity, String data);
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BannerEntity entity = mEntities.get(position);
            Glide.with(holder.itemView.getContext()).load(entity.img).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(entity, entity.data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mEntities.size();
        }
    }
}
