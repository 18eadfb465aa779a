// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Approvals (approvals.json): each waits on the users in approverIds; flow holds the opinions
 * given so far ({userId, csName, isAgree, note, optime}).
 */
public final class ApproveApi {
    private ApproveApi() {
    }

    static void register(StandInServer s) {
        s.company("approval/list", ApproveApi::list);
        s.company("approval/saveapprovalopinion", ApproveApi::saveOpinion);
    }

    /** userId, tag (0 waiting on the user, 1 already given by the user), pageNum, pageSize. */
    static Object list(Request req) {
        String userId = req.field("userId", "");
        boolean given = req.intField("tag", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : req.companyList("approvals")) {
            if (approvers(a).contains(userId) && (opinionOf(a, userId) != null) == given) {
                rows.add(a);
            }
        }
        return Reply.ok("list", Store.page(rows, req.intField("pageNum", 1), req.intField("pageSize", 10)));
    }

    /** userId, approvalId, isAgree (1 agree, 0 disagree, 2 revoke one's opinion), note. */
    static Object saveOpinion(Request req) {
        String userId = req.field("userId", "");
        JsonObject a = req.companyFind("approvals", "id", req.field("approvalId", ""));
        if (a == null || !approvers(a).contains(userId)) {
            return Reply.fail("201", "审批不存在");
        }
        int isAgree = req.intField("isAgree", -1);
        JsonObject opinion = opinionOf(a, userId);
        if (isAgree == 2) {
            if (opinion == null) {
                return Reply.fail("201", "尚未审批，无法撤回");
            }
            a.getAsJsonArray("flow").remove(opinion);
            ContractApi.approvalChanged(req, a);
            return Reply.of("200", "撤回成功");
        }
        if (opinion != null) {
            return Reply.fail("201", "已审批");
        }
        JsonObject user = req.companyFind("users", "id", userId);
        opinion = new JsonObject();
        opinion.addProperty("userId", Integer.parseInt(userId));
        opinion.addProperty("csName", user == null ? "" : Store.str(user, "userName", ""));
        opinion.addProperty("isAgree", isAgree);
        opinion.addProperty("note", req.field("note", ""));
        opinion.addProperty("optime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.getAsJsonArray("flow").add(opinion);
        ContractApi.approvalChanged(req, a);
        return Reply.of("200", "审批成功");
    }

    private static List<String> approvers(JsonObject a) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("approverIds")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static JsonObject opinionOf(JsonObject a, String userId) {
        for (JsonElement e : a.getAsJsonArray("flow")) {
            if (Store.str(e.getAsJsonObject(), "userId", "").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
