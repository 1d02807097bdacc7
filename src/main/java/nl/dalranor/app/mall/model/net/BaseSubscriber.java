/*
 * Adapts a Reactive Streams Subscriber so that subclasses only supply onFail and onSucceed;
 * onComplete does nothing.
 */
package nl.dalranor.app.mall.model.net;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Same rules as BaseSubscriber4, for HttpResult<T>: ret 0 goes to onFail with msg, any other value
 * hands data to onSucceed. Transport errors and ApiException go to onFail with their message.
 */
public abstract class BaseSubscriber<T> implements Subscriber<HttpResult<T>> {
    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE means unbounded demand in Reactive Streams, so every item is delivered
        // without further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Only ret 0 counts as failure. Every other value, negatives included, is success, and
        // data may still be null.
        if (result.getRet() == 0) {
            onFail(result.getMsg());
        } else {
            onSucceed(result.getData());
        }
    }

    protected abstract void onFail(String msg);

    public abstract void onSucceed(T t);

    @Override
    public void onError(Throwable t) {
        // getMessage() can return null, so onFail may receive null.
        onFail(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
