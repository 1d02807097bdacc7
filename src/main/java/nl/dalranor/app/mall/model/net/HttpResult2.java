/*
 * An absent ret key leaves it 0, the value HttpResult treats as failure.
 */
package nl.dalranor.app.mall.model.net;

/**
 * Reply of which only ret is read.
 */
public class HttpResult2 {
    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
