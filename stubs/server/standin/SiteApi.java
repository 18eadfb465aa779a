// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A company server's site endpoints (ContractService: site/*, contract/linkedsiteslist,
 * relatedsite, removesite). A site is a customer (customers.json) with contractId, userId (who
 * entered it) and siteState 0 being entered / 1 submitted (also when absent) / 2 draft. Its parts:
 * siteServices.json (customerId, serviceName, description, discountPrice, unit, serviceCount,
 * sendCount, serviceSource 0 from the contract / 1 from the catalogue, openingTime,
 * historyPayDeadline, reportingStatus 0 open / 1 paused / 2 not open, isCharge, startTime,
 * endTime, lastBillingTime), siteSingleItems.json (customerId, contractSingleItemId,
 * singleItemName, singleItemVersion, discountPrice, source 1 bought / 2 leased, status 1 paid / 0
 * not, createTime, billed) and sitePromotions.json (customerId, promotionId).
 */
public final class SiteApi {
    static final String SITES = "customers";

    private SiteApi() {
    }

    static void register(StandInServer s) {
        s.company("site/searchcontract", SiteApi::search);
        s.company("site/savecustomer", SiteApi::save);
        s.company("site/sitedetail", SiteApi::site);
        s.company("site/submitsite", SiteApi::submit);
        s.company("site/getdraftlist", req -> ContractApi.list(req, drafts(req)));
        s.company("site/deletedraftsite", SiteApi::deleteDraft);
        s.company("site/getsiteservicelist", req -> ContractApi.list(req, ContractApi.children(req, "siteServices", "customerId", "customerId")));
        s.company("site/savesiteservice", SiteApi::addServices);
        s.company("site/getsiteservicedetail", req -> ContractApi.detail(req, "siteServices", "customerServiceId",
                "次".equals(req.field("unit")) ? "customerSingleService" : "customerService"));
        s.company("site/updatecustomerservice", SiteApi::updateService);
        s.company("site/delcustomerservice", req -> ContractApi.delete(req, "siteServices", "siteServiceId"));
        s.company("site/getcustomersingleitemlist", req -> ContractApi.list(req, req.store.where("siteSingleItems",
                "companyId", req.companyId, "customerId", req.field("customerId", ""), "source", req.field("tag", ""))));
        s.company("site/getcontractsingleitemlist", SiteApi::contractItems);
        s.company("site/savecustomersingleitem", SiteApi::addItems);
        s.company("site/updatesitesingleItem", req -> ContractApi.update(req, "siteSingleItems", "customerSingleItemId", "status"));
        s.company("site/delsingleitem", req -> ContractApi.delete(req, "siteSingleItems", "customerSingleItemId"));
        s.company("site/getpromotionslist", req -> ContractApi.promotions(req, "sitePromotions", "customerId", "customerId"));
        s.company("site/getsitepromotionslist", req -> ContractApi.joinedPromotions(req, "sitePromotions", "customerId", "customerId"));
        s.company("site/savepromotion", req -> ContractApi.joinPromotions(req, "sitePromotions", "customerId", "customerId"));
        s.company("contract/linkedsiteslist", req -> ContractApi.list(req, rows(ContractApi.children(req, SITES, "contractId", "contractId"))));
        s.company("contract/relatedsite", req -> link(req, req.field("contractId", "")));
        s.company("contract/removesite", req -> link(req, null));
    }

    /**
     * yhmc (part of a name) -> {state, desc, list:[{id, yhbh, yhmc}]}: the company's submitted
     * sites; else contract (part of a name or number) -> {state, desc, list:[{id, contractName,
     * contractNum}]}: its executing and history contracts.
     */
    static Object search(Request req) {
        if (req.field("yhmc") != null) return Reply.ok("list", rows(Store.containing(req.companyList(SITES), "yhmc", req.field("yhmc"))));
        String text = req.field("contract", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : req.companyList(ContractApi.CONTRACTS)) {
            if (Store.intOf(c, "contractStatus", 0) <= 1 && (Store.str(c, "contractName", "").contains(text)
                    || Store.str(c, "contractNum", "").contains(text))) list.add(ChargeApi.copy(c, "id", "contractName", "contractNum"));
        }
        return Reply.ok("list", list);
    }

    /**
     * userId, id (absent: a new site), yhbh, contractNum, yhmc, yhdz, lxr, lxdh -> {state, desc,
     * contractId, customerId}. The contract number must be a contract of the company; a new site
     * needs its number (unique) and name; an edit keeps what is left out.
     */
    static Object save(Request req) {
        JsonObject site = req.field("id", "").isEmpty() ? null : req.companyFind(SITES, "id", req.field("id"));
        if (site == null && !req.field("id", "").isEmpty()) return ContractApi.fail("站点不存在");
        if (site == null && req.field("yhbh", "").isEmpty()) return ContractApi.fail("请输入站点编号");
        if (site == null && req.field("yhmc", "").isEmpty()) return ContractApi.fail("请输入站点名称");
        JsonObject same = req.companyFind(SITES, "yhbh", req.field("yhbh", ""));
        if (same != null && same != site) return ContractApi.fail("站点编号已存在");
        JsonObject contract = req.companyFind(ContractApi.CONTRACTS, "contractNum", req.field("contractNum", ""));
        if (contract == null && (site == null || !req.field("contractNum", "").isEmpty())) return ContractApi.fail("请关联合同");
        JsonObject fields = ContractApi.fields(req, "yhbh", "yhmc", "yhdz", "lxr", "lxdh");
        if (contract != null) fields.add("contractId", contract.get("id"));
        if (site != null) {
            req.store.update(SITES, site.get("id").getAsString(), fields);
        } else {
            fields.addProperty("companyId", Integer.parseInt(req.companyId));
            fields.addProperty("userId", req.intField("userId", 0));
            fields.addProperty("siteState", 0);
            site = req.store.add(SITES, fields);
        }
        return Reply.with(Reply.of("200", "保存成功"), "contractId", site.get("contractId"), "customerId", site.get("id"));
    }

    /** customerId, userId -> {state, desc, site:{yhbh, yhmc, contractNum, yhdz, lxr, lxdh}}. */
    static Object site(Request req) {
        JsonObject site = req.companyFind(SITES, "id", req.field("customerId", ""));
        if (site == null) return ContractApi.fail("站点不存在");
        JsonObject s = ChargeApi.copy(site, "yhbh", "yhmc", "yhdz", "lxr", "lxdh");
        JsonObject contract = req.companyFind(ContractApi.CONTRACTS, "id", Store.str(site, "contractId", ""));
        s.addProperty("contractNum", contract == null ? "" : Store.str(contract, "contractNum", ""));
        return Reply.ok("site", s);
    }

    /** customerId, userId, tag (1 submit, 2 keep as a draft) -> {state, desc}; the base information comes first. */
    static Object submit(Request req) {
        JsonObject site = req.companyFind(SITES, "id", req.field("customerId", ""));
        if (site == null) return ContractApi.fail("请先填写站点基本信息");
        int tag = req.intField("tag", 0);
        if (tag != 1 && tag != 2) return ContractApi.fail("参数错误");
        JsonObject change = new JsonObject();
        change.addProperty("siteState", tag);
        req.store.update(SITES, site.get("id").getAsString(), change);
        return Reply.of("200", tag == 1 ? "提交成功" : "已存入草稿箱");
    }

    /** userId, companyId -> the user's draft sites as {id, contractId, yhbh, yhmc}. */
    static List<JsonObject> drafts(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : req.store.where(SITES, "companyId", req.companyId, "siteState", 2, "userId", req.field("userId", ""))) {
            list.add(ChargeApi.copy(c, "id", "contractId", "yhbh", "yhmc"));
        }
        return list;
    }

    /** customerId -> {state, desc}: removes a draft site with its services, products and promotions. */
    static Object deleteDraft(Request req) {
        JsonObject site = req.companyFind(SITES, "id", req.field("customerId", ""));
        if (site == null) return ContractApi.fail("站点不存在");
        if (Store.intOf(site, "siteState", 1) == 1) return ContractApi.fail("只能删除草稿站点");
        for (String part : new String[] {"siteServices", "siteSingleItems", "sitePromotions"}) {
            for (JsonObject o : ContractApi.children(req, part, "customerId", "customerId")) req.store.remove(part, o.get("id").getAsString());
        }
        req.store.remove(SITES, site.get("id").getAsString());
        return Reply.of("200", "删除成功");
    }

    /**
     * JSON {userId, tag (0 the contract's services, 1 the catalogue's), customerId,
     * services:[{serviceId, serviceCount}]} -> {state, desc}: each becomes a service of the site,
     * not yet open.
     */
    static Object addServices(Request req) {
        JsonObject site = req.json == null ? null : req.companyFind(SITES, "id", Store.str(req.json, "customerId", ""));
        if (site == null) return ContractApi.fail("请先填写站点基本信息");
        boolean fromContract = Store.intOf(req.json, "tag", 0) == 0;
        List<JsonObject> chosen = chosen(req.json, "services", "serviceCount");
        if (chosen.isEmpty()) return ContractApi.fail("请选择服务");
        for (JsonObject c : chosen) {
            JsonObject item = fromContract ? req.companyFind("contractServices", "id", Store.str(c, "serviceId", ""))
                    : req.companyFind("productServices", "id", Store.str(c, "serviceId", ""));
            if (item == null) return ContractApi.fail("服务不存在");
            JsonObject s = ContractApi.record(req);
            s.add("customerId", site.get("id"));
            s.add("serviceName", item.get(fromContract ? "serviceName" : "name"));
            s.add("description", item.get("description"));
            s.add("discountPrice", item.get(fromContract ? "discountPrice" : "price"));
            s.add("unit", item.get("unit"));
            s.add("serviceCount", c.get("serviceCount"));
            s.addProperty("sendCount", fromContract ? Store.intOf(item, "sendCount", 0) : 0);
            s.addProperty("serviceSource", fromContract ? 0 : 1);
            s.addProperty("reportingStatus", 2);
            s.addProperty("isCharge", 1);
            req.store.add("siteServices", s);
        }
        return Reply.of("200", "保存成功");
    }

    /**
     * JSON {userId, customerId, customerServiceId, status (1 paused, 2 not open), isCharge,
     * openingTime, historyPayDeadline, startTime, endTime, unit} -> {state, desc}. An opening time
     * given without a status opens the service.
     */
    static Object updateService(Request req) {
        JsonObject s = req.json == null ? null : req.companyFind("siteServices", "id", Store.str(req.json, "customerServiceId", ""));
        if (s == null) return ContractApi.fail("服务不存在");
        JsonObject change = ContractApi.fields(req, "openingTime", "historyPayDeadline", "isCharge", "startTime", "endTime");
        if (req.json.has("status")) change.add("reportingStatus", req.json.get("status"));
        else if (change.has("openingTime")) change.addProperty("reportingStatus", 0);
        req.store.update("siteServices", s.get("id").getAsString(), change);
        return Reply.of("200", "修改成功");
    }

    /** userId, customerId, pageNum, pageSize -> {state, desc, list:[the single products of the site's contract]}. */
    static Object contractItems(Request req) {
        JsonObject site = req.companyFind(SITES, "id", req.field("customerId", ""));
        if (site == null) return ContractApi.fail("站点不存在");
        return ContractApi.list(req, req.store.where("contractSingleItems", "companyId", req.companyId,
                "contractId", Store.str(site, "contractId", "-")));
    }

    /**
     * JSON {userId, tag (0 the contract's products, 1 the catalogue's), status (1 bought, 2
     * leased), customerId, contractId, singleItems:[{singleItemId, singleItemCount}]} -> {state,
     * desc}: one product of the site per piece, not yet paid.
     */
    static Object addItems(Request req) {
        JsonObject site = req.json == null ? null : req.companyFind(SITES, "id", Store.str(req.json, "customerId", ""));
        if (site == null) return ContractApi.fail("请先填写站点基本信息");
        boolean fromContract = Store.intOf(req.json, "tag", 0) == 0;
        List<JsonObject> chosen = chosen(req.json, "singleItems", "singleItemCount");
        if (chosen.isEmpty()) return ContractApi.fail("请选择产品");
        for (JsonObject c : chosen) {
            JsonObject item = req.companyFind(fromContract ? "contractSingleItems" : "singleItems", "id", Store.str(c, "singleItemId", ""));
            if (item == null) return ContractApi.fail("产品不存在");
            for (int i = 0; i < Store.intOf(c, "singleItemCount", 0); i++) {
                JsonObject p = ContractApi.record(req);
                p.add("customerId", site.get("id"));
                if (fromContract) p.add("contractSingleItemId", item.get("id"));
                p.add("singleItemName", item.get(fromContract ? "singleItemName" : "name"));
                p.add("singleItemVersion", item.get(fromContract ? "singleItemVersion" : "version"));
                p.add("discountPrice", item.get(fromContract ? "discountPrice" : "price"));
                p.addProperty("source", Store.intOf(req.json, "status", 1));
                p.addProperty("status", 0);
                p.addProperty("createTime", LocalDateTime.now().format(ContractApi.TIME));
                req.store.add("siteSingleItems", p);
            }
        }
        return Reply.of("200", "保存成功");
    }

    /** userId, contractId (null: unlinks), customerId -> {state, desc}: links the site to the contract. */
    static Object link(Request req, String contractId) {
        JsonObject site = req.companyFind(SITES, "id", req.field("customerId", ""));
        if (site == null) return ContractApi.fail("站点不存在");
        if (contractId != null && ContractApi.contract(req) == null) return ContractApi.fail("合同不存在");
        if (contractId != null && contractId.equals(Store.str(site, "contractId", ""))) return ContractApi.fail("该站点已关联本合同");
        JsonObject change = new JsonObject();
        change.add("contractId", contractId == null ? com.google.gson.JsonNull.INSTANCE : ContractApi.typed(contractId));
        req.store.update(SITES, site.get("id").getAsString(), change);
        return Reply.of("200", contractId == null ? "已解除关联" : "关联成功");
    }

    /** The entries of a JSON array member whose count is above 0. */
    private static List<JsonObject> chosen(JsonObject body, String member, String count) {
        List<JsonObject> list = new ArrayList<>();
        if (body.has(member)) {
            for (JsonElement e : body.getAsJsonArray(member)) if (Store.intOf(e.getAsJsonObject(), count, 0) > 0) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The submitted sites as list rows {id, yhbh, yhmc, tag}. */
    private static List<JsonObject> rows(List<JsonObject> sites) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sites) {
            if (Store.intOf(c, "siteState", 1) != 1) continue;
            JsonObject row = ChargeApi.copy(c, "id", "yhbh", "yhmc");
            row.addProperty("tag", Store.intOf(c, "siteState", 1));
            list.add(row);
        }
        return list;
    }
}
