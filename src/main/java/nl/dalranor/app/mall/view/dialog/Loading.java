/*
 * Wraps a loading dialog whose backdrop is not dimmed, shown at most once at a time for each
 * instance. getInstance hands out one shared instance until dismiss clears it, while the public
 * constructors create separate ones. state sets whether the user can cancel it and defaults to
 * true.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import nl.dalranor.app.mall.R;

public class Loading{
    private Context mContext;
    private AlertDialog dialog;
    private View view;
    private boolean state=true;
    // 先实现单例,防止dialog的重复
    private static Loading instance;

    public Loading(Context context) {
        this.mContext = context;
    }

    public Loading(Context context,boolean state) {
        this.mContext = context;
        this.state = state;
    }

    /**
     * The first caller's context and state are kept; later arguments are ignored until dismiss
     * resets instance.
     */
    public static Loading getInstance(Context mContext, boolean state) {
        if (instance == null) {
             instance = new Loading(mContext, state);
        }
        return instance;
    }

    public void show(){
        try {
            if(dialog==null&&mContext!=null){
                view = View.inflate(mContext,R.layout.loading_view2, null);
                dialog = new AlertDialog.Builder(mContext)
                        .setContentView(view)
                        .setCancelable(state)
                        .create();
                Window window = dialog.getWindow();
                // A dim amount of 0 leaves the screen behind the spinner undimmed.
                window.setDimAmount(0f);
            }
            // The isShow check stops repeated show calls from showing the dialog again while it is
            // visible.
            if(dialog!=null&&mContext!=null&&!isShow())
              dialog.show();
        } catch (Exception e) {
            // Exceptions from building or showing are printed, not thrown, so callers of show
            // never see them.
            e.printStackTrace();
        }

    }

    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
            // Clearing instance makes the next getInstance build a new Loading with the context it
            // is given.
            instance=null;
        }
    }

    public boolean isShow(){
        if(dialog!=null&&mContext!=null)
            return dialog.isShowing();
        else
            return false;
    }
}
