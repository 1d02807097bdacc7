/*
 * Pairs an order item id with the three input widgets used to review it: an EditText for text, a
 * StarCommentView for the score and an ImageCase. It stores the widgets themselves rather than
 * their values, so reading the content or the score means querying those views while they still
 * exist.
 */
package nl.dalranor.app.mall.model.bean;

import android.widget.EditText;

import nl.dalranor.app.mall.view.view.ImageCase;
import nl.dalranor.app.mall.view.view.StarCommentView;

public class ItemEvaluateBean {
    private int orderItemId;
    private EditText content;
    private StarCommentView score;
    private ImageCase imageCase;

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public EditText getContent() {
        return content;
    }

    public void setContent(EditText content) {
        this.content = content;
    }

    public StarCommentView getScore() {
        return score;
    }

    public void setScore(StarCommentView score) {
        this.score = score;
    }

    public ImageCase getImageCase() {
        return imageCase;
    }

    public void setImageCase(ImageCase imageCase) {
        this.imageCase = imageCase;
    }
}
