package com.dallefen.api;

import android.app.Application;

import com.cydaren.api.ApiManager;
import com.cydaren.api.exception.ResultException;
import com.dallefen.api.resp.LoginResp;
import com.dallefen.api.resp.TVWallResponse;
import com.dallefen.api.resp.infolist.TVWallInfoList;
import com.dallefen.api.rest.RestApiService;
import com.dallefen.sdk3.model.LoginModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.norletia.common.util.util.Utils;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.*;

/** VM login and a paged reply, against a small HTTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VMApiTest {
    private static final String USER = "admin", PASSWORD = "secret", CODE = "AC42", TOKEN = "T-1";
    private HttpServer server;
    private boolean v2 = true;
    private final List<JsonObject> logins = new ArrayList<>();
    private volatile String authorization;

    @Before
    public void setUp() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        VMApi.ACCESS_TOKEN = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxAndroidPlugins.reset();
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), reply = "{\"ErrCode\":0}";
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        authorization = ex.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        if (path.equals("/VIID/login/v2") && !v2) {
            status = 404;
        } else if (path.startsWith("/VIID/login") && body.isEmpty()) {
            reply = "{\"ErrCode\":0,\"AccessCode\":\"" + CODE + "\"}";
        } else if (path.startsWith("/VIID/login")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            logins.add(req);
            boolean ok = md5(USER + PASSWORD + req.get("AccessCode").getAsString()).equals(req.get("LoginSignature").getAsString());
            reply = ok ? "{\"ErrCode\":0,\"ErrMsg\":\"\",\"AccessToken\":\"" + TOKEN + "\"}" : "{\"ErrCode\":50004,\"ErrMsg\":\"wrong\"}";
        } else if (path.endsWith("/tvwall/list")) {
            reply = "{\"ErrCode\":0,\"Result\":{\"RspPageInfo\":{\"TotalRowNum\":201,\"RowNum\":1},"
                    + "\"InfoList\":[{\"TVWallOnline\":1,\"BaseInfo\":{\"TVWallCode\":\"W1\",\"TVWallName\":\"Hall\"}}]}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String md5(String s) throws IOException {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private LoginModel model(String password) {
        LoginModel m = new LoginModel();
        m.setLoginIp("127.0.0.1");
        m.setLoginPort(server.getAddress().getPort());
        m.setLoginUserName(USER);
        m.setLoginPassword(password);
        return m;
    }

    @Test
    public void loginSignsAccessCodeAndKeepsToken() throws IOException {
        VMApi api = new VMApi(RuntimeEnvironment.getApplication());
        assertTrue(api.login(model(PASSWORD)).blockingFirst().isLogin());
        JsonObject sent = logins.get(0);
        assertEquals(USER, sent.get("UserName").getAsString());
        assertEquals(CODE, sent.get("AccessCode").getAsString());
        assertEquals(md5(USER + PASSWORD + CODE), sent.get("LoginSignature").getAsString());
        assertFalse(sent.toString().contains(PASSWORD));
        assertEquals(TOKEN, VMApi.ACCESS_TOKEN);
        api.keepAlive().blockingFirst();
        assertEquals(TOKEN, authorization);
    }

    @Test
    public void wrongPasswordFailsWith50004() {
        try {
            new VMApi(RuntimeEnvironment.getApplication()).login(model("bad")).blockingFirst();
            fail();
        } catch (ResultException e) {
            assertEquals("50004", e.errCode);
        }
        assertNull(VMApi.ACCESS_TOKEN);
    }

    @Test
    public void serverWithoutV2FallsBackToV1Login() {
        v2 = false;
        LoginResp resp = new VMApi(RuntimeEnvironment.getApplication()).login(model(PASSWORD)).blockingFirst();
        assertTrue(resp.isLogin());
        assertEquals(1, logins.size());
        assertEquals(TOKEN, VMApi.ACCESS_TOKEN);
    }

    @Test
    public void pagedReplyParsesIntoTypedList() {
        ApiManager manager = new ApiManager(RuntimeEnvironment.getApplication(), HttpLoggingInterceptor.Level.NONE);
        manager.addService(RestApiService.class, "http://127.0.0.1:" + server.getAddress().getPort(), RxJava2CallAdapterFactory.create());
        TVWallResponse resp = manager.getService(RestApiService.class).apiXwareTVWallList("{}").blockingFirst();
        assertEquals(201, resp.getResult().getRspPageInfo().getTotalRowNum());
        TVWallInfoList wall = resp.getResult().getInfoList().get(0);
        assertEquals("Hall", wall.getBaseInfo().gettVWallName());
        assertEquals(1, (int) wall.gettVWallOnline());
    }
}
