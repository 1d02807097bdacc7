/*
 * Shows a centred dialog that cannot be cancelled, four fifths of the screen wide, with a location
 * text filled by setInfo and two buttons. Both buttons report through the PublicData callback set
 * with getPublicData: cancel passes null and commit passes an empty string, so the receiver can
 * tell them apart. The dialog is built on the first show and reused afterwards.
 */
package nl.dalranor.app.mall.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import nl.dalranor.app.mall.R;
import nl.dalranor.app.mall.base.PublicData;

/**
 * 位置选择
 */

public class LocationSelectDialog{
    private View view;
    private AlertDialog dialog;
    private Context mContext;
    private TextView location;
    private TextView cancel;
    private TextView commit;

    private PublicData mPublicData;

    /**
     * Must be set before a button is tapped; without it, commit does nothing and the dialog stays
     * open, while cancel still closes it.
     */
    public void getPublicData(PublicData mPublicData) {
        this.mPublicData = mPublicData;
    }

    public LocationSelectDialog(Context context) {
        this.mContext = context;
    }

    public void show(){
        if(dialog==null){
            view = View.inflate(mContext,R.layout.dialog_location, null);
            location = view.findViewById(R.id.location);
            cancel = view.findViewById(R.id.cancel);
            commit = view.findViewById(R.id.commit);
            dialog = new AlertDialog.Builder(mContext)
                    .setContentView(view)
                    .addDefaultAnimation()
                    .setWidthAndHeight(weight(),-2)
                    .setCancelable(false)
                    .create();
        }
        // Listeners are attached again on every show and use the dialog field, which this class
        // never resets, so one dialog serves every show.
        init();
        dialog.show();
    }

    private void init() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //默认
                if(mPublicData!=null){
                    dialog.dismiss();
                    mPublicData.getData(null);
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                if(mPublicData!=null){
                    dialog.dismiss();
                    mPublicData.getData("");
                }
            }
        });
    }

    public int weight(){
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Integer math, e.g. a 1080 px wide screen gives 1080*4/5 = 864 px.
        return screenWidth*4/5;
    }

    /**
     * Needs show to have run first, since location is found only when the view is inflated; the
     * code is formatted into the location_country string.
     */
    public void setInfo(String alpha2Code) {
        location.setText(mContext.getResources().getString(R.string.location_country,alpha2Code));
    }
}
