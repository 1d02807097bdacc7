/*
 * Shows the user's cash coupons fetched by CouponListRequest.getCash, and can let the user pick
 * one for the calling activity. The launching intent's cashSelect extra sets the mode. With 0, the
 * bottom cancel bar is hidden and taps are ignored. Any other value shows the bar, but only 1
 * makes a tap on a status-2 coupon return it. Results go back through setResult: code 6 with the
 * chosen coupon as JSON under json, or code 7 with an empty intent when the user declines, and the
 * activity then finishes. initBar reads rl, so it relies on initView having set it first.
 */
package nl.dalranor.app.mall.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseFragment;
import nl.dalranor.app.mall.model.fastBean.CashBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.CouponListRequest;
import nl.dalranor.app.mall.view.adapter.adapterInterface.CashAdapter;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.OnItemClickListener;

public class CashFragment extends BaseFragment  {
    protected WrapRecyclerView recyc;
    private CashAdapter cashAdapter;
    /**
     * Mode read from cashSelect; selection happens only when it equals 1.
     */
    private int state;
    private Button btCancel;
    public static CashFragment fragment;
    protected RelativeLayout rl;
    protected View rootView;

    @Override
    protected void initBar() {
        // A missing extra defaults to 0, which is browse-only mode.
        state = getActivity().getIntent().getIntExtra("cashSelect", 0);
        if(state == 0){
            rl.setVisibility(View.GONE);
        }else {
            rl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView(View rootView) {
        recyc = (WrapRecyclerView) rootView.findViewById(R.id.recyc);
        btCancel = (Button) rootView.findViewById(R.id.bt_cancel);
        btCancel.setText(getString(R.string.qxxjq));
        rl = (RelativeLayout) rootView.findViewById(R.id.rl);
        recyc.setLayoutManager(new LinearLayoutManager(context));
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Result code 7 tells the caller no coupon is to be used; the intent carries no
                // data.
                getActivity().setResult(7,intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {
        // A null list leaves the screen empty, and onFail does nothing, so a failed load also
        // shows an empty list.
        new CouponListRequest().getCash().compose(setToLifecycle())
                .subscribe(new BaseSubscriber<List<CashBean>>() {

                    @Override
                    public void onSucceed(List<CashBean> bean) {
                        if (bean != null) {
                            initList(bean);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {

                    }
                });
    }

    private void initList(List<CashBean> data) {
        // A new adapter is built on each successful load, bound to the fetched list, so the
        // position in the click handler indexes directly into data.
        cashAdapter = new CashAdapter(context, data, R.layout.adapter_discounts_item3);
        recyc.setAdapter(cashAdapter);
        cashAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                if(state ==1){
                    // Only coupons with status 2 can be chosen; taps on any other coupon do
                    // nothing.
                    if(data.get(pos).getStatus() ==2){
                        Intent intent = new Intent();
                        // fastjson serialises the whole CashBean, and the caller reads it back
                        // from the json extra with result code 6.
                        intent.putExtra("json", JSON.toJSONString(data.get(pos)));
                        getActivity().setResult(6,intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discounts;
    }
}
