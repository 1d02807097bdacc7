/*
 * Lets the user pick a phone area code. It fetches a map from group key to a list of PhoneBean,
 * sorts the keys, and hands the groups to a RecyclerView adapter. It also builds a side index of
 * key labels that scroll the list to their group. Picking an entry returns its area code in the
 * "code" extra with result code 77 and closes the screen. The list field is shared by the adapter
 * and the index, so both follow the same order.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.adapter.AreaCodeAdapter;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.base.PublicData;
import nl.dalranor.app.mall.bean.AreaCodeBean;
import nl.dalranor.app.mall.bean.PhoneBean;
import nl.dalranor.app.mall.model.net.BaseSubscriber;
import nl.dalranor.app.mall.model.request.AddressPhoneRequest;

public class AreaCodeActivity extends BaseActivity {
    private final static String TAG = "AreaCodeActivity";
    /**
     * Filled by initList in sorted key order. Each index label scrolls to its bean's position in
     * this list.
     */
    List<AreaCodeBean> list=new ArrayList<>();
    LinearLayout add;
    RecyclerView recyc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_code);
        initTitle();
        initView();
        initData();
    }

    protected void initTitle() {
        DefaultNavigationBar.Builder builder = null;
        builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.szqh));

        builder.builder();
    }

    private void initView() {
        add = (LinearLayout) findViewById(R.id.add);
        recyc = (RecyclerView) findViewById(R.id.recyc);
        recyc.setNestedScrollingEnabled(false);
        recyc.setLayoutManager(new LinearLayoutManager(this));
    }
    private void initData() {
        showHomeProgress();
        // setToLifecycle ties the request to this activity. The progress shown just before the
        // request is hidden on both success and failure.
        new AddressPhoneRequest().getAreaCode().compose(setToLifecycle()).subscribe(new BaseSubscriber<Map<String, List<PhoneBean>>>() {
            @Override
            public void onSucceed(Map<String, List<PhoneBean>> result) {
                hideProgress();
                initList(result);
            }
            @Override
            protected void onFail(String msg) {
                hideProgress();
                toast(msg);
            }
        });
    }

    private void initList(Map<String, List<PhoneBean>> result) {
        // A null or empty map leaves the list and the index empty, so the screen stays blank.
        if (result==null||result.size()==0){
         return;
        }
        // Copying into a TreeMap sorts the keys in natural String order, for example "#", "A",
        // "B". Since '#' sorts before digits and letters, the "#" group comes first.
        TreeMap<String,List<PhoneBean>> map=new TreeMap<>();
        Set<String> strings = result.keySet();
        for (String key:strings){
            map.put(key,result.get(key));
        }
        strings=map.keySet();
        for (String key:strings){
            list.add(new AreaCodeBean(key,map.get(key)));
        }
        initRecyc();
        initCode();
    }

    /**
     * Adds one index label per bean, showing the hot string instead of the "#" key. A click
     * scrolls the RecyclerView to that bean's index in list; for example, the third key scrolls to
     * position 2.
     */
    private void initCode() {
        for (final AreaCodeBean bean:list){
            View viewc = View.inflate(this, R.layout.item_code_c, null);
            TextView code=(TextView) viewc.findViewById(R.id.code);
            if (bean.getKey().equals("#")){
                code.setText(getString(R.string.hot));
            }else {
                code.setText(bean.getKey());
            }
            viewc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyc.scrollToPosition(list.indexOf(bean));
                }
            });
            add.addView(viewc);
        }
    }

    /**
     * The adapter reports the chosen entry through the PublicData callback, and the code casts it
     * to PhoneBean. The caller must check result code 77 and read the "code" extra.
     */
    private void initRecyc() {
        AreaCodeAdapter adapter = new AreaCodeAdapter(this,list,R.layout.item_phont_b);
        recyc.setAdapter(adapter);
        adapter.getData(new PublicData() {
            @Override
            public void getData(Object s) {
                PhoneBean bean= (PhoneBean) s;
                Intent intent=new Intent();
                intent.putExtra("code",bean.getAreaCode());
                setResult(77,intent);
                finish();
            }
        });
    }

    /**
     * Inflates one row per PhoneBean into the given layout, showing the hot string when the name
     * is "#" and the area code beside it.
     */
    private void initItems(LinearLayout layout, List<PhoneBean> list) {
        for (PhoneBean bean:list){
            View viewc = View.inflate(this, R.layout.item_phont_b, null);
            TextView name=(TextView) viewc.findViewById(R.id.name);
            TextView code=(TextView) viewc.findViewById(R.id.code);
            if (bean.getCnName().equals("#")){
                name.setText(getString(R.string.hot));
            }else {
                name.setText(bean.getCnName());
            }
            code.setText(bean.getAreaCode());
            layout.addView(viewc);
        }
    }

}
