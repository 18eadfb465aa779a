// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * A company server's statement endpoints (ContractService: billing/*). A statement is a bill
 * (bills.json, ChargeApi's fields, plus operator, csName, deptName and sites: the lines billed per
 * site) computed from the contract's submitted sites: their open time-based services (unit 日, 月
 * or 年; discountPrice buys serviceCount units) from the day after lastBillingTime (else the
 * openingTime) to the period's end, their charged per-use services (unit 次) and their bought
 * products neither paid nor billed. banks.json holds the company's accounts (bankName, qrCodeUrl, a path on
 * this server). A payment (billing/charge) is a charge (ChargeApi's fees) shared across bills.
 */
public final class BillingApi {
    private BillingApi() {
    }

    static void register(StandInServer s) {
        s.company("billing/billing", BillingApi::statement);
        s.company("billing/savebilling", BillingApi::save);
        s.company("billing/billinglist", BillingApi::bills);
        s.company("billing/editbillingdetail", req -> ContractApi.detail(req, ChargeApi.BILLS, "id", "contractBillingRecord"));
        s.company("billing/billingdetail", req -> ContractApi.detail(req, ChargeApi.BILLS, "id", "contractBillingRecord"));
        s.company("billing/editContractBilling", BillingApi::edit);
        s.company("billing/deletebilling", BillingApi::delete);
        s.company("billing/getbank", BillingApi::banks);
        s.company("billing/charge", BillingApi::charge);
    }

    /**
     * userId, contractId, deadline (postpaid: the period ends then, else today), daysRemaining
     * and prepaidTime (prepaid: the period starts daysRemaining days from today and lasts
     * prepaidTime days, else the contract's prepaid time) -> {state, desc, sites:[{id, yhbh, yhmc,
     * hourlyServiceAmount, payPerViewAmount, equipmentCostAmount, hourlyService:[{id, serviceName,
     * serviceAmount, beginTime, endTime, remainingTime (days of the contract after the period),
     * isBillingStatus, isSelected}], payPerView:[{id, serviceName, count, sendCount, sumCost,
     * startTime, endTime, isSelected}], equipmentCost:[{id, singleItemName, discountPrice,
     * createTime, isSelected}]}]}, every line selected; sites with nothing to bill are left out.
     */
    static Object statement(Request req) {
        JsonObject c = ContractApi.contract(req);
        if (c == null) return ContractApi.fail("合同不存在");
        LocalDate today = LocalDate.now(), periodStart = null, end;
        if (Store.intOf(c, "settlementMethod", 1) == 0) {
            periodStart = today.plusDays(req.intField("daysRemaining", 0));
            end = req.field("prepaidTime", "").isEmpty()
                    ? periodStart.plusDays((long) Store.intOf(c, "prepaidTime", 1) * days(Store.str(c, "prepaidTiimeUnit", "月")) - 1)
                    : periodStart.plusDays((long) Double.parseDouble(req.field("prepaidTime")) - 1);
        } else {
            end = req.field("deadline", "").isEmpty() ? today : LocalDate.parse(req.field("deadline"));
        }
        String contractEnd = Store.str(c, "contractEndTime", "");
        List<JsonObject> sites = new ArrayList<>();
        for (JsonObject site : req.store.where(SiteApi.SITES, "companyId", req.companyId, "contractId", c.get("id").getAsString())) {
            if (Store.intOf(site, "siteState", 1) != 1) continue;
            JsonObject row = ChargeApi.copy(site, "id", "yhbh", "yhmc");
            JsonArray hourly = new JsonArray(), perUse = new JsonArray(), devices = new JsonArray();
            for (JsonObject s : req.store.where("siteServices", "companyId", req.companyId, "customerId", site.get("id").getAsString())) {
                JsonObject line = ChargeApi.copy(s, "id", "serviceName");
                line.addProperty("isSelected", true);
                if ("次".equals(Store.str(s, "unit", ""))) {
                    int count = Store.intOf(s, "serviceCount", 0), free = Store.intOf(s, "sendCount", 0);
                    if (Store.intOf(s, "isCharge", 1) == 0 || Store.intOf(s, "billed", 0) == 1 || count <= free) continue;
                    line.addProperty("count", count);
                    line.addProperty("sendCount", free);
                    line.addProperty("sumCost", round(ChargeApi.num(s, "discountPrice") * (count - free)));
                    line.add("startTime", s.get("startTime"));
                    line.add("endTime", s.get("endTime"));
                    perUse.add(line);
                    continue;
                }
                String last = Store.str(s, "lastBillingTime", "");
                if (Store.intOf(s, "reportingStatus", 2) != 0 || Store.str(s, "openingTime", "").isEmpty()) continue;
                LocalDate begin = last.isEmpty() ? LocalDate.parse(ChargeApi.date(Store.str(s, "openingTime", ""))) : LocalDate.parse(ChargeApi.date(last)).plusDays(1);
                if (periodStart != null && periodStart.isAfter(begin)) begin = periodStart;
                if (end.isBefore(begin)) continue;
                long n = ChronoUnit.DAYS.between(begin, end) + 1;
                double perDay = ChargeApi.num(s, "discountPrice") / Math.max(1, Store.intOf(s, "serviceCount", 1)) / days(Store.str(s, "unit", "月"));
                line.addProperty("serviceAmount", round(perDay * n));
                line.addProperty("beginTime", begin.toString());
                line.addProperty("endTime", end.toString());
                line.addProperty("remainingTime", contractEnd.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(end, LocalDate.parse(ChargeApi.date(contractEnd)))));
                line.addProperty("isBillingStatus", last.isEmpty() ? 0 : 1);
                hourly.add(line);
            }
            for (JsonObject p : req.store.where("siteSingleItems", "companyId", req.companyId, "customerId", site.get("id").getAsString(), "source", 1, "status", 0)) {
                if (Store.intOf(p, "billed", 0) == 1) continue;
                JsonObject line = ChargeApi.copy(p, "id", "singleItemName", "discountPrice", "createTime");
                line.addProperty("isSelected", true);
                devices.add(line);
            }
            if (hourly.isEmpty() && perUse.isEmpty() && devices.isEmpty()) continue;
            row.addProperty("hourlyServiceAmount", sum(hourly, "serviceAmount"));
            row.addProperty("payPerViewAmount", sum(perUse, "sumCost"));
            row.addProperty("equipmentCostAmount", sum(devices, "discountPrice"));
            row.add("hourlyService", hourly);
            row.add("payPerView", perUse);
            row.add("equipmentCost", devices);
            sites.add(row);
        }
        return Reply.ok("sites", sites);
    }

    /**
     * JSON PostBillMsgBean {userId, contractId, ..., sites:[{customerId, yhbh, yhmc,
     * hourlyService, payPerView, equipmentCost: the selected lines}]} -> {state, desc}: a new
     * unpaid bill of the lines' sum; the lines count as billed (services up to their end).
     */
    static Object save(Request req) {
        JsonObject c = req.json == null ? null : req.companyFind(ContractApi.CONTRACTS, "id", Store.str(req.json, "contractId", ""));
        if (c == null) return ContractApi.fail("合同不存在");
        JsonArray sites = new JsonArray();
        double total = 0;
        String from = "";
        for (JsonElement e : req.json.has("sites") ? req.json.getAsJsonArray("sites") : new JsonArray()) {
            JsonObject in = e.getAsJsonObject(), site = ChargeApi.copy(in, "customerId", "yhbh", "yhmc");
            JsonArray hourly = new JsonArray(), perUse = new JsonArray(), devices = new JsonArray();
            for (JsonElement l : in.getAsJsonArray("hourlyService")) {
                JsonObject line = l.getAsJsonObject(), s = req.companyFind("siteServices", "id", Store.str(line, "id", ""));
                if (s == null) return ContractApi.fail("服务不存在");
                JsonObject out = ChargeApi.copy(line, "id", "serviceName", "isBillingStatus");
                out.add("billingAmount", line.get("serviceAmount"));
                out.add("lastBillingTime", line.get("beginTime"));
                out.add("billingTime", line.get("endTime"));
                out.addProperty("previousBillingTime", Store.str(s, "lastBillingTime", ""));
                hourly.add(out);
                if (from.isEmpty() || Store.str(line, "beginTime", "").compareTo(from) < 0) from = Store.str(line, "beginTime", "");
            }
            for (JsonElement l : in.getAsJsonArray("payPerView")) perUse.add(ChargeApi.copy(l.getAsJsonObject(), "id", "serviceName", "sendCount", "sumCost", "startTime"));
            for (JsonElement l : in.getAsJsonArray("equipmentCost")) devices.add(ChargeApi.copy(l.getAsJsonObject(), "id", "singleItemName", "discountPrice", "createTime"));
            if (hourly.isEmpty() && perUse.isEmpty() && devices.isEmpty()) continue;
            site.addProperty("serviceAmount", sum(hourly, "billingAmount"));
            site.addProperty("payPerViewAmount", sum(perUse, "sumCost"));
            site.addProperty("deviceAmount", sum(devices, "discountPrice"));
            site.add("hourlyService", hourly);
            site.add("payPerView", perUse);
            site.add("equipmentCost", devices);
            total += sum(hourly, "billingAmount") + sum(perUse, "sumCost") + sum(devices, "discountPrice");
            sites.add(site);
        }
        if (sites.isEmpty()) return ContractApi.fail("请选择出账项目");
        for (JsonElement e : sites) {
            JsonObject site = e.getAsJsonObject();
            for (JsonElement l : site.getAsJsonArray("hourlyService")) mark(req, "siteServices", l, "lastBillingTime", Store.str(l.getAsJsonObject(), "billingTime", ""));
            for (JsonElement l : site.getAsJsonArray("payPerView")) mark(req, "siteServices", l, "billed", "1");
            for (JsonElement l : site.getAsJsonArray("equipmentCost")) mark(req, "siteSingleItems", l, "billed", "1");
        }
        String now = LocalDateTime.now().format(ContractApi.TIME), previous = "";
        for (JsonObject b : ContractApi.children(req, ChargeApi.BILLS, "contractId", "contractId")) {
            if (Store.str(b, "billingTime", "").compareTo(previous) > 0) previous = Store.str(b, "billingTime", "");
        }
        JsonObject user = req.companyFind("users", "id", Store.str(req.json, "userId", ""));
        JsonObject bill = ContractApi.record(req);
        bill.add("contractId", c.get("id"));
        bill.addProperty("billingTime", now);
        bill.addProperty("lastBillingTime", previous.isEmpty() ? from : previous);
        bill.addProperty("accountReceivable", round(total));
        bill.addProperty("billStauts", 0);
        bill.addProperty("actualBillAmount", 0);
        bill.addProperty("uncollectedBillAmount", round(total));
        bill.addProperty("offerAmount", 0);
        bill.addProperty("badDebtAmount", 0);
        bill.addProperty("createTime", now);
        bill.addProperty("operator", Store.intOf(req.json, "userId", 0));
        bill.addProperty("csName", user == null ? "" : Store.str(user, "userName", ""));
        bill.addProperty("deptName", user == null ? "" : Store.str(user, "deptName", ""));
        bill.add("sites", sites);
        req.store.add(ChargeApi.BILLS, bill);
        return Reply.of("200", "对账单已生成");
    }

    /** userId, contractId, billStauts ("0,2,": those states; empty: all), pageNum, pageSize -> {state, desc, list:[bills, newest first]}. */
    static Object bills(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : ContractApi.children(req, ChargeApi.BILLS, "contractId", "contractId")) {
            if (req.field("billStauts", "").isEmpty() || ("," + req.field("billStauts")).contains("," + Store.str(b, "billStauts", "0") + ",")) list.add(b);
        }
        list.sort((a, b) -> Store.str(b, "createTime", "").compareTo(Store.str(a, "createTime", "")));
        return ContractApi.list(req, list);
    }

    /** userId, id, badDebtAmount, offerAmount (left out: kept) -> {state, desc}; both within what is not yet paid. */
    static Object edit(Request req) {
        JsonObject b = req.companyFind(ChargeApi.BILLS, "id", req.field("id", ""));
        if (b == null) return ContractApi.fail("对账单不存在");
        double bad = Double.parseDouble(req.field("badDebtAmount", Store.str(b, "badDebtAmount", "0")));
        double offer = Double.parseDouble(req.field("offerAmount", Store.str(b, "offerAmount", "0")));
        double open = ChargeApi.num(b, "accountReceivable") - ChargeApi.num(b, "actualBillAmount");
        if (bad < 0 || offer < 0) return ContractApi.fail("金额不能小于0");
        if (bad + offer > open + 1e-9) return ContractApi.fail("坏账与优惠金额超出未收金额");
        JsonObject change = new JsonObject();
        change.addProperty("badDebtAmount", bad);
        change.addProperty("offerAmount", offer);
        change.addProperty("uncollectedBillAmount", round(open - bad - offer));
        change.addProperty("billStauts", open - bad - offer <= 1e-9 ? 1 : ChargeApi.num(b, "actualBillAmount") > 0 ? 2 : 0);
        req.store.update(ChargeApi.BILLS, b.get("id").getAsString(), change);
        return Reply.of("200", "修改成功");
    }

    /** userId, contractBillingRecordId -> {state, desc}; a bill nothing was paid on, its lines billable again. */
    static Object delete(Request req) {
        JsonObject b = req.companyFind(ChargeApi.BILLS, "id", req.field("contractBillingRecordId", ""));
        if (b == null) return ContractApi.fail("对账单不存在");
        if (ChargeApi.num(b, "actualBillAmount") > 0) return ContractApi.fail("该对账单已收款，不能删除");
        for (JsonElement e : b.has("sites") ? b.getAsJsonArray("sites") : new JsonArray()) {
            JsonObject site = e.getAsJsonObject();
            for (JsonElement l : site.getAsJsonArray("hourlyService")) mark(req, "siteServices", l, "lastBillingTime", Store.str(l.getAsJsonObject(), "previousBillingTime", ""));
            for (JsonElement l : site.getAsJsonArray("payPerView")) mark(req, "siteServices", l, "billed", "0");
            for (JsonElement l : site.getAsJsonArray("equipmentCost")) mark(req, "siteSingleItems", l, "billed", "0");
        }
        req.store.remove(ChargeApi.BILLS, b.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** companyId -> {state, desc, list:[{id, bankName, qrCodeUrl (absolute)}]}. */
    static Object banks(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : req.companyList("banks")) {
            JsonObject row = ChargeApi.copy(b, "id", "bankName");
            row.addProperty("qrCodeUrl", req.server.baseUrl() + Store.str(b, "qrCodeUrl", ""));
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /**
     * Multipart pic parts, userId, contractId, billIds ("1,2,"), chargeAmount, remark, bankId ->
     * {state, desc}: a scan-code charge awaiting finance review, paid onto the bills in turn (each
     * up to what it still lacks). The amount must not exceed what the bills still lack.
     */
    static Object charge(Request req) {
        JsonObject c = ContractApi.contract(req);
        if (c == null) return ContractApi.fail("合同不存在");
        JsonObject bank = req.companyFind("banks", "id", req.field("bankId", ""));
        if (bank == null) return ContractApi.fail("请选择收款账户");
        double amount = Double.parseDouble(req.field("chargeAmount", "0")), open = 0;
        if (amount <= 0) return ContractApi.fail("收款金额必须大于0");
        List<JsonObject> bills = new ArrayList<>();
        for (String id : req.field("billIds", "").split(",")) {
            JsonObject b = id.trim().isEmpty() ? null : req.companyFind(ChargeApi.BILLS, "id", id.trim(), "contractId", c.get("id").getAsString());
            if (b == null) continue;
            bills.add(b);
            open += ChargeApi.num(b, "uncollectedBillAmount");
        }
        if (bills.isEmpty()) return ContractApi.fail("请选择账单");
        if (amount > open + 1e-9) return ContractApi.fail("收款金额超出账单未收金额");
        String pics = req.files.isEmpty() ? "" : Store.str((JsonObject) ChargeApi.upload(req), "imgIds", "");
        JsonObject user = req.companyFind("users", "id", req.field("userId", ""));
        String now = LocalDateTime.now().format(ContractApi.TIME);
        JsonObject fee = ContractApi.record(req);
        fee.addProperty("userId", req.intField("userId", 0));
        fee.add("contractId", c.get("id"));
        fee.add("contractName", c.get("contractName"));
        fee.add("contractNum", c.get("contractNum"));
        fee.addProperty("chargeAmount", amount);
        fee.addProperty("chargingTime", now);
        fee.addProperty("chargingMethod", 1);
        fee.add("bankName", bank.get("bankName"));
        fee.addProperty("bankSerialNumber", "");
        fee.addProperty("tollStaffName", user == null ? "" : Store.str(user, "userName", ""));
        fee.addProperty("bak", req.field("remark", ""));
        fee.addProperty("status", 0);
        fee.addProperty("feePicIds", pics);
        req.store.add("fees", fee);
        double left = amount;
        for (JsonObject b : bills) {
            double part = round(Math.min(left, ChargeApi.num(b, "uncollectedBillAmount")));
            if (part <= 0) continue;
            JsonObject link = ContractApi.record(req);
            link.addProperty("userId", req.intField("userId", 0));
            link.add("feeId", fee.get("id"));
            link.add("billingId", b.get("id"));
            link.addProperty("splitAmount", part);
            link.addProperty("createTime", now);
            req.store.add("feeBillings", link);
            JsonObject change = new JsonObject();
            change.addProperty("actualBillAmount", round(ChargeApi.num(b, "actualBillAmount") + part));
            change.addProperty("uncollectedBillAmount", round(ChargeApi.num(b, "uncollectedBillAmount") - part));
            change.addProperty("billStauts", ChargeApi.num(b, "uncollectedBillAmount") - part <= 1e-9 ? 1 : 2);
            req.store.update(ChargeApi.BILLS, b.get("id").getAsString(), change);
            left -= part;
        }
        return Reply.of("200", "收款成功");
    }

    /** Sets key of the record whose id is the line's id (empty value: removes the key). */
    private static void mark(Request req, String collection, JsonElement line, String key, String value) {
        JsonObject o = req.companyFind(collection, "id", Store.str(line.getAsJsonObject(), "id", ""));
        if (o == null) return;
        JsonObject change = new JsonObject();
        change.add(key, value.isEmpty() ? com.google.gson.JsonNull.INSTANCE : ContractApi.typed(value));
        req.store.update(collection, o.get("id").getAsString(), change);
    }

    /** Days in a unit of time: 日 1, 月 30, 年 365. */
    private static int days(String unit) {
        return "年".equals(unit) ? 365 : "日".equals(unit) ? 1 : 30;
    }

    private static double sum(JsonArray lines, String key) {
        double sum = 0;
        for (JsonElement l : lines) sum += ChargeApi.num(l.getAsJsonObject(), key);
        return round(sum);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
