// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * A company server's invoice endpoints (InvoiceService). Collections, each record with companyId:
 * invoices.json (invoice requests: id, userId (the applicant), status 0 to be issued / 1 issued,
 * applicationTime, issueTime, invoiceType 0 ordinary / 1 VAT special, invoiceHeader 0 person / 1
 * company, companyName, taxpayerIdentificationNumber, receiptName, receiptPhone, receiptAddr,
 * bankAccount, bankAccountNumber, registeredAddress, registeredPhone, receiveType, invoiceAmount),
 * invoiceFees.json (invoiceRecordId, feeId, splitAmount: a part of a charge the invoice covers)
 * and invoicePics (the issued invoice's uploaded pictures: invoiceId, userId, fileName, size).
 * The charges are ChargeApi's fees.
 */
public final class InvoiceApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private InvoiceApi() {
    }

    static void register(StandInServer s) {
        s.company("invoice/invocerecordlist", InvoiceApi::invoices);
        s.company("invoice/delinvoicerecord", InvoiceApi::deleteInvoice);
        s.company("invoice/saveinvoicerecord", InvoiceApi::saveInvoice);
        s.company("invoice/getinvoicelist", InvoiceApi::titles);
        s.company("invoice/getinvoicedetail", InvoiceApi::invoice);
        s.company("invoice/uploadinvoice", InvoiceApi::upload);
        s.company("invoice/searchfee", InvoiceApi::fees);
        s.company("invoice/getrelatedfee", InvoiceApi::linkedFees);
        s.company("invoice/addfee", InvoiceApi::link);
        s.company("invoice/delrelatedfee", InvoiceApi::unlink);
    }

    /**
     * userId, companyId, tag (0 to be issued, 1 issued), applicant (a userId), invoiceAmount,
     * applicationTime, issueTime (date prefixes), pageNum, pageSize -> {state, desc,
     * list:[{invoiceId, invoiceAmount, applicationTime, receiptName}]}, newest first; a filter
     * left out is not applied.
     */
    static Object invoices(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : req.companyList("invoices")) {
            if (!req.field("tag", "").isEmpty() && !req.field("tag").equals(Store.str(i, "status", "0"))) continue;
            if (!req.field("applicant", "").isEmpty() && !req.field("applicant").equals(Store.str(i, "userId", ""))) continue;
            if (!req.field("invoiceAmount", "").isEmpty() && Double.parseDouble(req.field("invoiceAmount")) != ChargeApi.num(i, "invoiceAmount")) continue;
            if (!Store.str(i, "applicationTime", "").startsWith(req.field("applicationTime", ""))) continue;
            if (!Store.str(i, "issueTime", "").startsWith(req.field("issueTime", ""))) continue;
            JsonObject row = ChargeApi.copy(i, "invoiceAmount", "applicationTime", "receiptName");
            row.add("invoiceId", i.get("id"));
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "applicationTime", "").compareTo(Store.str(a, "applicationTime", "")));
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /** userId, invoiceRecordId -> {state, desc}; removes the request and its charge links. */
    static Object deleteInvoice(Request req) {
        JsonObject i = req.companyFind("invoices", "id", req.field("invoiceRecordId", ""));
        if (i == null) return Reply.fail("201", "发票申请不存在");
        for (JsonObject l : req.store.where("invoiceFees", "companyId", req.companyId, "invoiceRecordId", i.get("id").getAsString())) {
            req.store.remove("invoiceFees", l.get("id").getAsString());
        }
        req.store.remove("invoices", i.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /**
     * userId, invoiceId (absent: a new request), companyId, invoiceType, invoiceHeader,
     * companyName, taxpayerIdentificationNumber, receiptName, receiptPhone, receiptAddr,
     * bankAccount, bankAccountNumber, registeredAddress, registeredPhone, receiveType,
     * invoiceAmount -> {state, desc, invoiceId}. Type, amount and recipient are required.
     */
    static Object saveInvoice(Request req) {
        if (req.field("invoiceType", "").isEmpty()) return Reply.fail("201", "请选择发票类型");
        if (req.field("invoiceAmount", "").isEmpty()) return Reply.fail("201", "请输入发票金额");
        if (Double.parseDouble(req.field("invoiceAmount")) <= 0) return Reply.fail("201", "发票金额必须大于0");
        if (req.field("receiptName", "").isEmpty()) return Reply.fail("201", "请输入收票人");
        JsonObject old = null;
        if (!req.field("invoiceId", "").isEmpty()) {
            old = req.companyFind("invoices", "id", req.field("invoiceId"));
            if (old == null) return Reply.fail("201", "发票申请不存在");
            if (Store.intOf(old, "status", 0) == 1) return Reply.fail("201", "该发票已开具");
        }
        JsonObject i = new JsonObject();
        for (String k : new String[] {"companyName", "taxpayerIdentificationNumber", "receiptName", "receiptPhone",
                "receiptAddr", "bankAccount", "bankAccountNumber", "registeredAddress", "registeredPhone"}) {
            i.addProperty(k, req.field(k, ""));
        }
        i.addProperty("invoiceType", req.intField("invoiceType", 0));
        i.addProperty("invoiceHeader", req.intField("invoiceHeader", 0));
        if (!req.field("receiveType", "").isEmpty()) i.addProperty("receiveType", req.intField("receiveType", 0));
        i.addProperty("invoiceAmount", Double.parseDouble(req.field("invoiceAmount")));
        if (old != null) {
            req.store.update("invoices", old.get("id").getAsString(), i);
        } else {
            i.addProperty("companyId", Integer.parseInt(req.companyId));
            i.addProperty("userId", req.intField("userId", 0));
            i.addProperty("status", 0);
            i.addProperty("applicationTime", LocalDateTime.now().format(TIME));
            i.addProperty("issueTime", "");
            req.store.add("invoices", i);
        }
        return Reply.with(Reply.of("200", "提交成功"), "invoiceId", Store.intOf(old != null ? old : i, "id", 0));
    }

    /**
     * contract (text in the recipient or company name), pageNum, pageSize -> {state, desc,
     * list:[{invoiceType, invoiceHeader, companyName, receiptName, receiptPhone, receiptAddr}]}:
     * the invoice titles used before, each once.
     */
    static Object titles(Request req) {
        String text = req.field("contract", "");
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject i : req.companyList("invoices")) {
            if (!Store.str(i, "receiptName", "").contains(text) && !Store.str(i, "companyName", "").contains(text)) continue;
            JsonObject row = ChargeApi.copy(i, "invoiceType", "invoiceHeader", "companyName", "receiptName", "receiptPhone", "receiptAddr");
            if (seen.contains(row.toString())) continue;
            seen.add(row.toString());
            list.add(row);
        }
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /** invoiceId -> {state, desc, invoice:{the request}}. */
    static Object invoice(Request req) {
        JsonObject i = req.companyFind("invoices", "id", req.field("invoiceId", ""));
        if (i == null) return Reply.fail("201", "发票申请不存在");
        return Reply.ok("invoice", i);
    }

    /**
     * userId, invoiceId + picture file parts -> {state, desc}: the issued invoice's pictures; the
     * request becomes issued (status 1, issueTime now). At least one picture.
     */
    static Object upload(Request req) {
        JsonObject i = req.companyFind("invoices", "id", req.field("invoiceId", ""));
        if (i == null) return Reply.fail("201", "发票申请不存在");
        if (Store.intOf(i, "status", 0) == 1) return Reply.fail("201", "该发票已开具");
        if (req.files.isEmpty()) return Reply.fail("201", "请选择发票照片");
        for (Request.FilePart part : req.files) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.addProperty("invoiceId", Store.intOf(i, "id", 0));
            p.addProperty("userId", req.intField("userId", 0));
            p.addProperty("fileName", part.filename());
            p.addProperty("size", part.bytes().length);
            req.store.add("invoicePics", p);
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", 1);
        change.addProperty("issueTime", LocalDateTime.now().format(TIME));
        req.store.update("invoices", i.get("id").getAsString(), change);
        return Reply.of("200", "上传成功");
    }

    /**
     * userId, contractId, contractName, contractNum (parts), minAmount, maxAmount, beginTime,
     * endTime (dates, inclusive), chargingMethod, pageNum, pageSize -> {state, desc, list:[{id,
     * contractName, contractNum, chargingMethod, chargeAmount, chargingTime,
     * invoiceUncontributedAmount}]}: the charges with a part not yet invoiced, newest first.
     */
    static Object fees(Request req) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> fees = Store.containing(req.companyList("fees"), "contractName", req.field("contractName", ""));
        for (JsonObject f : Store.containing(fees, "contractNum", req.field("contractNum", ""))) {
            if (!req.field("contractId", "").isEmpty() && !req.field("contractId").equals(Store.str(f, "contractId", ""))) continue;
            if (!req.field("chargingMethod", "").isEmpty() && !req.field("chargingMethod").equals(Store.str(f, "chargingMethod", ""))) continue;
            double amount = ChargeApi.num(f, "chargeAmount");
            if (!req.field("minAmount", "").isEmpty() && amount < Double.parseDouble(req.field("minAmount"))) continue;
            if (!req.field("maxAmount", "").isEmpty() && amount > Double.parseDouble(req.field("maxAmount"))) continue;
            String day = ChargeApi.date(Store.str(f, "chargingTime", ""));
            if (!req.field("beginTime", "").isEmpty() && day.compareTo(ChargeApi.date(req.field("beginTime"))) < 0) continue;
            if (!req.field("endTime", "").isEmpty() && day.compareTo(ChargeApi.date(req.field("endTime"))) > 0) continue;
            double open = amount - invoiced(req, f.get("id").getAsString());
            if (open <= 1e-9) continue;
            JsonObject row = ChargeApi.copy(f, "id", "contractName", "contractNum", "chargingMethod", "chargeAmount", "chargingTime");
            row.addProperty("invoiceUncontributedAmount", open);
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "chargingTime", "").compareTo(Store.str(a, "chargingTime", "")));
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /**
     * userId, invoiceRecordId -> {state, desc, list:[{id (the link), splitAmount, chargeAmount,
     * chargingTime, contractName, contractNum}]}.
     */
    static Object linkedFees(Request req) {
        if (req.companyFind("invoices", "id", req.field("invoiceRecordId", "")) == null) return Reply.fail("201", "发票申请不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : req.store.where("invoiceFees", "companyId", req.companyId, "invoiceRecordId", req.field("invoiceRecordId"))) {
            JsonObject f = req.companyFind("fees", "id", Store.str(l, "feeId", ""));
            JsonObject row = ChargeApi.copy(l, "id", "splitAmount");
            if (f != null) {
                for (String k : new String[] {"chargeAmount", "chargingTime", "contractName", "contractNum"}) row.add(k, f.get(k));
            }
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /**
     * userId, invoiceRecordId, feeId, splitAmount -> {state, desc}: the invoice covers splitAmount
     * of the charge; positive and within the charge's part not yet invoiced.
     */
    static Object link(Request req) {
        if (req.field("feeId", "").isEmpty()) return Reply.fail("201", "请选择收费记录");
        if (req.field("splitAmount", "").isEmpty()) return Reply.fail("201", "请输入关联金额");
        JsonObject i = req.companyFind("invoices", "id", req.field("invoiceRecordId", ""));
        if (i == null) return Reply.fail("201", "发票申请不存在");
        JsonObject f = req.companyFind("fees", "id", req.field("feeId"));
        if (f == null) return Reply.fail("201", "收费记录不存在");
        double split = Double.parseDouble(req.field("splitAmount"));
        if (split <= 0) return Reply.fail("201", "关联金额必须大于0");
        if (split > ChargeApi.num(f, "chargeAmount") - invoiced(req, f.get("id").getAsString()) + 1e-9) {
            return Reply.fail("201", "关联金额超出未开票金额");
        }
        JsonObject l = new JsonObject();
        l.addProperty("companyId", Integer.parseInt(req.companyId));
        l.addProperty("userId", req.intField("userId", 0));
        l.addProperty("invoiceRecordId", Store.intOf(i, "id", 0));
        l.addProperty("feeId", Store.intOf(f, "id", 0));
        l.addProperty("splitAmount", split);
        req.store.add("invoiceFees", l);
        return Reply.of("200", "关联成功");
    }

    /** userId, invoiceRelatedId (the link) -> {state, desc}. */
    static Object unlink(Request req) {
        JsonObject l = req.companyFind("invoiceFees", "id", req.field("invoiceRelatedId", ""));
        if (l == null) return Reply.fail("201", "关联记录不存在");
        req.store.remove("invoiceFees", l.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** The part of a charge already covered by invoices. */
    private static double invoiced(Request req, String feeId) {
        double sum = 0;
        for (JsonObject l : req.store.where("invoiceFees", "companyId", req.companyId, "feeId", feeId)) {
            sum += ChargeApi.num(l, "splitAmount");
        }
        return sum;
    }
}
