/*
 * Draws a red filled bar from the left edge, over a bordered background. Its width is a percentage
 * of the view width.
 */
package nl.dalranor.app.mall.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nl.dalranor.app.mall.R;

public class ProgressView extends View {
    public int position;
    public Paint paint;

    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackground(getResources().getDrawable(R.drawable.shape_border_edit));
        paint = new Paint();
        paint.setColor(0xffff0000);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(int position) {
        this.position = position;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arithmetic is integer: position 40 on a 250 px wide view gives 40*250/100 = 100 px.
        // A value set through setProgress shows on the next draw pass.
        canvas.drawRect((float) 0,0,position*getWidth()/100,getHeight(),paint);
    }
}
