package nl.dalranor.app.mall.model.bean;

/**
 * A product review. The reviews carry the keys of CommentItemBean (content, product_score, images,
 * user), so it takes all its members from there.
 */
public class AppraiseBean extends CommentItemBean {
}
