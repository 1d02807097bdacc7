/*
 * Gives request subclasses a Retrofit proxy of their Api interface and a scheduler transformer for
 * their Flowables. ApiClient reads the host, adds a trailing slash and fetches the Retrofit for
 * that host from NetMgr. It then creates a proxy of the class that apiClass finds by walking the
 * subclass's generic superclasses.
 */
package nl.dalranor.app.mall.model.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import nl.dalranor.app.mall.MyApplication;

import org.reactivestreams.Publisher;

/**
 * Base of the request classes. T is the subclass's nested Retrofit Api interface; ApiClient()
 * creates it against the hostUrl preference, read on every call.
 */
public abstract class UseCase<T> {

    protected T ApiClient() {
        String host = MyApplication.getInstance().getHostUrl();
        // Retrofit resolves relative paths only against a base URL that ends in '/'.
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        // A new proxy is made on every call, so the next request uses a changed hostUrl.
        return NetMgr.getInstance().getRetrofit(host).create(apiClass());
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread.
     */
    protected <R> FlowableTransformer<R, R> normalSchedulers() {
        return new FlowableTransformer<R, R>() {
            @Override
            public Publisher<R> apply(Flowable<R> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The type argument given to the nearest generic superclass, e.g. LoginRequest.Api for
     * LoginRequest extends UseCase<LoginRequest.Api>.
     */
    @SuppressWarnings("unchecked")
    private Class<T> apiClass() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Takes the first type argument of the nearest parameterized superclass, which
                // need not be UseCase's own T. A type variable there is skipped and the walk goes
                // on up, reaching the throw if no concrete class appears.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass() + " does not name its Api interface");
    }
}
