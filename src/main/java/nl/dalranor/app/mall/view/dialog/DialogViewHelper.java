/*
 * Holds a dialog's content view and looks up its child views by id, caching each found view in a
 * SparseArray of weak references. The content view comes from inflating a layout id or from
 * setContentView(). setText() and setOnclickListener() go through getView() and do nothing when
 * the id is not found.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class DialogViewHelper {

    private View mContentView=null;
    /**
     * Weak references let the cache hold views without keeping them alive; an entry that has been
     * cleared is looked up again.
     */
    private SparseArray<WeakReference<View>> mViews;

    public DialogViewHelper(){
        mViews=new SparseArray<>();
    }

    public View getContentView(){
        return mContentView;
    }

    public DialogViewHelper(Context context, int layoutId){
        this();
        mContentView= LayoutInflater.from(context).inflate(layoutId,null);
    }

    public void setContentView(View contentView){
        mContentView=contentView;
    }

    public void setText(int viewId, CharSequence text){
        TextView tv=getView(viewId);
        if(tv!=null){
            tv.setText(text);
        }
    }

    /**
     * Needs a content view, because with mContentView null the findViewById call throws
     * NullPointerException. A missing id returns null and is not cached, so it is searched again
     * next time. The cast is unchecked, so a wrong T fails with ClassCastException at the caller.
     */
    public <T extends View> T getView(int viewId){
        WeakReference<View> viewWeakReference=mViews.get(viewId);
        View view=null;
        if(viewWeakReference!=null){
            view=viewWeakReference.get();
        }
        if(view==null){
            view=mContentView.findViewById(viewId);
            if(view!=null){
                mViews.put(viewId,new WeakReference<>(view));
            }
        }
        return (T)view;
    }

    public void setOnclickListener(int viewId, View.OnClickListener listener){
        View view=getView(viewId);
        if(view!=null){
            view.setOnClickListener(listener);
        }
    }

}
