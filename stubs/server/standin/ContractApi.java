// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A company server's contract endpoints (ContractService: contract/*, approval/approvalprogress).
 * Collections, each record with companyId: contracts.json (id, userId (who drew it up),
 * contractName, contractNum, contractOwner, IDCard, phone, contractStartTime, contractEndTime,
 * settlementMethod 0 prepaid / 1 postpaid, prepaidTime, prepaidTiimeUnit, billingMonth,
 * billingDate, renewalDepartmentId, renewalStaff, claimAmount, createTime, contractStatus 0
 * executing / 1 history / 2 draft / 3 under approval / 4 being drawn up), the catalogues
 * productServices.json (name, type = category, description, price, unit), singleItems.json (name,
 * type, version, price, warranty, warrantyUnit), deviceTypes.json (dictValue) and promotions.json
 * (name, note), and a contract's parts: contractServices.json (contractId, serviceId, serviceName,
 * description, price, discount, discountPrice, unit, payCount, payCountUnit, sendCount,
 * sendCountUnit), contractSingleItems.json (contractId, singleItemId, singleItemName,
 * singleItemVersion, warranty, warrantyUnit, price, discount, discountPrice),
 * contractRentItems.json (contractId, itemType, itemCount), contractInvoices.json (contractId and
 * the invoice title fields), contractAttachments.json (contractId, contractAttachmentId = id,
 * fileName, fileUrl, createTime, mFileSize; uploaded bytes stay in memory, served at /files/contract/&lt;fileUrl&gt;) and
 * contractPromotions.json (contractId, promotionId). Renewal departments and staff are the
 * company's users (deptIds, deptName). Submitting a contract adds an approval (ApproveApi) on it.
 */
public final class ContractApi {
    static final String CONTRACTS = "contracts";
    static final int EXECUTING = 0, DRAFT = 2, APPROVAL = 3, NEW = 4;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ContractApi() {
    }

    static void register(StandInServer s) {
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        s.company("contract/savecontractinfo", ContractApi::saveInfo);
        s.company("contract/getcontractinfo", ContractApi::info);
        s.company("contract/getrenewaldepartments", ContractApi::departments);
        s.company("contract/getrenewalwtafflist", ContractApi::staff);
        s.company("contract/getcontractstatus", ContractApi::status);
        s.company("contract/submitcontract", ContractApi::submit);
        s.company("contract/contractlist", ContractApi::contracts);
        s.company("contract/deldraftcontract", ContractApi::deleteDraft);
        s.company("approval/approvalprogress", ContractApi::progress);
        s.company("contract/getservicetype", ContractApi::catalogue);
        s.company("contract/savecontractservice", req -> addParts(req, "serviceIds", "productServices", "contractServices"));
        s.company("contract/contractservicelist", req -> list(req, children(req, "contractServices", "contractId", "contractId")));
        s.company("contract/contractservicedetail", req -> detail(req, "contractServices", "contractServiceId", "contractServiceBean"));
        s.company("contract/updateservice", req -> update(req, "contractServices", "contractServiceId",
                "discount", "discountPrice", "payCount", "payCountUnit", "sendCount", "sendCountUnit"));
        s.company("contract/delservice", req -> delete(req, "contractServices", "contractServiceId"));
        s.company("contract/savesingleitem", req -> addParts(req, "singleItemIds", "singleItems", "contractSingleItems"));
        s.company("contract/contractsingleitemlist", req -> list(req, children(req, "contractSingleItems", "contractId", "id")));
        s.company("contract/singleitemdetil", req -> detail(req, "contractSingleItems", "contractsingleItemId", "singleItem"));
        s.company("contract/updatesingleitem", req -> update(req, "contractSingleItems", "id", "discount", "discountPrice"));
        s.company("contract/delsingleitem", req -> delete(req, "contractSingleItems", "id"));
        s.company("contract/getdevicetype", req -> list(req, req.companyList("deviceTypes")));
        s.company("contract/savecontractrentitem", ContractApi::saveRentItems);
        s.company("contract/getcontractdevicetype", req -> list(req, children(req, "contractRentItems", "contractId", "contractId")));
        s.company("contract/delcontractrentitem", req -> delete(req, "contractRentItems", "id"));
        s.company("contract/invoicelist", req -> list(req, children(req, "contractInvoices", "contractId", "id")));
        s.company("contract/saveinvoice", ContractApi::saveInvoice);
        s.company("contract/getinvoicedetail", req -> detail(req, "contractInvoices", "invoiceId", "invoice"));
        s.company("contract/delinvoice", req -> delete(req, "contractInvoices", "id"));
        s.company("contract/contractattachment", req -> Reply.ok("contractAttachment",
                Map.of("list", page(req, children(req, "contractAttachments", "contractId", "contractId")))));
        s.company("contract/uploadcontract", req -> upload(req, files));
        s.company("contract/deletecontractattachment", req -> delete(req, "contractAttachments", "contractAttachmentId"));
        s.raw("/files/contract/", ex -> download(ex, files));
        s.company("contract/getpromotionlist", req -> promotions(req, "contractPromotions", "contractId", "contractId"));
        s.company("contract/getcontractpromotionlist", req -> joinedPromotions(req, "contractPromotions", "contractId", "contractId"));
        s.company("contract/savecontractpromotion", req -> joinPromotions(req, "contractPromotions", "contractId", "contractId"));
    }

    /**
     * id (absent: a new contract), userId, companyId and the base fields -> {state, desc,
     * contractId}. A new contract needs name, number, term and settlement method; an edit keeps
     * the stored value of every field left out. Contract numbers are unique in the company.
     */
    static Object saveInfo(Request req) {
        JsonObject c = req.field("id", "").isEmpty() ? null : req.companyFind(CONTRACTS, "id", req.field("id"));
        if (c == null && !req.field("id", "").isEmpty()) return fail("合同不存在");
        if (c == null && req.field("contractName", "").isEmpty()) return fail("请输入合同名称");
        if (c == null && req.field("contractNum", "").isEmpty()) return fail("请输入合同编号");
        if (c == null && (req.field("contractStartTime", "").isEmpty() || req.field("contractEndTime", "").isEmpty())) return fail("请选择合同有效期");
        if (c == null && req.field("settlementMethod", "").isEmpty()) return fail("请选择结算方式");
        JsonObject same = req.companyFind(CONTRACTS, "contractNum", req.field("contractNum", ""));
        if (same != null && same != c) return fail("合同编号已存在");
        JsonObject fields = fields(req, "contractName", "contractOwner", "IDCard", "phone", "contractStartTime", "contractEndTime",
                "settlementMethod", "prepaidTime", "prepaidTiimeUnit", "billingMonth", "billingDate", "contractNum",
                "renewalDepartmentId", "renewalStaff", "claimAmount");
        if (c != null) {
            req.store.update(CONTRACTS, c.get("id").getAsString(), fields);
        } else {
            fields.addProperty("companyId", Integer.parseInt(req.companyId));
            fields.addProperty("userId", req.intField("userId", 0));
            fields.addProperty("contractStatus", NEW);
            fields.addProperty("createTime", LocalDateTime.now().format(TIME));
            c = req.store.add(CONTRACTS, fields);
        }
        return Reply.with(Reply.of("200", "保存成功"), "contractId", c.get("id"));
    }

    /**
     * userId, contractId -> {state, desc, contract:{the record, csName, deptId, deptName of who
     * drew it up, renewal department and staff names, siteNum, the bills' paid and unpaid sums,
     * lastBillingTime, remainingContractDays}}.
     */
    static Object info(Request req) {
        JsonObject stored = contract(req);
        if (stored == null) return fail("合同不存在");
        JsonObject c = stored.deepCopy();
        JsonObject user = req.companyFind("users", "id", Store.str(c, "userId", ""));
        c.addProperty("salesman", Store.intOf(c, "userId", 0));
        c.addProperty("operator", Store.intOf(c, "userId", 0));
        c.addProperty("csName", user == null ? "" : Store.str(user, "userName", ""));
        c.addProperty("deptId", user == null ? 0 : Store.intOf(user, "deptIds", 0));
        c.addProperty("deptName", user == null ? "" : Store.str(user, "deptName", ""));
        JsonObject dept = req.companyFind("users", "deptIds", Store.str(c, "renewalDepartmentId", "-"));
        c.addProperty("renewalDepartmentName", dept == null ? "" : Store.str(dept, "deptName", ""));
        JsonObject staff = req.companyFind("users", "id", Store.str(c, "renewalStaff", ""));
        c.addProperty("renewalStaffName", staff == null ? "" : Store.str(staff, "userName", ""));
        c.addProperty("siteNum", children(req, "customers", "contractId", "contractId").size());
        double paid = 0, unpaid = 0;
        String last = "";
        for (JsonObject b : children(req, ChargeApi.BILLS, "contractId", "contractId")) {
            paid += ChargeApi.num(b, "actualBillAmount");
            unpaid += ChargeApi.num(b, "uncollectedBillAmount");
            if (Store.str(b, "billingTime", "").compareTo(last) > 0) last = Store.str(b, "billingTime", "");
        }
        c.addProperty("sumOfActualBillAmount", paid);
        c.addProperty("sumOfUncollectedBillAmount", unpaid);
        c.addProperty("lastBillingTime", last);
        if (!Store.str(c, "contractEndTime", "").isEmpty()) {
            c.addProperty("remainingContractDays", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(),
                    LocalDate.parse(ChargeApi.date(Store.str(c, "contractEndTime", ""))))));
        }
        return Reply.ok("contract", c);
    }

    /** userId, companyId -> {state, desc, list:[{deptId, deptName}]}: the departments of the company's users. */
    static Object departments(Request req) {
        Map<String, Map<String, Object>> depts = new LinkedHashMap<>();
        for (JsonObject u : req.companyList("users")) {
            if (Store.intOf(u, "deptIds", -1) >= 0) {
                depts.put(Store.str(u, "deptIds", ""), Map.of("deptId", Store.intOf(u, "deptIds", 0), "deptName", Store.str(u, "deptName", "")));
            }
        }
        return Reply.ok("list", depts.values());
    }

    /** userId, companyId, deptId -> {state, desc, list:[{csId, csName}]}: the department's users. */
    static Object staff(Request req) {
        if (req.field("deptId", "").isEmpty()) return fail("请先选择付费部门");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject u : req.store.where("users", "companyId", req.companyId, "deptIds", req.field("deptId"))) {
            list.add(Map.of("csId", Store.intOf(u, "id", 0), "csName", Store.str(u, "userName", "")));
        }
        return Reply.ok("list", list);
    }

    /** contractId -> {state, desc, contractInfo, contractService, ..., sxContractAttachment}: 1 where the part is filled in. */
    static Object status(Request req) {
        if (contract(req) == null) return fail("合同不存在");
        JsonObject reply = Reply.ok("contractInfo", 1);
        String[][] parts = {{"contractService", "contractServices"}, {"contractSingleItem", "contractSingleItems"},
                {"contractRentItem", "contractRentItems"}, {"invoice", "contractInvoices"}, {"sxContractAttachment", "contractAttachments"}};
        for (String[] p : parts) reply.addProperty(p[0], children(req, p[1], "contractId", "contractId").isEmpty() ? 0 : 1);
        return reply;
    }

    /**
     * tag (0 submit for approval, 1 keep as a draft), userId, contractId -> {state, desc}. The base
     * information must be saved first. Submitting adds an approval of the contract (orderType 15)
     * waiting on the company's other users who manage contracts.
     */
    static Object submit(Request req) {
        JsonObject c = contract(req);
        if (c == null) return fail("请先填写合同基本信息");
        if (req.intField("tag", -1) == 1) {
            setStatus(req, c, DRAFT);
            return Reply.of("200", "已存入草稿箱");
        }
        if (req.intField("tag", -1) != 0) return fail("参数错误");
        if (Store.intOf(c, "contractStatus", NEW) == APPROVAL) return fail("合同已在审批中");
        JsonObject user = req.companyFind("users", "id", req.field("userId", ""));
        JsonObject a = new JsonObject();
        a.addProperty("companyId", Integer.parseInt(req.companyId));
        a.add("orderId", c.get("id"));
        a.addProperty("orderType", 15);
        a.addProperty("orderName", Store.str(c, "contractName", ""));
        a.addProperty("initiator", user == null ? "" : Store.str(user, "userName", ""));
        a.addProperty("createTime", LocalDateTime.now().format(TIME));
        List<Integer> approvers = new ArrayList<>();
        for (JsonObject u : req.companyList("users")) {
            JsonObject flags = u.getAsJsonObject("permission");
            if (!Store.str(u, "id", "").equals(req.field("userId")) && flags != null && Store.intOf(flags, "contract", 0) == 1) {
                approvers.add(Store.intOf(u, "id", 0));
            }
        }
        a.add("approverIds", StandInServer.GSON.toJsonTree(approvers));
        a.add("flow", new com.google.gson.JsonArray());
        req.store.add("approvals", a);
        setStatus(req, c, APPROVAL);
        return Reply.of("200", "提交成功");
    }

    /** After an opinion on a contract's approval: all agreed -> executing, one refused -> draft, else under approval. */
    static void approvalChanged(Request req, JsonObject approval) {
        JsonObject c = req.companyFind(CONTRACTS, "id", Store.str(approval, "orderId", ""));
        if (Store.intOf(approval, "orderType", 15) != 15 || c == null) return;
        int agreed = 0;
        boolean refused = false;
        for (JsonElement e : approval.getAsJsonArray("flow")) {
            if (Store.intOf(e.getAsJsonObject(), "isAgree", 0) == 1) agreed++;
            else refused = true;
        }
        setStatus(req, c, refused ? DRAFT : agreed >= approval.getAsJsonArray("approverIds").size() ? EXECUTING : APPROVAL);
    }

    /**
     * userId, companyId, contractName, contractNum (parts), settlementMethod, tag (0 executing, 1
     * history, 2 the user's drafts, 3 under approval), pageNum, pageSize -> {state, desc,
     * list:[{id, contractName, contractNum, settlementMethod, siteNum}]}, newest first.
     */
    static Object contracts(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.containing(Store.containing(req.companyList(CONTRACTS), "contractName", req.field("contractName", "")),
                "contractNum", req.field("contractNum", ""))) {
            if (!req.field("tag", "").equals(Store.str(c, "contractStatus", ""))) continue;
            if (req.intField("tag", 0) == DRAFT && !req.field("userId", "").equals(Store.str(c, "userId", ""))) continue;
            if (!req.field("settlementMethod", "").isEmpty() && !req.field("settlementMethod").equals(Store.str(c, "settlementMethod", ""))) continue;
            JsonObject row = ChargeApi.copy(c, "id", "contractName", "contractNum", "settlementMethod");
            row.addProperty("siteNum", req.store.where("customers", "companyId", req.companyId, "contractId", c.get("id").getAsString()).size());
            list.add(0, row);
        }
        return list(req, list);
    }

    /** userId, contractId -> {state, desc}; only a draft (or one being drawn up) is deleted, with its parts. */
    static Object deleteDraft(Request req) {
        JsonObject c = contract(req);
        if (c == null) return fail("合同不存在");
        if (Store.intOf(c, "contractStatus", 0) < DRAFT || Store.intOf(c, "contractStatus", 0) == APPROVAL) return fail("只能删除草稿合同");
        for (String part : new String[] {"contractServices", "contractSingleItems", "contractRentItems", "contractInvoices",
                "contractAttachments", "contractPromotions"}) {
            for (JsonObject o : children(req, part, "contractId", "contractId")) req.store.remove(part, o.get("id").getAsString());
        }
        req.store.remove(CONTRACTS, c.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** userId, orderId, orderType -> {state, desc, approval:{flow:[{csName, isAgree, optime}]}} of the order's newest approval. */
    static Object progress(Request req) {
        JsonObject found = null;
        for (JsonObject a : req.store.where("approvals", "companyId", req.companyId, "orderId", req.field("orderId", ""))) {
            if (Store.str(a, "orderType", req.field("orderType", "")).equals(req.field("orderType", ""))) found = a;
        }
        if (found == null) return fail("暂无审批记录");
        return Reply.ok("approval", Map.of("flow", found.get("flow")));
    }

    /**
     * tag ("1" services, "2" single products), companyId -> {state, desc, list:[{dictValue,
     * productservices:[{serviceID, name, type, description, price, unit}]}]} or, for products,
     * {dictValue, singleItems:[{singleItemID, name, type, version, price}]}, one entry a category.
     */
    static Object catalogue(Request req) {
        boolean services = "1".equals(req.field("tag"));
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject item : req.companyList(services ? "productServices" : "singleItems")) {
            JsonObject o = item.deepCopy();
            o.add(services ? "serviceID" : "singleItemID", item.get("id"));
            byType.computeIfAbsent(Store.str(item, "type", ""), k -> new ArrayList<>()).add(o);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        byType.forEach((type, items) -> list.add(Map.of("dictValue", type, services ? "productservices" : "singleItems", items)));
        return Reply.ok("list", list);
    }

    /**
     * idsField ("3,7,": catalogue ids), contractId, userId -> {state, desc}: each catalogue entry
     * becomes a part of the contract at its guide price (discount 100); one already there is kept.
     */
    static Object addParts(Request req, String idsField, String catalogue, String parts) {
        if (contract(req) == null) return fail("请先填写合同基本信息");
        if (req.field(idsField, "").replace(",", "").isEmpty()) return fail("请至少选择一项");
        boolean service = catalogue.equals("productServices");
        for (String id : req.field(idsField).split(",")) {
            JsonObject item = req.companyFind(catalogue, "id", id.trim());
            if (item == null || req.companyFind(parts, "contractId", req.field("contractId"), service ? "serviceId" : "singleItemId", id.trim()) != null) continue;
            JsonObject p = record(req);
            p.add("contractId", typed(req.field("contractId")));
            p.add(service ? "serviceId" : "singleItemId", item.get("id"));
            p.add(service ? "serviceName" : "singleItemName", item.get("name"));
            p.add(service ? "description" : "singleItemVersion", item.get(service ? "description" : "version"));
            p.add("price", item.get("price"));
            p.addProperty("discount", 100);
            p.add("discountPrice", item.get("price"));
            for (String k : service ? new String[] {"unit", "payCountUnit", "sendCountUnit"} : new String[] {}) p.add(k, item.get("unit"));
            if (service) {
                p.addProperty("payCount", 0);
                p.addProperty("sendCount", 0);
            } else {
                p.add("warranty", item.get("warranty"));
                p.add("warrantyUnit", item.get("warrantyUnit"));
            }
            req.store.add(parts, p);
        }
        return Reply.of("200", "保存成功");
    }

    /** JSON {userId, companyId, contractId, deviceType:[{name, count}]} -> {state, desc}: sets the count leased of each type. */
    static Object saveRentItems(Request req) {
        String contractId = req.json == null ? "" : Store.str(req.json, "contractId", "");
        if (req.companyFind(CONTRACTS, "id", contractId) == null) return fail("请先填写合同基本信息");
        List<JsonObject> types = new ArrayList<>();
        if (req.json.has("deviceType")) for (JsonElement e : req.json.getAsJsonArray("deviceType")) if (Store.intOf(e.getAsJsonObject(), "count", 0) > 0) types.add(e.getAsJsonObject());
        if (types.isEmpty()) return fail("请输入租赁数量");
        for (JsonObject t : types) {
            JsonObject item = req.companyFind("contractRentItems", "contractId", contractId, "itemType", Store.str(t, "name", ""));
            JsonObject change = new JsonObject();
            change.addProperty("itemCount", Store.intOf(t, "count", 0));
            if (item != null) {
                req.store.update("contractRentItems", item.get("id").getAsString(), change);
            } else {
                JsonObject p = record(req);
                p.add("contractId", typed(contractId));
                p.add("itemType", t.get("name"));
                p.add("itemCount", change.get("itemCount"));
                req.store.add("contractRentItems", p);
            }
        }
        return Reply.of("200", "保存成功");
    }

    /** id (absent: a new one), userId, contractId and the invoice title fields -> {state, desc}. */
    static Object saveInvoice(Request req) {
        if (contract(req) == null) return fail("请先填写合同基本信息");
        if (req.field("receiptName", "").isEmpty() || req.field("receiptPhone", "").isEmpty()) return fail("请填写收件人及电话");
        if (req.intField("invoiceHeader", 0) == 1 && (req.field("companyName", "").isEmpty()
                || req.field("taxpayerIdentificationNumber", "").isEmpty())) return fail("请填写单位名称及纳税人识别号");
        JsonObject fields = fields(req, "contractId", "invoiceHeader", "invoiceType", "companyName", "taxpayerIdentificationNumber",
                "receiptName", "receiptPhone", "bankAccount", "bankAccountNumber", "receiptAddr", "registeredAddress", "registeredPhone");
        if (req.field("id", "").isEmpty()) {
            fields.addProperty("companyId", Integer.parseInt(req.companyId));
            req.store.add("contractInvoices", fields);
        } else if (req.companyFind("contractInvoices", "id", req.field("id")) == null) {
            return fail("发票信息不存在");
        } else {
            req.store.update("contractInvoices", req.field("id"), fields);
        }
        return Reply.of("200", "保存成功");
    }

    /** Multipart files + type, userId, contractId -> {state, desc}: each file becomes an attachment. */
    static Object upload(Request req, Map<String, byte[]> files) {
        if (contract(req) == null) return fail("请先填写合同基本信息");
        if (req.files.isEmpty()) return fail("请选择文件");
        for (Request.FilePart f : req.files) {
            JsonObject a = record(req);
            a.add("contractId", typed(req.field("contractId")));
            a.addProperty("fileName", f.filename());
            a.addProperty("createTime", LocalDateTime.now().format(TIME));
            a.addProperty("mFileSize", f.bytes().length < 1024 ? f.bytes().length + "B" : String.format("%.1fKB", f.bytes().length / 1024.0));
            String id = req.store.add("contractAttachments", a).get("id").getAsString();
            a.add("contractAttachmentId", a.get("id"));
            a.addProperty("fileUrl", id + "/" + f.filename());
            files.put(id + "/" + f.filename(), f.bytes());
        }
        return Reply.of("200", "上传成功");
    }

    /** GET /files/contract/&lt;fileUrl&gt;: an uploaded attachment, else a file under data/files/contract/. */
    static void download(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath().substring("/files/contract/".length()));
        if (body == null) {
            UpdateApi.file(ex);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** userId, ownerField, pageNum, pageSize -> {state, desc, list:[{id, promotionID, name, note}]}: the company's promotions not yet joined. */
    static Object promotions(Request req, String links, String ownerKey, String ownerField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : req.companyList("promotions")) {
            if (req.companyFind(links, ownerKey, req.field(ownerField, ""), "promotionId", p.get("id").getAsString()) != null) continue;
            JsonObject row = p.deepCopy();
            row.add("promotionID", p.get("id"));
            list.add(row);
        }
        return list(req, list);
    }

    /** userId, ownerField, pageNum, pageSize -> {state, desc, list:[{name, promotionName, note}]}: the promotions joined. */
    static Object joinedPromotions(Request req, String links, String ownerKey, String ownerField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : children(req, links, ownerKey, ownerField)) {
            JsonObject p = req.companyFind("promotions", "id", Store.str(l, "promotionId", ""));
            if (p == null) continue;
            JsonObject row = p.deepCopy();
            row.add("promotionName", p.get("name"));
            list.add(row);
        }
        return list(req, list);
    }

    /** userId, ownerField, promotionIds ("1,2,") -> {state, desc}: joins those promotions. */
    static Object joinPromotions(Request req, String links, String ownerKey, String ownerField) {
        if (req.field(ownerField, "").isEmpty()) return fail("请先填写基本信息");
        if (req.field("promotionIds", "").replace(",", "").isEmpty()) return fail("请选择优惠活动");
        for (String id : req.field("promotionIds").split(",")) {
            if (req.companyFind("promotions", "id", id.trim()) == null
                    || req.companyFind(links, ownerKey, req.field(ownerField), "promotionId", id.trim()) != null) continue;
            JsonObject l = record(req);
            l.add(ownerKey, typed(req.field(ownerField)));
            l.add("promotionId", typed(id.trim()));
            req.store.add(links, l);
        }
        return Reply.of("200", "保存成功");
    }

    // ---- helpers shared by SiteApi and BillingApi ----

    /** The contract of the request's contractId in this company, or null. */
    static JsonObject contract(Request req) {
        return req.companyFind(CONTRACTS, "id", req.field("contractId", ""));
    }

    static void setStatus(Request req, JsonObject contract, int status) {
        JsonObject change = new JsonObject();
        change.addProperty("contractStatus", status);
        req.store.update(CONTRACTS, contract.get("id").getAsString(), change);
    }

    /** The records of this company whose key equals the request's field. */
    static List<JsonObject> children(Request req, String collection, String key, String field) {
        return req.store.where(collection, "companyId", req.companyId, key, req.field(field, ""));
    }

    /** The page pageNum/pageSize of the rows (all of them without pageSize). */
    static <T> List<T> page(Request req, List<T> rows) {
        return Store.page(rows, req.intField("pageNum", 1), req.intField("pageSize", 0));
    }

    static Object list(Request req, List<JsonObject> rows) {
        return Reply.ok("list", page(req, rows));
    }

    /** {state, desc, replyKey: the record whose id is the request's idField}. */
    static Object detail(Request req, String collection, String idField, String replyKey) {
        JsonObject o = req.companyFind(collection, "id", req.field(idField, ""));
        return o == null ? fail("记录不存在") : Reply.ok(replyKey, o);
    }

    /** Copies the named members of the request (form fields or JSON body) into the record whose id is idField. */
    static Object update(Request req, String collection, String idField, String... names) {
        JsonObject o = req.companyFind(collection, "id", req.json != null ? Store.str(req.json, idField, "") : req.field(idField, ""));
        if (o == null) return fail("记录不存在");
        req.store.update(collection, o.get("id").getAsString(), fields(req, names));
        return Reply.of("200", "修改成功");
    }

    static Object delete(Request req, String collection, String idField) {
        JsonObject o = req.companyFind(collection, "id", req.field(idField, ""));
        if (o == null) return fail("记录不存在");
        req.store.remove(collection, o.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /** A new record of the request's company. */
    static JsonObject record(Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("companyId", Integer.parseInt(req.companyId));
        return o;
    }

    /** The named members given (form fields, or the JSON body's), empty ones left out; numbers stay numbers. */
    static JsonObject fields(Request req, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            String v = req.json != null ? (req.json.has(n) ? Store.str(req.json, n, null) : null) : req.field(n);
            if (v != null && !v.isEmpty()) o.add(n, typed(v));
        }
        return o;
    }

    /** A number for numeric text without leading zeros (not phone or id numbers), else the text. */
    static JsonElement typed(String v) {
        if (!v.matches("-?(0|[1-9]\\d{0,8})(\\.\\d+)?")) return new JsonPrimitive(v);
        return new JsonPrimitive(v.contains(".") ? (Number) Double.parseDouble(v) : (Number) Long.parseLong(v));
    }

    static JsonObject fail(String desc) {
        return Reply.fail("201", desc);
    }
}
