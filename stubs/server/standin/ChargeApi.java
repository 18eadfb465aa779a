// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * A company server's charge endpoints (ChargeService). Collections, each record with companyId:
 * fees.json (id, userId, contractId, contractName, contractNum, chargeAmount, chargingTime
 * "yyyy-MM-dd[ HH:mm:ss]", chargingMethod 0 bank transfer / 1 scan code / 2 WeChat, bankName,
 * bankSerialNumber, tollStaffName, bak, status 0 awaiting finance review / 1 passed / 2 refused,
 * feePicIds "1,2"), feeBillings.json (feeId, billingId, splitAmount, userId: a part of a charge
 * paid onto a contract bill) and feePics (uploaded pictures: userId, fileName, data = the bytes in
 * base64, served at /files/fee/ID). It reads the contract helper's collections: contracts (id,
 * contractName, contractNum) and bills (id, contractId, billingTime, lastBillingTime,
 * accountReceivable, billStauts 0 unpaid / 1 paid / 2 partly, actualBillAmount,
 * uncollectedBillAmount, offerAmount, badDebtAmount, createTime); linking a charge to a bill pays
 * that part of the bill, unlinking or deleting the charge takes it back.
 */
public final class ChargeApi {
    static final String BILLS = "bills";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ChargeApi() {
    }

    static void register(StandInServer s) {
        s.company("fee/feelist", ChargeApi::fees);
        s.company("fee/feedetail", ChargeApi::fee);
        s.company("fee/savefee", ChargeApi::saveFee);
        s.company("fee/delfee", ChargeApi::deleteFee);
        s.company("fee/uploadfee", ChargeApi::upload);
        s.company("fee/getbillinglist", ChargeApi::bills);
        s.company("fee/getrelatedbillinglist", ChargeApi::linkedBills);
        s.company("fee/addbilling", ChargeApi::link);
        s.company("fee/delrelatedbilling", ChargeApi::unlink);
        s.raw("/files/fee/", ex -> picture(ex, s.store()));
    }

    /**
     * userId, contractName (part), chargingMethod, companyId, mincount, maxcount, begintime,
     * endtime (dates, inclusive; on chargingTime), pageNum, pageSize -> {state, desc, list:[{id,
     * contractId, contractName, chargeAmount, chargingMethod, chargingTime, status,
     * billingContributedAmount, billingUncontributedAmount}]}, newest first.
     */
    static Object fees(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Store.containing(req.companyList("fees"), "contractName", req.field("contractName", ""))) {
            if (!req.field("chargingMethod", "").isEmpty() && !req.field("chargingMethod").equals(Store.str(f, "chargingMethod", ""))) continue;
            double amount = num(f, "chargeAmount");
            if (!req.field("mincount", "").isEmpty() && amount < Double.parseDouble(req.field("mincount"))) continue;
            if (!req.field("maxcount", "").isEmpty() && amount > Double.parseDouble(req.field("maxcount"))) continue;
            String day = date(Store.str(f, "chargingTime", ""));
            if (!req.field("begintime", "").isEmpty() && day.compareTo(date(req.field("begintime"))) < 0) continue;
            if (!req.field("endtime", "").isEmpty() && day.compareTo(date(req.field("endtime"))) > 0) continue;
            JsonObject row = copy(f, "id", "contractId", "contractName", "chargeAmount", "chargingMethod", "chargingTime", "status");
            double linked = linked(req, f);
            row.addProperty("billingContributedAmount", linked);
            row.addProperty("billingUncontributedAmount", amount - linked);
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "chargingTime", "").compareTo(Store.str(a, "chargingTime", "")));
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /** feeId -> {state, desc, fee:{the charge, feePics:[{picUrl}]}}. */
    static Object fee(Request req) {
        JsonObject f = req.companyFind("fees", "id", req.field("feeId", ""));
        if (f == null) return Reply.fail("201", "收费记录不存在");
        JsonObject fee = f.deepCopy();
        List<JsonObject> pics = new ArrayList<>();
        for (String id : Store.str(f, "feePicIds", "").split(",")) {
            if (id.trim().isEmpty() || req.companyFind("feePics", "id", id.trim()) == null) continue;
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", req.server.baseUrl() + "/files/fee/" + id.trim());
            pics.add(pic);
        }
        fee.add("feePics", StandInServer.GSON.toJsonTree(pics));
        return Reply.ok("fee", fee);
    }

    /**
     * userId, contractId, companyId, feePicIds, chargeTime, bankName, bankSerialNumber,
     * chargeAmount, bak -> {state, desc, feeId}: a new bank-transfer charge awaiting review, its
     * toll staff the user. Contract, amount and time are required.
     */
    static Object saveFee(Request req) {
        if (req.field("contractId", "").isEmpty()) return Reply.fail("201", "请选择合同");
        if (req.field("chargeAmount", "").isEmpty()) return Reply.fail("201", "请输入收费金额");
        if (req.field("chargeTime", "").isEmpty()) return Reply.fail("201", "请选择收费时间");
        double amount = Double.parseDouble(req.field("chargeAmount"));
        if (amount <= 0) return Reply.fail("201", "收费金额必须大于0");
        JsonObject contract = req.companyFind("contracts", "id", req.field("contractId"));
        if (contract == null) return Reply.fail("201", "合同不存在");
        JsonObject user = req.companyFind("users", "id", req.field("userId", ""));
        JsonObject f = new JsonObject();
        f.addProperty("companyId", Integer.parseInt(req.companyId));
        f.addProperty("userId", req.intField("userId", 0));
        f.addProperty("contractId", req.intField("contractId", 0));
        f.addProperty("contractName", Store.str(contract, "contractName", ""));
        f.addProperty("contractNum", Store.str(contract, "contractNum", ""));
        f.addProperty("chargeAmount", amount);
        f.addProperty("chargingTime", req.field("chargeTime"));
        f.addProperty("chargingMethod", 0);
        f.addProperty("bankName", req.field("bankName", ""));
        f.addProperty("bankSerialNumber", req.field("bankSerialNumber", ""));
        f.addProperty("tollStaffName", user == null ? "" : Store.str(user, "userName", ""));
        f.addProperty("bak", req.field("bak", ""));
        f.addProperty("status", 0);
        f.addProperty("feePicIds", req.field("feePicIds", ""));
        req.store.add("fees", f);
        return Reply.ok("feeId", Store.intOf(f, "id", 0));
    }

    /** userId, feeId -> {state, desc}; removes the charge and its bill links (the bills are paid back). */
    static Object deleteFee(Request req) {
        JsonObject f = req.companyFind("fees", "id", req.field("feeId", ""));
        if (f == null) return Reply.fail("201", "收费记录不存在");
        for (JsonObject l : req.store.where("feeBillings", "companyId", req.companyId, "feeId", f.get("id").getAsString())) {
            pay(req, Store.str(l, "billingId", ""), -num(l, "splitAmount"));
            req.store.remove("feeBillings", l.get("id").getAsString());
        }
        req.store.remove("fees", f.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** userId + picture file parts -> {state, desc, imgIds: "id,id"}; at least one picture. */
    static Object upload(Request req) {
        if (req.files.isEmpty()) return Reply.fail("201", "请选择照片");
        List<String> ids = new ArrayList<>();
        for (Request.FilePart part : req.files) {
            JsonObject p = new JsonObject();
            p.addProperty("companyId", Integer.parseInt(req.companyId));
            p.addProperty("userId", req.intField("userId", 0));
            p.addProperty("fileName", part.filename());
            p.addProperty("data", Base64.getEncoder().encodeToString(part.bytes()));
            String id = req.store.add("feePics", p).get("id").getAsString();
            ids.add(id);
        }
        return Reply.ok("imgIds", String.join(",", ids));
    }

    /** contractId, pageNum, pageSize -> {state, desc, list:[the contract's bills, newest first]}. */
    static Object bills(Request req) {
        List<JsonObject> list = req.store.where(BILLS, "companyId", req.companyId, "contractId", req.field("contractId", ""));
        list.sort((a, b) -> Store.str(b, "billingTime", "").compareTo(Store.str(a, "billingTime", "")));
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /**
     * userId, feeId, pageNum, pageSize -> {state, desc, list:[{id (the link), splitAmount,
     * accountReceivable, billingCreateTime}]}.
     */
    static Object linkedBills(Request req) {
        if (req.companyFind("fees", "id", req.field("feeId", "")) == null) return Reply.fail("201", "收费记录不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : req.store.where("feeBillings", "companyId", req.companyId, "feeId", req.field("feeId"))) {
            JsonObject bill = req.companyFind(BILLS, "id", Store.str(l, "billingId", ""));
            JsonObject row = copy(l, "id", "splitAmount");
            row.addProperty("accountReceivable", bill == null ? 0 : num(bill, "accountReceivable"));
            row.addProperty("billingCreateTime", bill == null ? "" : Store.str(bill, "createTime", Store.str(bill, "billingTime", "")));
            list.add(row);
        }
        return Reply.ok("list", Store.page(list, req.intField("pageNum", 1), req.intField("pageSize", 0)));
    }

    /**
     * userId, feeId, billingId, splitAmount -> {state, desc}: pays splitAmount of the charge onto
     * the bill. The amount must be positive and within both the charge's unlinked part and the
     * bill's uncollected part; a paid bill takes no more.
     */
    static Object link(Request req) {
        if (req.field("billingId", "").isEmpty()) return Reply.fail("201", "请选择对账单");
        if (req.field("splitAmount", "").isEmpty()) return Reply.fail("201", "请输入关联金额");
        double split = Double.parseDouble(req.field("splitAmount"));
        JsonObject f = req.companyFind("fees", "id", req.field("feeId", ""));
        if (f == null) return Reply.fail("201", "收费记录不存在");
        JsonObject bill = req.companyFind(BILLS, "id", req.field("billingId"));
        if (bill == null) return Reply.fail("201", "对账单不存在");
        if (!Store.str(bill, "contractId", "").equals(Store.str(f, "contractId", ""))) return Reply.fail("201", "对账单不属于该合同");
        if (Store.intOf(bill, "billStauts", 0) == 1) return Reply.fail("201", "该对账单已收款");
        if (split <= 0) return Reply.fail("201", "关联金额必须大于0");
        if (split > num(f, "chargeAmount") - linked(req, f) + 1e-9) return Reply.fail("201", "关联金额超出收费待关联金额");
        if (split > uncollected(bill) + 1e-9) return Reply.fail("201", "关联金额超出对账单未收金额");
        JsonObject l = new JsonObject();
        l.addProperty("companyId", Integer.parseInt(req.companyId));
        l.addProperty("userId", req.intField("userId", 0));
        l.addProperty("feeId", Store.intOf(f, "id", 0));
        l.addProperty("billingId", Store.intOf(bill, "id", 0));
        l.addProperty("splitAmount", split);
        l.addProperty("createTime", LocalDateTime.now().format(TIME));
        req.store.add("feeBillings", l);
        pay(req, bill.get("id").getAsString(), split);
        return Reply.of("200", "关联成功");
    }

    /** userId, billingFeeId (the link) -> {state, desc}; the bill is paid back. */
    static Object unlink(Request req) {
        JsonObject l = req.companyFind("feeBillings", "id", req.field("billingFeeId", ""));
        if (l == null) return Reply.fail("201", "关联记录不存在");
        pay(req, Store.str(l, "billingId", ""), -num(l, "splitAmount"));
        req.store.remove("feeBillings", l.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** GET /files/fee/ID: an uploaded charge picture. */
    static void picture(HttpExchange ex, Store store) throws IOException {
        JsonObject pic = store.find("feePics", "id", ex.getRequestURI().getPath().substring("/files/fee/".length()));
        byte[] body = pic == null ? null : Base64.getDecoder().decode(Store.str(pic, "data", ""));
        if (body != null) ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    /** Adds amount (negative: takes it back) to the bill's paid part and sets its state. */
    private static void pay(Request req, String billId, double amount) {
        JsonObject bill = req.companyFind(BILLS, "id", billId);
        if (bill == null) return;
        double paid = num(bill, "actualBillAmount") + amount;
        double uncollected = uncollected(bill) - amount;
        JsonObject change = new JsonObject();
        change.addProperty("actualBillAmount", paid);
        change.addProperty("uncollectedBillAmount", uncollected);
        change.addProperty("billStauts", uncollected <= 1e-9 ? 1 : paid <= 1e-9 ? 0 : 2);
        req.store.update(BILLS, billId, change);
    }

    private static double uncollected(JsonObject bill) {
        return bill.has("uncollectedBillAmount") ? num(bill, "uncollectedBillAmount")
                : num(bill, "accountReceivable") - num(bill, "actualBillAmount") - num(bill, "offerAmount") - num(bill, "badDebtAmount");
    }

    /** The part of a charge already paid onto bills. */
    static double linked(Request req, JsonObject fee) {
        double sum = 0;
        for (JsonObject l : req.store.where("feeBillings", "companyId", req.companyId, "feeId", fee.get("id").getAsString())) {
            sum += num(l, "splitAmount");
        }
        return sum;
    }

    static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(Store.str(o, key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The date part of a time (or date), "yyyy-MM-dd". */
    static String date(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }
}
