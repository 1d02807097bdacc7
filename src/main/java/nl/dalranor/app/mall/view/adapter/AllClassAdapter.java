/*
 * Binds each category group to a row with its Chinese name as a title and a nested four-column
 * grid of its sub-categories. A tap in a grid is forwarded to the ItemClick set through
 * getItemClick. The callback receives the group's cnName, the tapped sub-category's id as a
 * string, and that sub-category's cnName.
 */
package nl.dalranor.app.mall.view.adapter;

import com.alibaba.fastjson.JSON;
import nl.dalranor.app.mall.bean.GoodClassBean;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import lcw.nle.com.mall_library.widget.recyc.recycWidget.CommonRecyclerAdapter;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.OnItemClickListener;
import lcw.nle.com.mall_library.widget.recyc.recycWidget.ViewHolder;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.model.bean.AllClassBean;

/*
    全部分类的适配器
 */

public class AllClassAdapter extends CommonRecyclerAdapter<AllClassBean> {
    /**
     * tittle and itemCyc are overwritten on every bind, so they only hold the views of the row
     * bound last.
     */
    private TextView tittle;
    private RecyclerView itemCyc;
        /**
         * click stays null until getItemClick is called; until then, grid taps are ignored.
         */
        private   ItemClick click;
    private Context mContext;

    public AllClassAdapter(Context context, List<AllClassBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext=context;
    }

    public void getItemClick(ItemClick click){
        this.click=click;
    }

    @Override
    public void convert(ViewHolder holder, final AllClassBean item, int position) {
          tittle=(TextView) holder.getView(R.id.tv_tittle);
          itemCyc=(RecyclerView) holder.getView(R.id.item_cyc);

          tittle.setText(item.getCnName());

        GridLayoutManager manager= new GridLayoutManager(mContext,4);
        itemCyc.setLayoutManager(manager);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        itemCyc.setNestedScrollingEnabled(false);

        // The categories are serialised to JSON and parsed back as GoodClassBean.ChildBean, which
        // copies them field by field and keeps their order.
        ClassItemAdapter adapter=new ClassItemAdapter(mContext,JSON.parseArray(JSON.toJSONString(item.getCategories()),GoodClassBean.ChildBean.class),R.layout.adapter_class_item);
         itemCyc.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(click!=null){
                    // position indexes the item's own categories list, which has the same order as
                    // the converted list. For example, a category id of 12 is passed as "12".
                    click.click(item.getCnName(),item.getCategories().get(position).getCategoryId()+"",item.getCategories().get(position).getCnName());
                }
            }
        });
    }
  public interface ItemClick{
        void click(String itemClass,String itemId,String itemName);
  }
}
