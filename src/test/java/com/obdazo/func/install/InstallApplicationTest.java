/*
 * Tests the install screens as a user would, through the InstallScreens helpers. They cover
 * new-network and return-to-network applications, recalling, editing and deleting them, and the
 * review steps that move an order on. Each test calls open with a menu title. It then fills the
 * sections it needs in order (base, service, drawings), commits, and checks the toast and the
 * order the fake server keeps in installOrders. A location error set by one test is removed by
 * clearLocation after every test.
 */
package com.obdazo.func.install;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.obdazo.R;
import com.obdazo.main.main.MainActivity;

import org.junit.After;
import org.junit.Test;

/**
 * J17 new-network application, J18 return-to-network application, J19 following one's
 * applications, J20 editing a return application, J21 the reviews that move an order on.
 */
public class InstallApplicationTest extends InstallScreens {

    @Test
    public void newNetworkApplicationIsSubmittedForReview() throws Exception {
        InstallActivity a = open("新入网申请");
        // Tapping upload before any section is open leads to the blank application whose sections
        // are tapped next; submittingWithoutBaseInformationIsRefused relies on the same step.
        tap(a, R.id.button_upload);
        tap(a, R.id.imsiBaseMsg_installApplication);
        // pick taps the item and taps the option in the newest dialog. type writes straight into
        // the input's EditText, so no dialog is involved.
        pick(a, R.id.imInstallType_installBaseMsg, "新装");
        type(a, R.id.imContractName_installBaseMsg, "国子监茶馆安防服务合同");
        type(a, R.id.imShopName_installBaseMsg, "国子监茶馆");
        type(a, R.id.imShopAddress_installBaseMsg, "北京市东城区国子监街28号");
        type(a, R.id.imCustomer_installBaseMsg, "冯老板");
        type(a, R.id.imCustomerPhone_installBaseMsg, "13800000020");
        type(a, R.id.imSalesmanPhone_installBaseMsg, "13900000011");
        pick(a, R.id.imServiceType_installBaseMsg, "报警服务");
        type(a, R.id.imInstallRemarks_installBaseMsg, "前厅及后厨布防");
        pick(a, R.id.imExcessOrNot_installBaseMsg, "否");
        // The base section is saved and toasted before the service section is opened, so the
        // commit later finds base information present.
        tap(a, R.id.button_upload);
        toastSays("保存成功");

        tap(a, R.id.imsiServiceMsg_installApplication);
        // fees and ids are paired by index, so both arrays must keep the same length and order;
        // the sixth value, 1500, is the install fee read back as fwxx.azf.
        String[] fees = {"6000", "10", "3600", "0", "300", "1500", "0", "0", "12"};
        int[] ids = {R.id.imTotalAmount_installServiceMsg, R.id.imClaimAmount_installServiceMsg, R.id.imAlarmServiceFee_installServiceMsg,
                R.id.imVideoServiceFee_installServiceMsg, R.id.imLineFee_installServiceMsg, R.id.imInstallFee_installServiceMsg,
                R.id.imOwnFee_installServiceMsg, R.id.imOtherFee_installServiceMsg, R.id.imServiceMonth_installServiceMsg};
        for (int i = 0; i < ids.length; i++) type(a, ids[i], fees[i]);
        type(a, R.id.imDeviceDetail_installServiceMsg, "报警主机1台，烟感2个");
        pick(a, R.id.imIsOwnOrNot_installServiceMsg, "否");
        tap(a, R.id.button_upload);
        toastSays("保存成功");

        // The first upload tap opens the photo grid, choosePhoto hands a picture back through the
        // gallery callback, and the second tap sends it.
        tap(a, R.id.imsiDrawingMsg_installApplication);
        tap(a, R.id.button_upload);
        choosePhoto(a);
        tap(a, R.id.button_upload);
        toastSays("上传成功");
        shows(a, R.id.rv_installImageMsg);
        // Back leaves the drawings section so the application's commit button is shown for tap.
        a.onBackPressed();

        tap(a, R.id.btnCommit_installMsg);
        toastSays("提交成功");
        row(a, R.id.rv_installList, "国子监茶馆");
        // The order is found by its shop name (yhmc). The test expects status 110, the typed
        // install fee in fwxx, and one picture whose orderId matches the order's id.
        JsonObject o = order("国子监茶馆");
        assertEquals(110, o.get("clbz").getAsInt());
        assertEquals(1500.0, o.getAsJsonObject("fwxx").get("azf").getAsDouble(), 0);
        assertEquals(1, server.store().where("installPics", "orderId", o.get("id").getAsString()).size());
    }

    @Test
    public void withoutInstallSubPermissionsNothingIsOffered() {
        // Removing this childPermissions entry leaves the install item with nothing to offer, so
        // opening it only toasts the permission message.
        server.store().remove("childPermissions", 4);
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        row(main, R.id.rv_function, "安装").performClick();
        startNext(InstallActivity.class);
        toastSays("没有权限");
    }

    @Test
    public void photosAreNotUploadedWithoutALocationFix() throws Exception {
        // Error code 12 makes the location fix fail, so the second upload tap is refused before
        // any picture is sent.
        System.setProperty("amap.errorCode", "12");
        InstallActivity a = open("新入网申请");
        tap(a, R.id.button_upload);
        tap(a, R.id.imsiDrawingMsg_installApplication);
        tap(a, R.id.button_upload);
        choosePhoto(a);
        tap(a, R.id.button_upload);
        toastSays("定位失败，请打开定位服务");
    }

    /**
     * Runs after every test, including those that set no error code. Without it, later tests in
     * the same JVM would see the failed fix.
     */
    @After
    public void clearLocation() {
        System.clearProperty("amap.errorCode");
    }

    @Test
    public void submittingWithoutBaseInformationIsRefused() {
        InstallActivity a = open("新入网申请");
        tap(a, R.id.button_upload);
        tap(a, R.id.btnCommit_installMsg);
        toastSays("请先填写基本信息");
    }

    @Test
    public void returnToNetworkApplicationTakesTheOldCustomer() {
        InstallActivity a = open("离网转回申请");
        tap(a, R.id.button_upload);
        tap(a, R.id.imsiBaseMsg_installApplication);
        // Searching by user number fills the shop and customer inputs from the stored customer;
        // content polls until each input is no longer empty.
        type(a, R.id.imUserNum_installBaseMsg, "A0002");
        clickText(a.findViewById(R.id.imUserNum_installBaseMsg), "搜索");
        assertEquals("前门老字号茶庄", content(a, R.id.imShopName_installBaseMsg));
        assertEquals("钱老板", content(a, R.id.imCustomer_installBaseMsg));
        pick(a, R.id.imInstallType_installBaseMsg, "移机");
        type(a, R.id.imSalesmanPhone_installBaseMsg, "13900000011");
        pick(a, R.id.imExcessOrNot_installBaseMsg, "否");
        type(a, R.id.imChangeAddress_elderInstallMsg, "北京市东城区前门大街36号");
        type(a, R.id.imChangeDeviceDetail_elderInstallMsg, "沿用原报警主机");
        tap(a, R.id.button_upload);
        toastSays("保存成功");

        tap(a, R.id.imsiServiceMsg_installApplication);
        // The device detail typed on the base section shows up, already filled, on the service
        // section.
        assertEquals("沿用原报警主机", content(a, R.id.imDeviceDetail_elderInstallMsg));
        pick(a, R.id.imIsOwn_elderInstallMsg, "是");
        type(a, R.id.imRemarks_elderInstallMsg, "无费用");
        tap(a, R.id.button_upload);
        toastSays("保存成功");

        tap(a, R.id.btnCommit_installMsg);
        toastSays("提交成功");
        // The order is looked up by the change address (bgdz) typed above. cuId 2 is expected to
        // be the customer found by the search, and picking 是 is stored as sbsx 1.
        JsonObject o = server.store().find("installOrders", "bgdz", "北京市东城区前门大街36号");
        assertEquals(120, o.get("clbz").getAsInt());
        assertEquals(2, o.get("cuId").getAsInt());
        assertEquals(1, o.getAsJsonObject("fwxx").get("sbsx").getAsInt());
    }

    @Test
    public void unknownOldCustomerIsNotFound() {
        InstallActivity a = open("离网转回申请");
        tap(a, R.id.button_upload);
        tap(a, R.id.imsiBaseMsg_installApplication);
        // A number with no stored customer leaves the inputs unfilled and only toasts.
        type(a, R.id.imUserNum_installBaseMsg, "A9999");
        clickText(a.findViewById(R.id.imUserNum_installBaseMsg), "搜索");
        toastSays("未查询到该用户");
    }

    @Test
    public void applicationUnderReviewIsRecalledEditedAndSubmittedAgain() {
        InstallActivity a = open("新入网申请");
        row(a, R.id.rv_installList, "新街口眼镜店").performClick();
        // text polls until the view is neither empty nor --, so the details have arrived before
        // they are compared.
        assertEquals("2024-03-05 10:00:00", text(a, R.id.tvApplyDate_installMsg));
        assertEquals("5000元", text(a, R.id.tvTotalAmount_installMsg));
        tap(a, R.id.button_recall);
        // The recall reaches the store after the tap, so the test polls until the order's status
        // is 100 before it edits.
        waitUntil(() -> order("新街口眼镜店").get("clbz").getAsInt() == 100);
        tap(a, R.id.button_upload);
        type(a, R.id.imInstallRemarks_installBaseMsg, "门店、仓库及收银台布防");
        // Saving the edit puts the status back to 110 and stores the new remarks as azbz.
        tap(a, R.id.button_commit);
        toastSays("修改成功");
        JsonObject o = order("新街口眼镜店");
        assertEquals(110, o.get("clbz").getAsInt());
        assertEquals("门店、仓库及收银台布防", o.get("azbz").getAsString());
    }

    @Test
    public void refusedApplicationShowsWhyAndCanBeDeleted() {
        InstallActivity a = open("新入网申请");
        row(a, R.id.rv_installList, "鼓楼书店").performClick();
        assertEquals("理赔额填写有误", text(a, R.id.tvRejectReason_installMsg));
        a.onBackPressed();
        // The long click asks for confirmation; choose taps 确定 in a dialog newer than the last one
        // it used.
        row(a, R.id.rv_installList, "鼓楼书店").performLongClick();
        choose("确定");
        toastSays("删除成功");
        // order returns null once no installOrders record has that shop name.
        assertEquals(null, order("鼓楼书店"));
    }

    @Test
    public void applicationUnderReviewCannotBeDeleted() {
        InstallActivity a = open("新入网申请");
        // The confirmation is accepted, but an order under review is refused with a toast instead.
        row(a, R.id.rv_installList, "新街口眼镜店").performLongClick();
        choose("确定");
        toastSays("该申请已提交，不能删除");
    }

    @Test
    public void refusedReturnApplicationIsEditedAndSubmittedAgain() {
        InstallActivity a = open("离网转回申请");
        row(a, R.id.rv_installList, "前门老字号茶庄").performClick();
        assertEquals("变更地址需附租赁合同", content(a, R.id.imRejectReason_elderInstallMsg));
        assertEquals("北京市东城区前门大街20号", content(a, R.id.imChangeAddress_elderInstallMsg));
        type(a, R.id.imInstallRemarks_elderInstallMsg, "迁至新店面，已附租赁合同");
        tap(a, R.id.button_upload);
        toastSays("修改成功");
        // Order 8 is the refused return application listed under this shop; after the edit its
        // status is expected to be 120 with the new remarks.
        JsonObject o = server.store().find("installOrders", "id", 8);
        assertEquals(120, o.get("clbz").getAsInt());
        assertEquals("迁至新店面，已附租赁合同", o.get("azbz").getAsString());
        // The own-device flag that was not picked again keeps its loaded value.
        assertEquals(1, o.getAsJsonObject("fwxx").get("sbsx").getAsInt());
    }

    @Test
    public void supervisorAgreesThenTheNumberIsGivenAndTheOrderWaitsForDispatch() {
        // The first review agrees. Back then returns to the menu list, where 审核放号 opens the number
        // step for the same order.
        InstallActivity a = open("新入网审核");
        row(a, R.id.rv_installList, "新街口眼镜店").performClick();
        assertEquals("周店长", text(a, R.id.tvCustomer_installMsg));
        pick(a, R.id.imiAgreeOrNot_installReviewDetail, "是");
        type(a, R.id.imiAuditOpinion_installReviewDetail, "同意");
        pick(a, R.id.imiExcessOrNot_installReviewDetail, "否");
        tap(a, R.id.btnCommit_installReviewDetail);
        toastSays("审核完成");
        a.onBackPressed();
        row(a, R.id.rv_install, "审核放号").performClick();
        row(a, R.id.rv_installList, "新街口眼镜店").performClick();
        // The order's details fill the number field: it is typed once they have come.
        assertEquals("周店长", text(a, R.id.tvCustomer_installMsg));
        pick(a, R.id.imiAgreeOrNot_installReviewDetail, "同意");
        type(a, R.id.imiUserNum_installReviewDetail, "A0601");
        tap(a, R.id.btnCommit_installReviewDetail);
        // Giving the number is expected to move the status to 40 some time after the tap, hence
        // the polling.
        waitUntil(() -> order("新街口眼镜店").get("clbz").getAsInt() == 40);
        JsonObject o = order("新街口眼镜店");
        // The order's cuId points at a customer that now carries the given number (yhbh) and the
        // shop name (yhmc).
        JsonObject customer = server.store().find("customers", "id", o.get("cuId").getAsString());
        assertEquals("A0601", customer.get("yhbh").getAsString());
        assertEquals("新街口眼镜店", customer.get("yhmc").getAsString());
    }

    @Test
    public void numberInUseIsTakenOnlyOnceConfirmed() {
        InstallActivity a = open("审核放号");
        row(a, R.id.rv_installList, "后海酒吧").performClick();
        assertEquals("郑经理", text(a, R.id.tvCustomer_installMsg));
        pick(a, R.id.imiAgreeOrNot_installReviewDetail, "同意");
        // A0003 already belongs to a customer, so the first commit asks for confirmation. After 确定
        // the status is 130, and only the second commit completes the review and links cuId 3.
        type(a, R.id.imiUserNum_installReviewDetail, "A0003");
        tap(a, R.id.btnCommit_installReviewDetail);
        choose("确定");
        assertEquals(130, order("后海酒吧").get("clbz").getAsInt());
        tap(a, R.id.btnCommit_installReviewDetail);
        toastSays("审核完成");
        assertEquals(3, order("后海酒吧").get("cuId").getAsInt());
    }

    @Test
    public void managerSendsNonStandardOrderBackToTheSupervisor() {
        InstallActivity a = open("非标单审核");
        row(a, R.id.rv_installList, "王府井百货商店").performClick();
        // row waits for the non-standard item, which means the details have loaded before the
        // commit is tried without an agree choice.
        row(a, R.id.rvExcess_installReviewDetail, "同意放号");
        tap(a, R.id.btnCommit_installReviewDetail);
        toastSays("请选择是否同意");
        pick(a, R.id.imiAgreeOrNot_installReviewDetail, "不同意");
        type(a, R.id.imiAuditOpinion_installReviewDetail, "非标费用过高");
        // Refusing back to the supervisor is expected to return the order to status 110 and to
        // store the opinion as jlshyj.
        pick(a, R.id.imiRejectTo_installReviewDetail, "主管");
        tap(a, R.id.btnCommit_installReviewDetail);
        toastSays("审核完成");
        JsonObject o = server.store().find("installOrders", "id", 10);
        assertEquals(110, o.get("clbz").getAsInt());
        assertEquals("非标费用过高", o.get("jlshyj").getAsString());
    }
}
