// Stand-in for the app's servers, used by the tests and for trying the app by hand. It is not
// part of the app.
package standin;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A company server's one-key alarm test endpoints (OneKeyTestService) and its customer search.
 * smsCodes: the codes sent (userId, phone, code, token; what the phone would receive by SMS).
 * oneKeyTests.json: cuId, yhbh, yhmc, userId (the tester), phone, begin_time, startMillis,
 * duration (ms; a test runs until startMillis + duration unless submitted), status (0 running or
 * not submitted, 1 passed, 2 not passed), beizhu, end_time (when submitted). The alarms a test
 * receives are the customer's zones (alarmZones.json): one alarm each of its detectors (ttsl).
 */
public final class TestApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How long a new test runs. */
    static final long DURATION = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private TestApi() {
    }

    static void register(StandInServer s) {
        s.company("oct/sendvalidation", TestApi::sendCode);
        s.company("oct/check", TestApi::checkCode);
        s.company("bp/getcusomer", TestApi::customers);
        s.company("oct/gettestid", TestApi::runningTest);
        s.company("oct/start", TestApi::start);
        s.company("oct/remainingtime", TestApi::remainingTime);
        s.company("oct/getresult", TestApi::result);
        s.company("oct/submit", TestApi::submit);
        s.company("oct/getall", TestApi::tests);
    }

    /** userId, phone -> {state, desc, token}; a new six-digit code is sent to the phone. */
    static Object sendCode(Request req) {
        if (req.companyFind("users", "id", req.field("userId", "")) == null) return Reply.fail("201", "用户不存在");
        if (req.field("phone", "").isEmpty()) return Reply.fail("201", "请输入手机号");
        JsonObject c = new JsonObject();
        c.addProperty("companyId", Integer.parseInt(req.companyId));
        c.addProperty("userId", req.intField("userId", 0));
        c.addProperty("phone", req.field("phone"));
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.addProperty("token", UUID.randomUUID().toString());
        c.addProperty("time", LocalDateTime.now().format(TIME));
        req.store.add("smsCodes", c);
        return Reply.with(Reply.of("200", "验证码已发送"), "token", Store.str(c, "token", ""));
    }

    /** header token, userId, code -> {state, desc}: the code sent with that token. */
    static Object checkCode(Request req) {
        String token = req.headers.getFirst("token");
        JsonObject c = token == null ? null : req.companyFind("smsCodes", "token", token, "userId", req.field("userId", ""));
        if (c == null) return Reply.fail("201", "请先获取验证码");
        if (!Store.str(c, "code", "").equals(req.field("code", ""))) return Reply.fail("201", "验证码错误");
        return Reply.of("200", "验证成功");
    }

    /** userId, yhmc (part) -> {state, desc, list:[{id, yhbh, yhmc}]}: the company's customers. */
    static Object customers(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Store.containing(req.companyList("customers"), "yhmc", req.field("yhmc", ""))) {
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("yhbh", c.get("yhbh"));
            row.add("yhmc", c.get("yhmc"));
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /** yhbh -> {state, desc, id}: the customer's running test, 0 when none runs. */
    static Object runningTest(Request req) {
        for (JsonObject t : req.companyList("oneKeyTests")) {
            if (Store.str(t, "yhbh", "").equals(req.field("yhbh", "")) && remaining(t) > 0) return Reply.ok("id", t.get("id"));
        }
        return Reply.ok("id", 0);
    }

    /** userId, phone, cuId, id (a running test to go on with; absent = a new one) -> {state, desc, id}. */
    static Object start(Request req) {
        if (!req.field("id", "").isEmpty()) {
            JsonObject t = req.companyFind("oneKeyTests", "id", req.field("id"), "cuId", req.field("cuId", ""));
            if (t == null || remaining(t) <= 0) return Reply.fail("201", "测试已结束");
            return Reply.with(Reply.of("200", "继续测试"), "id", t.get("id"));
        }
        JsonObject c = req.companyFind("customers", "id", req.field("cuId", ""));
        if (c == null) return Reply.fail("201", "客户不存在");
        JsonObject t = new JsonObject();
        t.addProperty("companyId", Integer.parseInt(req.companyId));
        t.add("cuId", c.get("id"));
        t.add("yhbh", c.get("yhbh"));
        t.add("yhmc", c.get("yhmc"));
        t.addProperty("userId", req.intField("userId", 0));
        t.addProperty("phone", req.field("phone", ""));
        t.addProperty("begin_time", LocalDateTime.now().format(TIME));
        t.addProperty("startMillis", System.currentTimeMillis());
        t.addProperty("duration", DURATION);
        t.addProperty("status", 0);
        t.addProperty("beizhu", "");
        t.addProperty("end_time", "");
        return Reply.with(Reply.of("200", "测试已开始"), "id", req.store.add("oneKeyTests", t).get("id"));
    }

    /** id -> {state, desc, time (ms left)}; state 201 once the test has ended. */
    static Object remainingTime(Request req) {
        JsonObject t = req.companyFind("oneKeyTests", "id", req.field("id", ""));
        if (t == null) return Reply.fail("201", "测试不存在");
        long left = remaining(t);
        return left > 0 ? Reply.ok("time", left) : Reply.fail("201", "测试已结束");
    }

    /** id -> {state, desc, list:[{fqbh, jqnr, jqnrcount}]}: the alarms of the tested customer's zones. */
    static Object result(Request req) {
        JsonObject t = req.companyFind("oneKeyTests", "id", req.field("id", ""));
        if (t == null) return Reply.fail("201", "测试不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject z : req.store.where("alarmZones", "companyId", req.companyId, "cuId", Store.str(t, "cuId", ""))) {
            JsonObject row = new JsonObject();
            row.add("fqbh", z.get("fqbh"));
            row.addProperty("jqnr", Store.str(z, "fqwz", "") + Store.str(z, "sbxh", "") + "报警");
            row.addProperty("jqnrcount", Store.intOf(z, "ttsl", 1));
            list.add(row);
        }
        return Reply.ok("list", list);
    }

    /** id, status (1 passed, 2 not), userId, beizhu, phone -> {state, desc}; ends the test. */
    static Object submit(Request req) {
        JsonObject t = req.companyFind("oneKeyTests", "id", req.field("id", ""));
        if (t == null) return Reply.fail("201", "测试不存在");
        if (Store.intOf(t, "status", 0) != 0) return Reply.fail("201", "该测试已提交");
        int status = req.intField("status", 0);
        if (status != 1 && status != 2) return Reply.fail("201", "请选择测试结果");
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        change.addProperty("beizhu", req.field("beizhu", ""));
        change.addProperty("end_time", LocalDateTime.now().format(TIME));
        change.addProperty("submitter", req.intField("userId", 0));
        req.store.update("oneKeyTests", t.get("id").getAsString(), change);
        return Reply.of("200", "提交成功");
    }

    /**
     * userId, phone (the unlocked phone, not a filter), yhmc (part; absent = all) -> {state, desc,
     * list:[{id, yhbh, yhmc, status, begin_time, end_time}]}: the tests the user ran, newest first.
     */
    static Object tests(Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Store.containing(req.store.where("oneKeyTests", "companyId", req.companyId,
                "userId", req.field("userId", "")), "yhmc", req.field("yhmc", ""))) {
            JsonObject row = new JsonObject();
            for (String f : new String[] {"id", "yhbh", "yhmc", "status", "begin_time", "end_time"}) row.add(f, t.get(f));
            list.add(row);
        }
        list.sort((a, b) -> Store.str(b, "begin_time", "").compareTo(Store.str(a, "begin_time", "")));
        return Reply.ok("list", list);
    }

    /** Milliseconds the test still runs: 0 once submitted or its time is up. */
    private static long remaining(JsonObject t) {
        if (Store.intOf(t, "status", 0) != 0) return 0;
        long start = Long.parseLong(Store.str(t, "startMillis", "0"));
        long duration = Long.parseLong(Store.str(t, "duration", "0"));
        return Math.max(0, start + duration - System.currentTimeMillis());
    }
}
