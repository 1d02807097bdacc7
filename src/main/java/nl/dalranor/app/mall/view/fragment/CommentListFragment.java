/*
 * Shows the comments for one item, identified by the id passed to newInstance. initData fetches a
 * first batch through AppraiseRequest. If that batch has entries, initMo shows them and initCount
 * fetches page 1 from MoreCommentRequest, which carries the total and a JSON map of further
 * comments. Each tap on the load-more row advances page and fetches the next page through
 * getData2, and stopAnimation ends the spinner and re-enables the row. Every fetched comment
 * accumulates in arr, which is passed to the adapter, and new entries are reported as inserted
 * ranges.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.model.bean.AppraiseBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean;
import nl.dalranor.app.mall.model.bean.MoreCommentBean2;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.AppraiseRequest;
import nl.dalranor.app.mall.model.request.MoreCommentRequest;
import nl.dalranor.app.mall.view.adapter.AppraiseAdapter;

/**
 * 评论页
 */

public class CommentListFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyc;
    private AppraiseAdapter adapter;
    /**
     * Starts at 1; each tap on rl9 raises it, and a failed getData2 request lowers it again.
     */
    private int page =1;//评论页数
    /**
     * id is static, so every instance shares it. Each instance requests with the id kept in its
     * own arguments.
     */
    public static String id;
    /**
     * The load-more row. It is made unclickable while a tap's request runs, and stopAnimation
     * makes it clickable again.
     */
    private RelativeLayout mRl9;
    private ImageView mIvLoading;
    private TextView mTvPJia;
    private TextView tvCount;
    /**
     * Every comment fetched so far, in arrival order; it is handed to the adapter in initMo.
     */
    private List<AppraiseBean> arr=new ArrayList<>();

    public static CommentListFragment newInstance(String oId){
        // The id goes into both the shared static field and this instance's arguments.
        id = oId;
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString("id", oId);
        fragment.setArguments(args);
        return fragment;
    }

    private String getOid(){
        Bundle args = getArguments();
        // Prefers the argument and falls back to the static id when there are no arguments or no
        // id key.
        return args != null ? args.getString("id", id) : id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView(View view) {
        mRl9 = (RelativeLayout) view.findViewById(R.id.rl9);
        mIvLoading = (ImageView) view.findViewById(R.id.iv_loading);
        mTvPJia = (TextView) view.findViewById(R.id.tv_pJia);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        recyc = (RecyclerView) view.findViewById(R.id.list_comment);
        mRl9.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyc.setLayoutManager(manager);
        // The list does not start nested scrolls with its parent.
        recyc.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initBar() {

    }


    @Override
    protected void initData() {
       getCommentData();
    }

    private void getCommentData(){
        AppraiseRequest appraiseRequest = new AppraiseRequest();
        appraiseRequest.getData(getOid()).subscribe(new BaseSubscriber<List<AppraiseBean>>() {
            @Override
            public void onSucceed(List<AppraiseBean> appraiseBeen) {
                // A null or empty first batch leaves the page untouched; a failure shows a count
                // of zero.
                if(appraiseBeen==null||appraiseBeen.size()<=0){
                    return;
                }
                initMo(appraiseBeen);
            }

            @Override
            protected void onFail(String msg) {
                tvCount.setText(""+getResString(R.string.pl)+"(0)");
            }

        });

    }
    private void initMo(List<AppraiseBean> appraiseBeen){
        if(appraiseBeen==null||appraiseBeen.size()<=0){
            mRl9.setVisibility(View.INVISIBLE);
            tvCount.setText(""+getResString(R.string.pl)+"(0)");
            return;
        }
        // The first batch seeds arr and the adapter is created over it; only then is page 1 of the
        // more-comments request started.
        arr.addAll(appraiseBeen);
        adapter = new AppraiseAdapter(context,arr,R.layout.view_item_appraise);
        recyc.setAdapter(adapter);
        mRl9.setVisibility(View.VISIBLE);
        initCount();

    }
    /**
     * 获取更多评论
     */
    private void initCount(){
        // page is 1 only on the call from initMo. A tap always raises it to 2 or more first, so
        // taps always take the getData2 branch.
        if(page>=2){
            MoreCommentRequest request=new MoreCommentRequest();
            request.getData2(getOid(),page+"","30").subscribe(new BaseSubscriber<MoreCommentBean2>() {
                @Override
                public void onSucceed(MoreCommentBean2 moreCommentBean2) {
                    if(moreCommentBean2==null){
                        return;
                    }
                    initlist2(moreCommentBean2.getData());
                }

                @Override
                protected void onFail(String msg) {
                    // Undoes the tap's increment so the next tap retries the same page, then stops
                    // the spinner and re-enables the row.
                    page = page - 1;
                    stopAnimation(arr);
                }
            });
        }else {
            MoreCommentRequest request=new MoreCommentRequest();
            request.getData(getOid(),page+"","30").subscribe(new BaseSubscriber<MoreCommentBean>() {
                @Override
                public void onSucceed(MoreCommentBean moreCommentBean) {
                    if(moreCommentBean==null){
                        return;
                    }
                    // The total is shown in the header before the entries are parsed.
                    String size = moreCommentBean.getTotal()+"";

                    initComment(size);
                    initList(moreCommentBean);
                }

                @Override
                protected void onFail(String msg) {

                }
            });
        }

    }
    private void initlist2(List<AppraiseBean> list){
        // The spinner stops before the empty check, so an empty page still re-enables the row.
        stopAnimation(list);
        if(list==null||list==null||list.size()<=0){
            toast(getResString(R.string.mygd));
            return;
        }
        arr.addAll(list);
        // Only the new tail is reported; for example, with arr at 65 after adding 30, the insert
        // starts at 35.
        adapter.notifyItemRangeInserted(arr.size() - list.size(), list.size());
    }

    /**
     * 设置更多评论
     */
    private void initList(MoreCommentBean bean) {
        // A data string of 10 characters or fewer is treated as holding no comments and hides the
        // load-more row.
        if(bean==null||bean.getData().length()<=10){
            mRl9.setVisibility(View.INVISIBLE);
            return;
        }
        mRl9.setVisibility(View.VISIBLE);
        // The data field is a JSON object whose values are comments under string keys; fastjson
        // parses it into a map, and only the values are appended.
        Map<String, AppraiseBean> map = JSON.parseObject(bean.getData(),new TypeReference<Map<String, AppraiseBean>>(){});
        if(map==null||map.size()<=0){
            return;
        }
            if(page==1&&map.size()<10){
                mRl9.setVisibility(View.INVISIBLE);
            }else {
                mRl9.setVisibility(View.VISIBLE);
            }

            for (AppraiseBean appraiseBean:map.values()){
                arr.add(appraiseBean);
            }
            // This check runs last and decides the final visibility. With 12 comments in arr the
            // row hides; with 30 or more it shows.
            if(arr.size()<30){
                mRl9.setVisibility(View.INVISIBLE);
            }else {
                mRl9.setVisibility(View.VISIBLE);
            }
            // Example: arr at 5 after the first batch plus 30 parsed entries gives 35 items and an
            // insert at position 5 of 30.
            adapter.notifyItemRangeInserted(arr.size()-map.size(), map.size());
        }
    /**
     * 设置评论总数
     */
    private void  initComment(String allSize){
        // Example: a total of 42 shows the pl text followed by (42).
        tvCount.setText(""+getResString(R.string.pl)+"(" + allSize + ")");
    }

    public void stopAnimation(List<AppraiseBean> list) {
        // Ends the loading state started in onClick: the rotation is reset, the animation cleared,
        // the spinner hidden and the row made clickable again. A null or empty list sets the mypj
        // text; any other list sets the ckgdpl text.
        mIvLoading.setRotation(0);
        mIvLoading.clearAnimation();
        mIvLoading.setVisibility(View.GONE);
        if (list==null||list.size()<=0){
            mTvPJia.setText(""+getResString(R.string.mypj));
        }else{
            mTvPJia.setText(""+getResString(R.string.ckgdpl));
        }
        mRl9.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl9:
                // page rises before initCount, so the tap requests the next page through getData2.
                page = page + 1;
                mIvLoading.setVisibility(View.VISIBLE);
                //加载中动画
                RotateAnimation hyperspaceJumpAnimation = new RotateAnimation(0.0f, 2 * 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // Two full turns per second around the image's centre, repeating until
                // stopAnimation clears it.
                hyperspaceJumpAnimation.setRepeatCount(Animation.INFINITE);
                hyperspaceJumpAnimation.setDuration(1000);
                mIvLoading.startAnimation(hyperspaceJumpAnimation);
                // Clicks are blocked until the request ends, so a second tap cannot raise page
                // again while one is pending.
                mRl9.setClickable(false);
                initCount();
                break;
        }
    }
}
