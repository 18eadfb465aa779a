package com.obdazo.data.remote.map;

import com.obdazo.data.remote.outing.MerchantListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <b>功能描述：</b> 地图模块接口
 */

public interface MapService {

    /**
     * 获取所有商户信息
     * @param userId 用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("bp/c40")
    Observable<MerchantListBean> getAllMerchant(@Field("userId") Integer userId);
}
