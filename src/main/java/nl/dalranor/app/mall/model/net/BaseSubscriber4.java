/*
 * Reactive Streams subscriber base for HttpResult4 replies. It requests all items up front and
 * routes each result by ret: 0 goes to onFail and any other value to onSucceed, passing msg along.
 * Stream errors go to onFail with the throwable's message.
 */
package nl.dalranor.app.mall.model.net;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber4 implements Subscriber<HttpResult4> {
    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(HttpResult4 result) {
        if (result.getRet() == 0){
            onFail(result.getMsg());
        }else {
            onSucceed(result.getMsg());
        }
    }

    protected abstract void onFail(String msg);

    public abstract void onSucceed(String msg);

    @Override
    public void onError(Throwable t) {
        onFail(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
