package com.obdazo.data.remote.report;

import com.obdazo.data.remote.report.install.InstallDetailListBean;
import com.obdazo.data.remote.report.install.InstallTotalListBean;
import com.obdazo.data.remote.report.mistake.MistakeDetailListBean;
import com.obdazo.data.remote.report.mistake.MistakeTotalListBean;
import com.obdazo.data.remote.report.police.DetailReportListBean;
import com.obdazo.data.remote.report.police.PoliceReportListBean;
import com.obdazo.data.remote.report.repair.RepairTotalListBean;
import com.obdazo.data.remote.report.repair.RepairingListBean;
import com.obdazo.data.remote.report.uninstall.UninstallDetailListBean;
import com.obdazo.data.remote.report.uninstall.UninstallTotalListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 报表页面的网络请求接口类
 */

public interface ReportService {

    /**
     * 获取部门
     */
    @FormUrlEncoded
    @POST("report/getdept")
    Observable<GetDeptListBean> getDeptList(@Field("type") Integer flg);

    /**
     * 获取人员列表
     */
    @FormUrlEncoded
    @POST("report/getcjy")
    Observable<GetDeptListBean> getWorkerList(@Field("type") Integer flg);

    /**
     * 获取出警信息概要
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @FormUrlEncoded
    @POST("report/cjcount")
    Observable<PoliceReportListBean> getPoliceReport(@Field("deptIds") String deptIds, @Field("cjyId") Integer cjyIdInt,
                                                           @Field("startTime") String startTime, @Field("endTime") String
                                                                   endTime, @Field("tag") Integer flg);

    /**
     * 安装信息概要
     */
    @FormUrlEncoded
    @POST("report/installcount")
    Observable<InstallTotalListBean> getTotalInstall(@Field("installTime") String updateTime, @Field("tag") Integer
            flg);

    /**
     * 拆除信息概要
     */
    @FormUrlEncoded
    @POST("report/chaijicount")
    Observable<UninstallTotalListBean> getTotalUninstall(@Field("installTime") String updateTime, @Field("tag") Integer
            flg);

    /**
     * 获取维护概要
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @FormUrlEncoded
    @POST("report/wxcount")
    Observable<RepairTotalListBean> getTotalRepair(@Field("startTime") String startTime, @Field("endTime") String
            endTime, @Field("tag") Integer flg);

    /**
     * 报警控制
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @FormUrlEncoded
    @POST("report/wbcount")
    Observable<MistakeTotalListBean> getTotalMistake(@Field("startTime") String startTime, @Field("endTime") String
            endTime, @Field("tag") Integer flg);

    /**
     * 安装信息列表
     */
    @FormUrlEncoded
    @POST("report/installcount")
    Observable<InstallDetailListBean> getInstallDetail(@Field("installTime") String start, @Field("tag") Integer
            flg);

    /**
     * 拆除信息列表
     */
    @FormUrlEncoded
    @POST("report/chaijicount")
    Observable<UninstallDetailListBean> getUninstallDetail(@Field("time") String start, @Field("tag") Integer flg);

    /**
     * 获取维护列表
     */
    @FormUrlEncoded
    @POST("report/wxcount")
    Observable<RepairingListBean> getRepairingList(@Field("startTime") String startTime, @Field("endTime") String
            endTime, @Field("tag") Integer flg);

    /**
     * 维护（误报）信息列表
     */
    @FormUrlEncoded
    @POST("report/wbcount")
    Observable<MistakeDetailListBean> getMistakeDetail(@Field("startTime") String startTime, @Field("endTime") String
            endTime, @Field("tag") Integer flg);

    /**
     * 出警信息列表
     */
    @FormUrlEncoded
    @POST("report/cjcount")
    Observable<DetailReportListBean> getPoliceDetail(@Field("deptIds") String deptIds, @Field("cjyId") Integer
            cjyIdInt, @Field("startTime") String startTime,
                                                     @Field("endTime") String endTime, @Field("tag") Integer flg);
}
