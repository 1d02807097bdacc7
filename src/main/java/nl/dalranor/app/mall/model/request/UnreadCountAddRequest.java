/*
 * Requests the unread message count with a parameterless POST to v1/message/unreadCount and
 * returns the HttpResult4 stream composed with normalSchedulers();
 * ClassProductActivityPresenter.getInfoList reads the result.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.POST;

public class UnreadCountAddRequest extends UseCase<UnreadCountAddRequest.Api> {

    public Flowable<HttpResult4> getData() {
        return ApiClient()
                .getCitiesCase()
                .compose(normalSchedulers());
    }


    interface Api {

        @POST(value = "v1/message/unreadCount")
        Flowable<HttpResult4> getCitiesCase();
    }
}
