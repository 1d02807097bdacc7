/*
 * Reads a message, lists notices as GgBean, and deletes a message group. Each method calls its Api
 * counterpart on ApiClient() and composes the resulting Flowable with normalSchedulers() from
 * UseCase.
 */
package nl.dalranor.app.mall.model.request;

import io.reactivex.Flowable;

import java.util.List;

import nl.dalranor.app.mall.model.bean.GgBean;
import nl.dalranor.app.mall.model.net.HttpResult;
import nl.dalranor.app.mall.model.net.HttpResult4;
import nl.dalranor.app.mall.model.net.UseCase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MsgRequest extends UseCase<MsgRequest.Api> {


    /**
     * The fully qualified name selects the bean package's MsgBean rather than the empty MsgBean in
     * this package. The arguments e, p and s are sent as the form fields s, p and type_id.
     */
    public Flowable<HttpResult<nl.dalranor.app.mall.model.bean.MsgBean>> getCities(String e, String p,String s){
        return ApiClient().getCitiesCase(e,p,s).compose(normalSchedulers());
    }

    public Flowable<HttpResult<List<GgBean>>> getGg(){
        return ApiClient().getGg().compose(normalSchedulers());
    }

    public Flowable<HttpResult4> deleteInfo(String s){
        return ApiClient().getData(s).compose(normalSchedulers());
    }

    interface Api{
        @FormUrlEncoded
        @POST("v1/message/readMessage")
        Flowable<HttpResult<nl.dalranor.app.mall.model.bean.MsgBean>> getCitiesCase(@Field("s") String s, @Field("p") String p,@Field("type_id") String s3);

        @POST("v1/notice/getIndex")
        Flowable<HttpResult<List<GgBean>>> getGg();

        @FormUrlEncoded
        @POST("v1/message/delete")
        Flowable<HttpResult4> getData(@Field("message_group_id") String s);

    }

}
