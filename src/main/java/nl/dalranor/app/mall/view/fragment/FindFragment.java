/*
 * Shows discovery items as a vertical list with pull-to-refresh, using the JSON kept in
 * preferences under "findFragments" as a cache. initData first draws the cached list, if there is
 * one, and then always asks the server for fresh data. A successful answer that differs from the
 * cache, compared as serialized JSON, redraws the list and replaces the cache; an identical one,
 * an empty one or a failure leaves the screen as it is.
 */
package nl.dalranor.app.mall.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.model.bean.FindBean;
import nl.dalranor.app.mall.model.bean.FindDataBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.DetailRequest;
import nl.dalranor.app.mall.utils.PreferencesUtils;
import nl.dalranor.app.mall.view.adapter.adapterInterface.FindAdapter;

public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FindFragment";
    private RecyclerView recyc;
    /**
     * Made with the fragment, so onRefresh can post to it.
     */
    private Handler handler = new Handler();
    private SwipeRefreshLayout swp;
    private TextView bug;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: =======");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initBar() {
        // White status bar; the second argument is passed to BaseFragment.setBar as given.
        setBar(R.color.white, true);
    }

    @Override
    protected void initView(View v) {
        recyc = v.findViewById(R.id.pull_recyc);
        swp = v.findViewById(R.id.swp);
        swp.setOnRefreshListener(this);
        recyc.setLayoutManager(new LinearLayoutManager(context));
        Log.i(TAG, "initView: =======");
    }

    @Override
    protected void initData() {
        // An empty string means nothing has been cached yet.
        String string = PreferencesUtils.getString(context, "findFragments", "");
        if(string.length()>0){
            // Draws the cached items at once so the list is not blank while the request runs.
            init(JSON.parseArray(string, FindDataBean.class));
            initString();
        }else{
            initString();
        }
        Log.i(TAG, "initData: =======");
    }

    public void initString(){
        new DetailRequest()
                .getData3()
                .subscribe(new BaseSubscriber<FindBean>() {
                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    public void onSucceed(FindBean findBean) {
                        // An empty list from the server is ignored, so the cached list stays on
                        // screen.
                        if(findBean!=null && findBean.getDataBeans().size()>0){
                            //保存
                            String string = PreferencesUtils.getString(FindFragment.this.context, "findFragments", "");
                            // Equal JSON means nothing changed, so the list is not rebuilt and the
                            // cache is not rewritten.
                            if(string.equals(JSON.toJSONString(findBean.getDataBeans()))){
                                return;
                            }
                            init(findBean.getDataBeans());
                            // Stores the same JSON form that the check above and initData read
                            // back.
                            PreferencesUtils.putString(FindFragment.this.context, "findFragments", JSON.toJSONString(findBean.getDataBeans()));
                        }
                    }
                });


    }

    /**
     * Builds and attaches a new adapter on each call rather than updating the old one.
     */
    private void init(List<FindDataBean> arr){
        FindAdapter adapter = new FindAdapter(context,arr,R.layout.item_find);
        recyc.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // After a 200 ms delay the refresh reruns initData; the success toast and the end of the
        // spinner come as soon as the request starts, without waiting for its answer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                toast(getResString(R.string.refresh_success));
                swp.setRefreshing(false);
            }
        }, 200);
    }
}
