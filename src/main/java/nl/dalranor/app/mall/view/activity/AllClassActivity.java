/*
 * Shows every product category group in a vertical list and opens a category's product page when
 * one of its sub-categories is tapped. onCreate builds the presenter, sets up the title bar and
 * the list view, then asks the presenter for data. The presenter answers through showAll, which
 * installs an AllClassAdapter and registers a tap callback. On a tap, the callback puts the
 * matching group bean, the category id and the category name into an intent. It finishes any
 * ClassProductActivity the application already tracks, then starts a new one.
 */
package nl.dalranor.app.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import java.util.List;

import lcw.nle.com.mall_library.navigationbar.DefaultNavigationBar;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.WrapRecyclerView;

import nl.dalranor.app.mall.MyApplication;
import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.BaseActivity;
import nl.dalranor.app.mall.contract.acitivity.AllClassActivitvyContract;
import nl.dalranor.app.mall.model.bean.AllClassBean;
import nl.dalranor.app.mall.presenter.activity.AllClassActivityPresenter;
import nl.dalranor.app.mall.view.adapter.AllClassAdapter;

/*
   全部分类界面
*/
public class AllClassActivity extends BaseActivity implements AllClassActivitvyContract.View {
    public AllClassActivityPresenter presenter;
    private WrapRecyclerView recyc;

    @Override
    public void toActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_class);


        presenter = new AllClassActivityPresenter(this);
        initTitle();
        // recyc must be assigned before showAll can run, so initView has to come before initData.
        initView();
        initData();

    }

    private void initData() {
        presenter.getAllData();
    }

    @Override
    public void showAll(List<AllClassBean> data) {
        // A null list from the presenter gets only a failure toast, and the list stays empty.
        if (data != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyc.setLayoutManager(manager);
            AllClassAdapter adapter = new AllClassAdapter(this, data, R.layout.adapter_all_class);
            recyc.setAdapter(adapter);
            adapter.getItemClick(new AllClassAdapter.ItemClick() {
                // One Intent is shared by every tap on this adapter, and putExtra overwrites keys.
                // A tap whose cnName matches no bean therefore keeps the DATA, ID and NAME extras
                // from the previous tap.
                Intent intent = new Intent(AllClassActivity.this, ClassProductActivity.class);

                @Override
                public void click(String cnName, String categoryId, String categoryName) {
                    // Groups are matched by Chinese name; the first bean with an equal cnName
                    // wins, and the loop stops there.
                    for (AllClassBean bean : data) {
                        if (bean.getCnName().equals(cnName)) {
                            intent.putExtra("DATA", bean);
                            intent.putExtra("ID", categoryId);
                            intent.putExtra("NAME", categoryName);
                            break;
                        }
                    }

                    // The application looks up a running ClassProductActivity under this key and
                    // finishes it before the new one starts.
                    if (MyApplication.getInstance().getActivity("view.activity.ClassProductActivity") != null) {
                        MyApplication.getInstance().getActivity("view.activity.ClassProductActivity").finish();
                    }
                    startActivity(intent);
                }
            });
        } else {
            toast(getString(R.string.hqflsb));
        }

    }

    private void initView() {
        recyc = (WrapRecyclerView) findViewById(R.id.recyc);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the presenter ends this screen's reference to it once the activity is gone.
        presenter=null;
    }

    protected void initTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle(getString(R.string.qbfl))
                .builder();
    }
}
