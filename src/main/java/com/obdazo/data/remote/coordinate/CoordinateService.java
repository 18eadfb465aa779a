/*
 * Declares a Retrofit API with two form-encoded POST calls for one user's default location
 * coordinate. queryMsg reads the coordinate back as a CoordinateQueryBean, and updateMsg sends new
 * lng, lat and pos text and gets a UsualBean reply.
 */
package com.obdazo.data.remote.coordinate;

import com.obdazo.data.remote.UsualBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation and resolves bp/c30 and bp/c31 against its base URL. Each
 * Observable sends its request when it is subscribed, and a null argument is left out of the form
 * body.
 */
public interface CoordinateService {
    /**
     * 查询默认定位坐标
     *
     * @param userId
     * @param yhbh
     * @return
     */
    @FormUrlEncoded
    @POST("bp/c30")
    Observable<CoordinateQueryBean> queryMsg(@Field("userId") Integer userId,
                                             @Field("yhbh") String yhbh);

    /**
     * 修改默认定位坐标
     *
     * @param userId
     * @param yhbh
     * @param lng
     * @param lat
     * @param pos
     * @return
     */
    @FormUrlEncoded
    @POST("bp/c31")
    Observable<UsualBean> updateMsg(@Field("userId") Integer userId,
                                    @Field("yhbh") String yhbh,
                                    @Field("lng") String lng,
                                    @Field("lat") String lat,
                                    @Field("pos") String pos);
}
