/*
 * End-to-end Robolectric tests of the contract screens reached from the home grid, each driving
 * the real UI and then checking the records held by server.store(). Every test starts from a fresh
 * login through open, or through draft, draftSite or executing, which resume fixtures such as
 * draft contract 8 and draft site 6. The private helpers resolve the topmost visible fragment's
 * view, find views by exact text and idle the main looper after each click. Because of that
 * idling, a later step sees whatever the previous tap posted. Lambdas passed to waitUntil store
 * their findings in one-element arrays, since a lambda cannot assign a local variable.
 */
package com.obdazo.func.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.JsonObject;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.contract.add.AddContractActivity;
import com.obdazo.func.contract.add.invoice.InvoiceMsgFragment;
import com.obdazo.func.contract.add.promotions.ContractPromotionsFragment;
import com.obdazo.func.contract.add.single.LeaseProductFragment;
import com.obdazo.func.contract.add.single.SingleProductFragment;
import com.obdazo.func.contract.approval.ApprovalActivity;
import com.obdazo.func.contract.approval.progress.ApprovalProgressFragment;
import com.obdazo.func.contract.executing.ExecutingContractActivity;
import com.obdazo.func.contract.executing.ExecutingContractDetailFragment;
import com.obdazo.func.contract.executing.ExecutingContractFragment;
import com.obdazo.func.contract.executing.bill.BillDetailFragment;
import com.obdazo.func.contract.executing.bill.BillListFragment;
import com.obdazo.func.contract.history.HistoryContractActivity;
import com.obdazo.func.contract.history.HistoryFragment;
import com.obdazo.func.contract.executing.site.SiteMsgEditFragment;
import com.obdazo.func.contract.site.AddSiteActivity;
import com.obdazo.func.contract.site.promotions.PromotionsFragment;
import com.obdazo.func.contract.site.service.SiteServiceMsgFragment;
import com.obdazo.main.main.MainActivity;
import com.obdazo.widget.InputMsgItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Contracts (合同管理, J59-J77) from the home grid: new contracts and their parts, drafts,
 * promotions, sites, approval, executing contracts, statements, payments and history.
 */
public class ContractTest extends AppTest {

    /**
     * Fills the base form of a new contract, then submits it, and checks the stored contract, its
     * status and the approval request it creates. The numbers asserted, such as department 3 and
     * approver list [2], are those the server fixtures give to the names picked.
     */
    @Test
    public void j59NewContractIsSubmittedForApproval() {
        FragmentActivity a = open("新增合同", AddContractActivity.class);
        tap(a, R.id.imsiBaseMsg);
        type(a, R.id.imContractNum, "HT-2024-100");
        type(a, R.id.imContractName, "示例写字楼安防合同");
        type(a, R.id.imContractPrincipal, "刘经理");
        tap(a, R.id.imContractExpirationDate);
        choose("确定");
        choose("确定");
        tap(a, R.id.imSettlementMethod);
        choose("后付费");
        tap(a, R.id.imRenewDept);
        choose("工程部");
        tap(a, R.id.imRenewer);
        choose("张三");
        tap(a, R.id.button_commit);
        // The base item only reads 已填写 after the server accepted the form, so the contract is
        // looked up after this wait and not before.
        waitUntil(() -> on(a, R.id.imsiBaseMsg) != null && text(on(a, R.id.imsiBaseMsg)).contains("已填写"));
        JsonObject c = server.store().find("contracts", "contractNum", "HT-2024-100");
        assertEquals("示例写字楼安防合同", c.get("contractName").getAsString());
        assertEquals(3, c.get("renewalDepartmentId").getAsInt());

        // c is read again after the commit without a new lookup, so the status assertion depends
        // on c showing what the server changed.
        tap(a, R.id.btnCommit);
        waitUntil(a::isFinishing);
        assertEquals(3, c.get("contractStatus").getAsInt());
        assertEquals("[2]", server.store().find("approvals", "orderId", c.get("id").getAsString()).get("approverIds").toString());
    }

    /**
     * Checks the form's guards in the order they fire: no base info, then a payer chosen before
     * its department, then a duplicate number. HT-2024-001 already exists in the fixtures; it is
     * the contract that j66 links a site to.
     */
    @Test
    public void j59SubmitNeedsTheBaseInformationFirst() {
        FragmentActivity a = open("新增合同", AddContractActivity.class);
        tap(a, R.id.btnCommit);
        waitToast("请先填写合同基本信息");
        tap(a, R.id.imsiBaseMsg);
        tap(a, R.id.imRenewer);
        waitToast("请先选择付费部门");
        type(a, R.id.imContractNum, "HT-2024-001");
        type(a, R.id.imContractName, "重复编号合同");
        tap(a, R.id.imContractExpirationDate);
        choose("确定");
        choose("确定");
        tap(a, R.id.imSettlementMethod);
        choose("预付费");
        // Picking 预付费 makes a prepayment period field appear, which must be filled before the
        // duplicate-number check is reached.
        type(a, R.id.imPrepaymentPeriod, "3");
        tap(a, R.id.button_commit);
        waitToast("合同编号已存在");
    }

    /**
     * Adds two services to draft contract 8 and edits one. Guide price 120 with a discounted price
     * of 90 must store discount 75, because 90 / 120 = 0.75.
     */
    @Test
    public void j60ContractServicesAreAddedEditedAndDeleted() {
        FragmentActivity a = draft();
        tap(a, R.id.imsiServiceMsg);
        tap(a, R.id.button_add);
        tapText(a, "联网报警服务");
        tapText(a, "云存储服务");
        // tvAmount counts the ticked services, so two taps must show 2 before confirming.
        assertEquals("2", ((TextView) on(a, R.id.tvAmount)).getText().toString());
        tap(a, R.id.tvConfirm);
        waitUntil(() -> top(a).findViewById(R.id.tvConfirm) == null);
        tapText(a, "联网报警服务");
        waitUntil(() -> "120.0".equals(content(a, R.id.imGuidePrice)));
        // The edit form goes through pause and resume before any value is typed.
        pauseAndResume(fragmentOf(a, top(a)));
        // A lone dot is typed first as input the price field must tolerate before the real value
        // replaces it.
        type(a, R.id.imDiscountedPrice, ".");
        type(a, R.id.imDiscountedPrice, "90");
        type(a, R.id.etPurchaseQuantity, "12");
        // A discount of 80.5 contradicts the price of 90, so the save is refused. Retyping 90 then
        // gives a consistent pair that the server stores as 75.
        type(a, R.id.imDiscount, "80.5");
        tap(a, R.id.button_confirm);
        waitToast("请输入正确的折扣和折后价");
        type(a, R.id.imDiscountedPrice, "90");
        tap(a, R.id.button_confirm);
        JsonObject s = server.store().find("contractServices", "contractId", 8, "serviceId", 1);
        waitUntil(() -> s.get("discountPrice").getAsDouble() == 90);
        assertEquals(75, s.get("discount").getAsInt());
        assertEquals(12, s.get("payCount").getAsInt());

        // A service free by its guide price keeps the discount it has.
        JsonObject free = server.store().find("contractServices", "contractId", 8, "serviceId", 4);
        // The stored guide price is set to 0 before the service is opened, so the form loads 0.0
        // and the discounted price 20 has no ratio to yield.
        free.addProperty("price", 0);
        tapText(a, "云存储服务");
        waitUntil(() -> "0.0".equals(content(a, R.id.imGuidePrice)));
        type(a, R.id.imDiscountedPrice, "20");
        tap(a, R.id.button_confirm);
        waitUntil(() -> free.get("discountPrice").getAsDouble() == 20);
        assertEquals(100, free.get("discount").getAsInt());
        waitUntil(() -> top(a).findViewById(R.id.button_confirm) == null);
        // Deleting must remove the stored row and the list item. The list is checked only after
        // laidOut, so a stale row still attached would fail the second wait.
        tapIn(a, "云存储服务", "删除");
        waitUntil(() -> server.store().find("contractServices", "contractId", 8, "serviceId", 4) == null);
        waitUntil(() -> !text(laidOut(top(a))).contains("云存储服务"));
    }

    /**
     * Buys a single product and leases another for draft contract 8. The bought one is priced 400
     * and discounted to 300, so it stores discount 75, because 300 / 400 = 0.75.
     */
    @Test
    public void j61BoughtAndLeasedProducts() {
        FragmentActivity a = draft();
        tap(a, R.id.imsiSingleProductBuyout);
        tap(a, R.id.button_add);
        // The row is only awaited here, not ticked, so confirming next must be refused with
        // 请至少选择一项.
        rowWith(a, "半球摄像机\nDS-2CD3326");
        tap(a, R.id.tvConfirm);
        waitToast("请至少选择一项");
        // The exact text includes the line break, because find matches a TextView's whole text and
        // this row shows name and model in one view.
        tapText(a, "半球摄像机\nDS-2CD3326");
        tap(a, R.id.tvConfirm);
        tapText(a, "半球摄像机");
        waitUntil(() -> "400.0".equals(content(a, R.id.imGuidePrice)));
        // An empty discount alone is refused with the same toast as a mismatch.
        type(a, R.id.imDiscount, "");
        tap(a, R.id.button_confirm);
        waitToast("请输入正确的折扣和折后价");
        type(a, R.id.imDiscountedPrice, "300");
        tap(a, R.id.button_confirm);
        JsonObject p = server.store().find("contractSingleItems", "contractId", 8, "singleItemId", 3);
        shown(a, SingleProductFragment.class, "300.0");
        assertEquals(75, p.get("discount").getAsInt());

        // Going back leaves the product list for the contract's part menu, where the lease item is
        // reached.
        a.onBackPressed();
        tap(a, R.id.imsiSingleProductLease);
        tap(a, R.id.button_add);
        // The quantity is set straight on the row's own EditText, and the server must store that
        // count, 3, as itemCount.
        EditText amount = rowWith(a, "报警主机").findViewById(R.id.etAmount);
        amount.setText("3");
        tap(a, R.id.button_confirm);
        shown(a, LeaseProductFragment.class, "报警主机");
        assertEquals(3, server.store().find("contractRentItems", "contractId", 8, "itemType", "报警主机").get("itemCount").getAsInt());
    }

    /**
     * Adds a company invoice title for draft contract 8, for which the company name and taxpayer
     * number are required. The stored invoiceHeader is asserted as 1 for 单位.
     */
    @Test
    public void j62InvoiceTitleForACompany() {
        FragmentActivity a = draft();
        tap(a, R.id.imsiInvoiceMsg);
        tap(a, R.id.button_add);
        tapText(a, "增值税普通发票");
        tapText(a, "单位");
        type(a, R.id.imPayeeName, "陈老板");
        type(a, R.id.imPayeePhoneNum, "13800000010");
        tap(a, R.id.button_confirm);
        waitToast("请填写单位名称及纳税人识别号");
        type(a, R.id.imCompanyName, "示例商铺有限公司");
        type(a, R.id.imTaxpayerIdentificationNumber, "91310000MA1K000009");
        tap(a, R.id.button_confirm);
        shown(a, InvoiceMsgFragment.class, "13800000010");
        JsonObject i = server.store().find("contractInvoices", "contractId", 8);
        assertEquals(1, i.get("invoiceHeader").getAsInt());
        assertEquals("陈老板", i.get("receiptName").getAsString());

        // Opening one to edit leaves the next added one a new invoice.
        tapText(a, "陈老板");
        waitUntil(() -> "示例商铺有限公司".equals(content(a, R.id.imCompanyName)));
        a.onBackPressed();
        tap(a, R.id.button_add);
        tapText(a, "增值税普通发票");
        tapText(a, "个人");
        type(a, R.id.imPayeeName, "周主任");
        type(a, R.id.imPayeePhoneNum, "13800000012");
        tap(a, R.id.button_confirm);
        shown(a, InvoiceMsgFragment.class, "13800000012");
        // The second invoice is for a person and must add a record rather than overwrite the one
        // just opened, giving two records for contract 8.
        assertEquals(2, server.store().where("contractInvoices", "contractId", 8).size());
    }

    /**
     * Resumes draft contract 8, checks its loaded values, saves it as a draft again, then deletes
     * it from the draft box in a second activity. The deletion removes contract id 8 from the
     * store.
     */
    @Test
    public void j64DraftIsResumedOrDeleted() {
        FragmentActivity a = draft();
        tap(a, R.id.imsiBaseMsg);
        waitUntil(() -> "新建商铺安防合同".equals(content(a, R.id.imContractName)));
        assertEquals("后付费", content(a, R.id.imSettlementMethod));
        a.onBackPressed();
        tap(a, R.id.btnSaveDraft);
        waitUntil(a::isFinishing);

        FragmentActivity b = open("新增合同", AddContractActivity.class);
        tap(b, R.id.button_draft_box);
        tapIn(b, "新建商铺安防合同", "删除");
        waitUntil(() -> server.store().find("contracts", "id", 8) == null);
        waitUntil(() -> !text(laidOut(top(b))).contains("新建商铺安防合同"));
    }

    /**
     * Confirming with nothing ticked is refused first. 老客户九折 is promotion 2 in the fixtures, and
     * the list afterwards shows its description, not its name.
     */
    @Test
    public void j65PromotionsJoinedByAContract() {
        FragmentActivity a = draft();
        tap(a, R.id.imsiPromotions);
        tap(a, R.id.button_add);
        tap(a, R.id.tvConfirm);
        waitToast("请选择优惠活动");
        tapText(a, "老客户九折");
        tap(a, R.id.tvConfirm);
        waitUntil(() -> server.store().find("contractPromotions", "contractId", 8, "promotionId", 2) != null);
        shown(a, ContractPromotionsFragment.class, "续约客户服务费九折");
    }

    @Test
    public void j63AttachmentIsUploadedDownloadedAndDeleted() throws Exception {
        // The picked file lives in a fresh temp folder, so the upload, the download and the byte
        // comparison all concern this one file.
        File folder = Files.createTempDirectory("picked").toFile();
        Files.write(new File(folder, "补充协议.txt").toPath(), "补充协议内容".getBytes(StandardCharsets.UTF_8));
        // The property is set before the draft is opened and cleared in finally, so a failing step
        // cannot leave it set for later tests.
        System.setProperty("filepicker.root", folder.getPath());
        // Mounted external storage is set up front; the download is then read back from the
        // external downloads path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            FragmentActivity a = draft();
            tap(a, R.id.imsiAnnex);
            tap(a, R.id.btn);
            // The picker is the latest dialog; row 0 is the only file in the temp folder, and the
            // positive button confirms it.
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            picker.getListView().performItemClick(null, 0, 0);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitToast("上传成功");
            assertEquals("补充协议.txt", server.store().find("contractAttachments", "contractId", 8).get("fileName").getAsString());

            tap(a, R.id.imsiAnnex);
            tapText(a, "补充协议.txt");
            waitToast("下载成功");
            // The downloaded copy must hold the same UTF-8 text that was written into the temp
            // file.
            assertEquals("补充协议内容", new String(Files.readAllBytes(
                    new File(PathUtils.getExternalDownloadsPath(), "补充协议.txt").toPath()), StandardCharsets.UTF_8));
            tapIn(a, "补充协议.txt", "删除");
            waitUntil(() -> server.store().find("contractAttachments", "contractId", 8) == null);
            waitUntil(() -> !text(laidOut(top(a))).contains("补充协议.txt"));
        } finally {
            System.clearProperty("filepicker.root");
        }
    }

    /**
     * A new site is refused until its base info is given and it is linked to a contract. After
     * linking, the stored site, keyed by site number A0010 in field yhbh, must point at contract 1
     * with siteState 1.
     */
    @Test
    public void j66NewSiteLinkedToAContractIsSubmitted() {
        FragmentActivity a = open("新增站点", AddSiteActivity.class);
        tap(a, R.id.btnCommit);
        waitToast("请先填写站点基本信息");
        tap(a, R.id.imsiBaseMsg);
        type(a, R.id.imSiteNum, "A0010");
        type(a, R.id.imSiteName, "示例商场二号店");
        tap(a, R.id.button_confirm);
        waitToast("请关联合同");
        tapText(a, "搜索");
        type(a, R.id.etSearch, "商场");
        tapText(a, "HT-2024-001 示例商场安防合同");
        waitUntil(() -> "HT-2024-001".equals(content(a, R.id.imContractNum)));
        // Number and name are typed again after the contract is picked, together with the address,
        // before the form is confirmed.
        type(a, R.id.imSiteNum, "A0010");
        type(a, R.id.imSiteName, "示例商场二号店");
        type(a, R.id.imSiteAddress, "北京市东城区王府井大街1号");
        tap(a, R.id.button_confirm);
        waitUntil(() -> text(on(a, R.id.imsiBaseMsg)).contains("已填写"));
        tap(a, R.id.btnCommit);
        waitUntil(a::isFinishing);
        JsonObject site = server.store().find("customers", "yhbh", "A0010");
        assertEquals(1, site.get("contractId").getAsInt());
        assertEquals(1, site.get("siteState").getAsInt());
    }

    /**
     * Adds services from contract 1 to draft site 6. ivAdd raises a row's count, and the stored
     * discount price must be 100.0; setting the opening time must then mark the service 已开通 with
     * reportingStatus 0.
     */
    @Test
    public void j67SiteServicesFromTheContractAreAddedAndOpened() {
        FragmentActivity a = draftSite();
        tap(a, R.id.imsiServiceMsg);
        tap(a, R.id.button_add);
        rowWith(a, "联网报警服务").findViewById(R.id.ivAdd).performClick();
        ((SmartRefreshLayout) on(a, R.id.srl)).autoRefresh();    // a reload starts the counts over
        waitUntil(() -> "0".equals(((TextView) rowWith(a, "联网报警服务").findViewById(R.id.tvAmount)).getText().toString()));
        rowWith(a, "联网报警服务").findViewById(R.id.ivAdd).performClick();
        tap(a, R.id.tvConfirm);
        shown(a, SiteServiceMsgFragment.class, "联网报警服务");
        // s holds the record found inside the lambda, so later waits and assertions reuse the same
        // object.
        JsonObject[] s = new JsonObject[1];
        waitUntil(() -> (s[0] = server.store().find("siteServices", "customerId", 6)) != null);
        assertEquals(100.0, s[0].get("discountPrice").getAsDouble(), 0);

        tapText(a, "联网报警服务");
        tap(a, R.id.imOpeningTime);
        choose("确定");
        tap(a, R.id.button_commit);
        waitUntil(() -> s[0].has("openingTime"));
        assertEquals(0, s[0].get("reportingStatus").getAsInt());
        shown(a, SiteServiceMsgFragment.class, "已开通");

        // From the catalogue, a refused save leaves every service to pick.
        tap(a, R.id.button_add);
        // The second add opens the catalogue, where confirming with nothing counted is refused
        // with 请选择服务.
        tap(a, R.id.button_add);
        rowWith(a, "云存储服务");
        tap(a, R.id.tvConfirm);
        waitToast("请选择服务");
        rowWith(a, "云存储服务").findViewById(R.id.ivAdd).performClick();
        // Pause and resume come between counting a row and confirming, so the count must survive
        // it for the service to be stored.
        pauseAndResume(fragmentOf(a, top(a)));
        tap(a, R.id.tvConfirm);
        waitUntil(() -> server.store().find("siteServices", "customerId", 6, "serviceName", "云存储服务") != null);
    }

    /**
     * Each unit counted with ivAdd becomes its own stored row: two taps give two siteSingleItems
     * for site 6. Tapping ivState on one row must set status 1 on exactly that one, and the screen
     * must show 已付款.
     */
    @Test
    public void j68SiteProductsFromTheContractAndTheirPaymentState() {
        FragmentActivity a = draftSite();
        tap(a, R.id.imsiSingleProductBuyout);
        tap(a, R.id.button_add);
        View row = rowWith(a, "红外探测器");
        row.findViewById(R.id.ivAdd).performClick();
        row.findViewById(R.id.ivAdd).performClick();
        tap(a, R.id.tvConfirm);
        shown(a, com.obdazo.func.contract.site.single.SingleProductFragment.class, "红外探测器");
        assertEquals(2, server.store().where("siteSingleItems", "customerId", 6).size());

        rowWith(a, "红外探测器\nDS-PDP15").findViewById(R.id.ivState).performClick();
        waitUntil(() -> server.store().where("siteSingleItems", "customerId", 6, "status", 1).size() == 1);
        waitUntil(() -> text(top(a)).contains("已付款"));
    }

    /**
     * Saves draft site 6, then deletes it from the draft list of a second activity, which must
     * remove customer 6 and its row.
     */
    @Test
    public void j69DraftSiteIsKeptThenDeleted() {
        FragmentActivity a = draftSite();
        tap(a, R.id.btnSaveDraft);
        waitUntil(a::isFinishing);

        FragmentActivity b = open("新增站点", AddSiteActivity.class);
        tap(b, R.id.button_save);
        tapIn(b, "城东物流园", "删除");
        waitUntil(() -> server.store().find("customers", "id", 6) == null);
        waitUntil(() -> !text(laidOut(top(b))).contains("城东物流园"));
    }

    @Test
    public void j70PromotionsJoinedByASite() {
        // Twelve extra promotions of company 1 make the list longer than the 300-pixel viewport
        // below, so scrolling forces rows to be recycled.
        for (int i = 1; i <= 12; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", 1);
            p.addProperty("name", "活动" + i);
            server.store().add("promotions", p);
        }
        FragmentActivity a = draftSite();
        tap(a, R.id.imsiPromotions);
        tap(a, R.id.button_add);
        tapText(a, "签两年送一月");
        // Scrolled in a short list, the ticked row's view is shown again for other promotions.
        RecyclerView rv = on(a, R.id.rv);
        // An exact 1080 by 300 measure and layout give the list a fixed window, so ten scrolls of
        // 100 pixels move the ticked first row out and rebind its view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        for (int i = 0; i < 10; i++) rv.scrollBy(0, 100);
        // Every row still attached after scrolling must show the unselected icon. The ticked
        // promotion is then stored as promotion 1.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ImageView tick = rv.getChildAt(i).findViewById(R.id.iv);
            assertEquals(R.drawable.ico_unselected, shadowOf(tick.getDrawable()).getCreatedFromResId());
        }
        tap(a, R.id.tvConfirm);
        waitUntil(() -> server.store().find("sitePromotions", "customerId", 6, "promotionId", 1) != null);
        shown(a, PromotionsFragment.class, "签两年送一月");
        shown(a, PromotionsFragment.class, "签约两年赠送一个月服务");
    }

    /**
     * Opens a contract under approval, shows its services, goes back to the part menu, and shows
     * the approval progress with approver 李四 and the word 同意.
     */
    @Test
    public void j71ContractUnderApprovalWithItsPartsAndProgress() {
        FragmentActivity a = open("审批中合同", ApprovalActivity.class);
        tapText(a, "幸福小区安防服务合同");
        tap(a, R.id.imsiServiceMsg);
        shown(a, com.obdazo.func.contract.approval.service.ContractServiceMsgFragment.class, "联网报警服务");
        a.onBackPressed();
        tap(a, R.id.imsiApproveProgress);
        shown(a, ApprovalProgressFragment.class, "李四");
        assertTrue(text(top(a)).contains("同意"));
    }

    /**
     * Filtering on the partial number HT-2024-00 plus 预付费 must hide 南门仓库报警合同.
     */
    @Test
    public void j72ExecutingContractsFilteredAndTheirBaseInformation() {
        FragmentActivity a = open("执行中合同", ExecutingContractActivity.class);
        shown(a, ExecutingContractFragment.class, "南门仓库报警合同");
        tap(a, R.id.button_filter);
        type(a, R.id.etContractNum, "HT-2024-00");
        tapText(a, "预付费");
        tap(a, R.id.button_confirm);
        // viewOf looks up the list fragment itself, because the filter screen may still be the
        // last visible fragment when the list refreshes.
        waitUntil(() -> !text(laidOut(viewOf(a, ExecutingContractFragment.class))).contains("南门仓库报警合同"));
        click(find(viewOf(a, ExecutingContractFragment.class), "示例小区监控合同"));
        tap(a, R.id.imsiBaseMsg);
        waitUntil(() -> "HT-2024-002".equals(content(a, R.id.imContractNum)));
        assertEquals("预付费", content(a, R.id.imSettlementMethod));
    }

    /**
     * Unlinks site 2 from contract 1, links site 3 by search, then edits site 1's address, which
     * is stored in yhdz.
     */
    @Test
    public void j73SitesOfAnExecutingContractAreUnlinkedLinkedAndEdited() {
        FragmentActivity a = executing("示例商场安防合同");
        tap(a, R.id.imsiSite);
        tapIn(a, "前门老字号茶庄", "解绑");
        // Either a missing contractId or a JSON null counts as unlinked, so the check holds
        // whichever way the server clears it.
        waitUntil(() -> !server.store().find("customers", "id", 2).has("contractId")
                || server.store().find("customers", "id", 2).get("contractId").isJsonNull());
        tap(a, R.id.button_associate);
        type(a, R.id.etSearch, "营业厅");
        tapText(a, "A0003 电信营业厅(西单店)");
        choose("确定");
        waitUntil(() -> server.store().find("customers", "id", 3).get("contractId").getAsInt() == 1);

        tapText(a, "王府井百货商店");
        tap(a, R.id.imiBaseMsg);
        waitUntil(() -> "王府井百货商店".equals(content(a, R.id.imSiteName)));
        type(a, R.id.imSiteAddress, "北京市东城区王府井大街256号");
        tap(a, R.id.button_confirm);
        // The empty text makes shown wait only for the edit fragment type, since every string
        // contains "".
        shown(a, SiteMsgEditFragment.class, "");
        assertEquals("北京市东城区王府井大街256号", server.store().find("customers", "id", 1).get("yhdz").getAsString());
    }

    /**
     * Unticking 视频巡检服务 must lower the statement total by exactly 160. The saved bill 5 must carry
     * that reduced total, with billStauts 0.
     */
    @Test
    public void j74StatementOfTheSelectedLinesIsSaved() {
        FragmentActivity a = executing("示例商场安防合同");
        tap(a, R.id.button_operation);
        choose("生成对账单");
        waitUntil(() -> text(top(a)).contains("视频巡检服务"));
        // The total is read once the lines are shown and before any untick, so it is the sum with
        // every line included.
        double total = Double.parseDouble(content(a, R.id.imTotalAmount));
        tapText(a, "视频巡检服务");
        assertEquals(total - 160, Double.parseDouble(content(a, R.id.imTotalAmount)), 0.001);
        tap(a, R.id.button_commit);
        shown(a, ExecutingContractDetailFragment.class, "");
        JsonObject bill = server.store().find("bills", "id", 5);
        assertEquals(total - 160, bill.get("accountReceivable").getAsDouble(), 0.001);
        assertEquals(0, bill.get("billStauts").getAsInt());
        // The product line checked here is marked billed, and the service line checked here has no
        // billed field at all.
        assertEquals(1, server.store().find("siteSingleItems", "id", 2).get("billed").getAsInt());
        assertTrue(!server.store().find("siteServices", "id", 2).has("billed"));
    }

    /**
     * Bill 2 starts with 200 unpaid. Bad debts 50 and discount 20 must leave 130 uncollected,
     * because 200 - 50 - 20 = 130.
     */
    @Test
    public void j75StatementsAreReadEditedAndDeleted() {
        FragmentActivity a = executing("示例商场安防合同");
        tap(a, R.id.imsiBill);
        tapIn(a, "200.0 元", "查看明细");
        shown(a, BillDetailFragment.class, "前门老字号茶庄");
        a.onBackPressed();
        tapText(a, "200.0 元");
        waitUntil(() -> "200.0".equals(content(a, R.id.imUnPaidFor)));
        type(a, R.id.imBadDebtsAmount, "50");
        type(a, R.id.imDiscountAmount, "20");
        tap(a, R.id.button_confirm);
        JsonObject bill = server.store().find("bills", "id", 2);
        waitUntil(() -> bill.get("uncollectedBillAmount").getAsDouble() == 130);

        // The 1200 bill has payment against it, so its delete is refused, while the unpaid 200
        // bill is deleted from the store and the list.
        tapIn(a, "1200.0 元", "删除");
        waitToast("该对账单已收款，不能删除");
        tapIn(a, "200.0 元", "删除");
        waitUntil(() -> server.store().find("bills", "id", 2) == null);
        waitUntil(() -> find(laidOut(top(a)), "200.0 元") == null);
    }

    /**
     * The payment form is refused with no bill, then with an empty amount, then with 500 above the
     * 200 owed. The amount 200 closes bill 2 and must create a fee of 200 with a matching split
     * record.
     */
    @Test
    public void j76PaymentOfTheSelectedStatements() {
        FragmentActivity a = executing("示例商场安防合同");
        tap(a, R.id.imsiBill);
        tap(a, R.id.button_receive_payment);
        tap(a, R.id.button_confirm);
        waitToast("请选择账单");
        tapText(a, "200.0 元");
        tap(a, R.id.button_confirm);
        tapText(a, "工商银行 6222000000000001");
        waitUntil(() -> "200.0".equals(content(a, R.id.imChargeAmount)));
        type(a, R.id.imChargeAmount, "");
        tap(a, R.id.button_commit);
        waitToast("请输入收款金额");
        type(a, R.id.imChargeAmount, "500");
        tap(a, R.id.button_commit);
        waitToast("收款金额超出账单未收金额");
        type(a, R.id.imChargeAmount, "200");
        tap(a, R.id.button_commit);
        shown(a, BillListFragment.class, "1200.0 元");
        JsonObject bill = server.store().find("bills", "id", 2);
        assertEquals(1, bill.get("billStauts").getAsInt());
        JsonObject fee = server.store().find("fees", "contractId", 1, "chargingMethod", 1);
        assertEquals(200.0, fee.get("chargeAmount").getAsDouble(), 0);
        assertEquals(200.0, server.store().find("feeBillings", "feeId", fee.get("id").getAsString()).get("splitAmount").getAsDouble(), 0);
    }

    /**
     * The history list must show the old contract and must not show one that is still executing.
     */
    @Test
    public void j77HistoryContracts() {
        FragmentActivity a = open("历史合同", HistoryContractActivity.class);
        shown(a, HistoryFragment.class, "老城区银行网点合同");
        assertTrue(!text(top(a)).contains("示例商场安防合同"));
    }

    // ---- helpers ----

    /** Logs zhangsan in, opens 合同管理 from the home grid and the item of its grid. */
    private static <T extends FragmentActivity> T open(String item, Class<T> type) {
        // Each test starts here from a new login as zhangsan, so no screen state carries over
        // between tests.
        MainActivity main = loginTo("zhangsan", MainActivity.class);
        clickRow(rows(main, R.id.rv_function, 9), "合同管理");
        ContractManagementActivity grid = startNext(ContractManagementActivity.class);
        clickRow(rows(grid, R.id.lvCategory, 5), item);
        return startNext(type);
    }

    private static void clickRow(RecyclerView list, String text) {
        // Only attached children are searched, so the row must be laid out on screen. Matching
        // uses contains, so 新增合同 would also hit a longer label holding it.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The missing text goes into the failure message, so a renamed grid item shows at once.
        throw new AssertionError("no row " + text);
    }

    /** Opens 执行中合同 and the details of the contract named. */
    private static FragmentActivity executing(String name) {
        // The lookup of imsiBill waits for the detail menu to appear before returning; its result
        // is discarded.
        FragmentActivity a = open("执行中合同", ExecutingContractActivity.class);
        tapText(a, name);
        on(a, R.id.imsiBill);
        return a;
    }

    /** Opens 新增合同 and resumes zhangsan's draft contract 新建商铺安防合同 from the draft box. */
    private static FragmentActivity draft() {
        FragmentActivity a = open("新增合同", AddContractActivity.class);
        tap(a, R.id.button_draft_box);
        tapText(a, "新建商铺安防合同");
        // Awaiting imsiBaseMsg makes sure the resumed draft's part menu is up before the caller
        // taps anything.
        on(a, R.id.imsiBaseMsg);
        return a;
    }

    /** Opens 新增站点 and resumes zhangsan's draft site 城东物流园 (of contract 1) from the draft box. */
    private static FragmentActivity draftSite() {
        FragmentActivity a = open("新增站点", AddSiteActivity.class);
        tap(a, R.id.button_save);
        tapText(a, "城东物流园");
        // As in draft, the base-info item is awaited so the caller starts on the draft site's part
        // menu.
        on(a, R.id.imsiBaseMsg);
        return a;
    }

    /** Waits for a toast with that text. */
    private static void waitToast(String text) {
        toastShown(text);
    }

    /** The content of the InputMsgItem of that id on the screen on top. */
    private static String content(FragmentActivity a, int id) {
        return ((InputMsgItem) on(a, id)).getContent();
    }

    /** Taps the view showing that text on the screen on top (a list row, a tag, a menu item). */
    private static void tapText(FragmentActivity a, String text) {
        View[] found = new View[1];
        // Search starts from the top fragment's view again on each attempt, so a screen that
        // replaces another is picked up once it shows.
        waitUntil(() -> (found[0] = find(laidOut(top(a)), text)) != null);
        click(found[0]);
    }

    /** Taps the view showing text in the list row that shows rowText. */
    private static void tapIn(FragmentActivity a, String rowText, String text) {
        // The text is searched only inside the matched row, so buttons such as 删除 that repeat on
        // every row hit the right one.
        click(find(rowWith(a, rowText), text));
    }

    /** The row of a list on the screen on top that shows that text. */
    private static View rowWith(FragmentActivity a, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(laidOut(top(a)), text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the view or the nearest ancestor that takes clicks. */
    private static void click(View v) {
        // Clickable TextViews without a listener are passed over, so a tap on a label reaches the
        // row or container that handles it. Climbing stops at a listener, at a clickable
        // non-TextView, or where the parent is no longer a View.
        while (!v.hasOnClickListeners() && !(v.isClickable() && !(v instanceof TextView)) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the test's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen on top is of that type and shows the text. */
    private static void shown(FragmentActivity a, Class<? extends Fragment> type, String text) {
        waitUntil(() -> {
            View v = top(a);
            // The top view must belong to a fragment of that type. With text "" this reduces to a
            // type check, because every string contains "".
            return type.isInstance(fragmentOf(a, v)) && text(laidOut(v)).contains(text);
        });
    }

    /** The view of the fragment of that type (a screen under a drawer, say). */
    private static View viewOf(FragmentActivity a, Class<? extends Fragment> type) {
        // Unlike top, this returns the first matching fragment even if another is above it, or
        // null when none exists.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private static Fragment fragmentOf(FragmentActivity a, View v) {
        // Matching is by view identity, so it finds the fragment owning top's result, or null for
        // the activity's decor view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getView() == v) return f;
        return null;
    }

    /** The view of the screen on top: the last fragment shown. */
    private static View top(FragmentActivity a) {
        // Fragments are scanned from last added to first, and the first visible one with a view
        // wins. With none, the activity's decor view is returned, so lookups still search the
        // whole window.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible() && fragments.get(i).getView() != null) return fragments.get(i).getView();
        }
        return a.getWindow().getDecorView();
    }

    /** The view of that id on the screen on top, once it is there. */
    private static <T extends View> T on(FragmentActivity a, int id) {
        // top is called again after the wait, because the top fragment can change between the
        // check and the lookup.
        waitUntil(() -> top(a).findViewById(id) != null);
        return top(a).findViewById(id);
    }

    private static void tap(FragmentActivity a, int id) {
        // The click is followed by idling the main looper, as in click, so that posted work runs.
        on(a, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(FragmentActivity a, int id, String text) {
        View v = on(a, id);
        // InputMsgItem fields take setContent; any other id must be an EditText, and an empty
        // string clears the field.
        if (v instanceof InputMsgItem) ((InputMsgItem) v).setContent(text);
        else ((EditText) v).setText(text);
    }

    /** Taps the entry with that text in the dialog on top, once it shows. */
    private static void choose(String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest showing dialog is searched, so two choose calls in a row each hit
            // whichever dialog is newest at that moment.
            return d != null && d.isShowing() && (found[0] = find(d.getWindow().getDecorView(), text)) != null;
        });
        click(found[0]);
    }

    /** The view showing exactly that text, or null. */
    private static View find(View v, String text) {
        // Depth-first in child order, and only whole-text equality counts, so the first exact
        // match wins and a partial string never does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All the text a view shows, joined. */
    private static String text(View v) {
        // A TextView gives its own text. A group joins its children's text, each followed by a
        // space, so a row showing A and B yields "A B ". Any other view yields "".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return sb.toString();
    }
}
