/*
 * Tests the invoice management screens through helpers shared from ChargeTest. Each test opens the
 * screen from the home grid and reaches each fragment's view with screen. Results are checked
 * against toasts and against the invoices, invoiceFees and invoicePics records of the fake server.
 * page turns the tab pager and waits for a list with a given row count, and applicationForm walks
 * from the management fragment to the request form. New requests are expected to be saved as
 * invoice id 4.
 */
package com.obdazo.func.invoice;

import static com.obdazo.func.charge.ChargeTest.choosePicture;
import static com.obdazo.func.charge.ChargeTest.content;
import static com.obdazo.func.charge.ChargeTest.list;
import static com.obdazo.func.charge.ChargeTest.open;
import static com.obdazo.func.charge.ChargeTest.pick;
import static com.obdazo.func.charge.ChargeTest.screen;
import static com.obdazo.func.charge.ChargeTest.shows;
import static com.obdazo.func.charge.ChargeTest.swipeDelete;
import static com.obdazo.func.charge.ChargeTest.tap;
import static com.obdazo.func.charge.ChargeTest.text;
import static com.obdazo.func.charge.ChargeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obdazo.AppTest;
import com.obdazo.R;
import com.obdazo.func.charge.add.base.SearchContractFragment;
import com.obdazo.func.invoice.apply.ApplyInvoiceFragment;
import com.obdazo.func.invoice.apply.ApplyInvoiceMsgFragment;
import com.obdazo.func.invoice.apply.AssociateBillFragment;
import com.obdazo.func.invoice.apply.AssociateChargeFragment;
import com.obdazo.func.invoice.apply.SelectChargeFragment;
import com.obdazo.func.invoice.apply.SelectExistingInvoiceFragment;
import com.obdazo.func.invoice.detail.InvoiceDetailMsgFragment;
import com.obdazo.func.invoice.tobe.ToBeInvoicedMsgFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

/**
 * J82 browse, delete and issue invoice requests, J83 request an invoice reusing an existing
 * title, J84 link charges to the request, J85 an issued request's details: from the home grid's
 * 发票管理, as lisi of the first company.
 */
public class InvoiceTest extends AppTest {

    @Test
    public void pendingRequestsAreDeletedAndIssuedWithAPicture() throws Exception {
        InvoiceManagementActivity a = open("发票管理", InvoiceManagementActivity.class);
        // page waits for two rows, so the pending list has loaded before its first applicant is
        // read.
        RecyclerView pending = page(a, 0, 2);
        assertEquals("陈先生", text(pending, 0, R.id.tvApplicant));

        // Swiping the second row deletes request 1 and its invoiceFees links. The adapter shrinks
        // only after the reply, so its count is polled down to one.
        swipeDelete(pending, 1);
        shows("删除成功");
        waitUntil(() -> pending.getAdapter().getItemCount() == 1);
        assertNull(server.store().find("invoices", "id", 1));
        assertNull(server.store().find("invoiceFees", "invoiceRecordId", 1));

        // The row left open leads to the issue fragment, and uploading with no photo chosen is
        // refused.
        tap(pending, 0);
        View issue = screen(a, ToBeInvoicedMsgFragment.class);
        issue.findViewById(R.id.button_upload_invoice).performClick();
        shows("请选择发票照片");

        // With a picture chosen, the upload sets invoice 3's status to 1 and stores exactly one
        // invoicePics record for it.
        choosePicture(issue);
        issue.findViewById(R.id.button_upload_invoice).performClick();
        shows("上传成功");
        assertEquals(1, server.store().find("invoices", "id", 3).get("status").getAsInt());
        assertEquals(1, server.store().where("invoicePics", "invoiceId", 3).size());
    }

    @Test
    public void requestReusesAnExistingTitle() {
        InvoiceManagementActivity a = open("发票管理", InvoiceManagementActivity.class);
        View form = applicationForm(a);
        // Committing the empty form is refused first for the missing invoice type.
        form.findViewById(R.id.button_commit).performClick();
        shows("请选择发票类型");

        // Picking an existing title fills the payee name and phone in the form after the selection
        // fragment closes, so the name is polled.
        form.findViewById(R.id.tvSelectExistingInvoice).performClick();
        View existing = screen(a, SelectExistingInvoiceFragment.class);
        pick(existing, "赵");
        waitUntil(() -> "赵会计".equals(content(form, R.id.imPayeeName)));
        assertEquals("13800000002", content(form, R.id.imPayeePhoneNum));

        ((TagFlowLayout) form.findViewById(R.id.tflInvoiceType)).getChildAt(0).performClick();
        ((TagFlowLayout) form.findViewById(R.id.tflInvoiceAttribution)).getChildAt(1).performClick();
        // Tag children are chosen by index: type 0 and attribution 1. The typed company, tax
        // number and amount are stored as given.
        type(form, R.id.imCompanyName, "示例餐饮管理有限公司");
        type(form, R.id.imTaxpayerIdentificationNumber, "91310000MA1K000077");
        type(form, R.id.imInvoiceAmount, "300");
        form.findViewById(R.id.button_commit).performClick();
        waitUntil(() -> server.store().find("invoices", "id", 4) != null);
        JsonObject saved = server.store().find("invoices", "id", 4);
        // The receipt address was never typed; it comes from the reused title.
        assertEquals("示例市人民路8号", saved.get("receiptAddr").getAsString());
        assertEquals("91310000MA1K000077", saved.get("taxpayerIdentificationNumber").getAsString());
        assertEquals(300.0, saved.get("invoiceAmount").getAsDouble(), 0);
    }

    @Test
    public void paperMailOfTheSecondTypeIsSentAsPaperMail() {
        View form = applicationForm(open("发票管理", InvoiceManagementActivity.class));
        // Type 1 offers paper mail alone, which is method 1 as in the two-method list.
        ((TagFlowLayout) form.findViewById(R.id.tflInvoiceType)).getChildAt(1).performClick();
        ((TagFlowLayout) form.findViewById(R.id.tflReceivingMethod)).getChildAt(0).performClick();
        type(form, R.id.imInvoiceAmount, "300");
        type(form, R.id.imPayeeName, "钱先生");
        form.findViewById(R.id.button_commit).performClick();
        // receiveType 1 confirms the single paper-mail choice of type 1 keeps the method number it
        // has in the two-method list.
        waitUntil(() -> server.store().find("invoices", "id", 4) != null);
        assertEquals(1, server.store().find("invoices", "id", 4).get("receiveType").getAsInt());
    }

    @Test
    public void chargesAreLinkedToTheSavedRequestWithinTheirUninvoicedPart() {
        InvoiceManagementActivity a = open("发票管理", InvoiceManagementActivity.class);
        // The request is saved before any charge is linked. The form fragment is removed by tag
        // once saving ends, which the wait checks.
        screen(a, InvoiceManagementFragment.class).findViewById(R.id.button_apply).performClick();
        View apply = screen(a, ApplyInvoiceFragment.class);
        apply.findViewById(R.id.imsiInvoiceMsg).performClick();
        View form = screen(a, ApplyInvoiceMsgFragment.class);
        ((TagFlowLayout) form.findViewById(R.id.tflInvoiceType)).getChildAt(0).performClick();
        type(form, R.id.imInvoiceAmount, "300");
        type(form, R.id.imPayeeName, "钱先生");
        form.findViewById(R.id.button_commit).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag(ApplyInvoiceMsgFragment.class.getName()) == null);

        apply.findViewById(R.id.imsiAssociatedStatement).performClick();
        View linked = screen(a, AssociateBillFragment.class);
        // A saved request with no links yet shows the empty-list toast.
        shows("暂无数据");
        linked.findViewById(R.id.button_add).performClick();
        View add = screen(a, AssociateChargeFragment.class);
        // Confirming before any charge is chosen is refused.
        add.findViewById(R.id.button_confirm).performClick();
        shows("请选择收费记录");
        add.findViewById(R.id.imContract).performClick();
        // Searching 商场 picks the contract whose number fills imContract; only then can its charges
        // be listed.
        pick(screen(a, SearchContractFragment.class), "商场");
        waitUntil(() -> "HT-2024-001".equals(content(add, R.id.imContract)));
        add.findViewById(R.id.imCharges).performClick();
        // The charge list holds one row; choosing it shows 500.0, the charge's uninvoiced amount.
        tap(list(screen(a, SelectChargeFragment.class), 1), 0);
        waitUntil(() -> "500.0".equals(content(add, R.id.imCharges)));
        // 600 exceeds the 500 still uninvoiced and is refused, while 300 fits and links fee 3 to
        // request 4.
        type(add, R.id.imAmount, "600");
        add.findViewById(R.id.button_confirm).performClick();
        shows("关联金额超出未开票金额");
        type(add, R.id.imAmount, "300");
        add.findViewById(R.id.button_confirm).performClick();
        waitUntil(() -> server.store().find("invoiceFees", "invoiceRecordId", 4) != null);
        assertEquals(3, server.store().find("invoiceFees", "invoiceRecordId", 4).get("feeId").getAsInt());
        list(screen(a, AssociateBillFragment.class), 1);

        // A new application has no saved request yet.
        a.onBackPressed();
        // Two backs return to the management fragment. A fresh application has no saved request,
        // so linking charges is refused.
        a.onBackPressed();
        screen(a, InvoiceManagementFragment.class).findViewById(R.id.button_apply).performClick();
        screen(a, ApplyInvoiceFragment.class).findViewById(R.id.imsiAssociatedStatement).performClick();
        shows("发票申请不存在");
    }

    @Test
    public void issuedRequestOpensItsDetails() {
        InvoiceManagementActivity a = open("发票管理", InvoiceManagementActivity.class);
        // The issued tab is expected to hold one row, which opens the details fragment.
        tap(page(a, 1, 1), 0);
        View detail = screen(a, InvoiceDetailMsgFragment.class);
        // Polling on the type shows the details have loaded. For this VAT invoice the VAT and
        // common blocks are visible and attribution is gone.
        waitUntil(() -> "增值税专用发票".equals(content(detail, R.id.imInvoiceType)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llVATInvoice).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imInvoiceAttribution).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llCommonInvoice).getVisibility());
        assertEquals("91310000MA1K000002", content(detail, R.id.imVATTaxpayerIdentificationNumber));
        assertEquals("招商银行示例支行", content(detail, R.id.imBankName));
        assertEquals("800.0", content(detail, R.id.imInvoiceAmount));
        assertEquals("赵会计", content(detail, R.id.imPayeeName));
    }

    /** Turns the tabs to page index (0 待开发票, 1 已开发票) and returns its list once it has n rows. */
    /** Starts a new application and opens its invoice form. */
    private static View applicationForm(InvoiceManagementActivity a) {
        // Each screen call returns the view of the fragment just opened, so apply must be tapped
        // before the invoice item.
        screen(a, InvoiceManagementFragment.class).findViewById(R.id.button_apply).performClick();
        screen(a, ApplyInvoiceFragment.class).findViewById(R.id.imsiInvoiceMsg).performClick();
        return screen(a, ApplyInvoiceMsgFragment.class);
    }

    private static RecyclerView page(InvoiceManagementActivity a, int index, int n) {
        ViewPager vp = screen(a, InvoiceManagementFragment.class).findViewById(R.id.vp);
        // The page's view is created after the pager moves, so it is polled before list waits for
        // n rows.
        vp.setCurrentItem(index);
        Fragment page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
        waitUntil(() -> page.getView() != null);
        return list(page.getView(), n);
    }
}
