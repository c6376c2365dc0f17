/*
 * Tests the API layer against the running backend. The first test drives the presenters through
 * RetrofitHelper in one chain: register, fill in the profile, log in, edit, read back, post, list
 * the posts, load the home list, and run a call check. Each presenter is bound by attach to a
 * proxy view that records every callback into calls, and await polls that map. The second test
 * subscribes BaseObserver to setMy directly. It checks the routing: 401 opens LoginActivity, 403
 * opens ProhibitActivity only once, and a refused connection reports NET_ERROR.
 */
package com.brivetra.dating.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.brivetra.dating.Backend;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.ProhibitActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.MinBean;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.dating.bean.ProhibitBean;
import com.brivetra.dating.mvp.contract.ChatTextContract;
import com.brivetra.dating.mvp.contract.DynamicContract;
import com.brivetra.dating.mvp.contract.EditDataContract;
import com.brivetra.dating.mvp.contract.FillinContract;
import com.brivetra.dating.mvp.contract.HoneyListContract;
import com.brivetra.dating.mvp.contract.LoginContract;
import com.brivetra.dating.mvp.contract.RegistContract;
import com.brivetra.dating.mvp.contract.SendDynamicContract;
import com.brivetra.dating.mvp.impl.ChatTextPresenterImpl;
import com.brivetra.dating.mvp.impl.DynamicPresenterImpl;
import com.brivetra.dating.mvp.impl.EditDataPresenterImpl;
import com.brivetra.dating.mvp.impl.FillinPresenterImpl;
import com.brivetra.dating.mvp.impl.HoneyListPresenterImpl;
import com.brivetra.dating.mvp.impl.LoginPresenterImpl;
import com.brivetra.dating.mvp.impl.RegistPresenterImpl;
import com.brivetra.dating.mvp.impl.SendDynamicPresenterImpl;
import com.brivetra.dating.utils.AddList;
import com.brivetra.dating.api.Constant;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The API layer: the presenters through the real RetrofitHelper against the backend stand-in, and BaseObserver's shared codes. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Maps a callback method name to the arguments of its latest call. A later call of the same
     * name overwrites the entry, and await removes it, so each wait needs a fresh call.
     */
    private final Map<String, Object[]> calls = new ConcurrentHashMap<>();

    @Test
    public void presentersOfEachAreaChainAgainstTheBackend() {
        Context c = RuntimeEnvironment.getApplication();
        Backend.start();
        Backend.account("api-her@example.com", "secret1", 2);
        // Her id is kept for checking the home list and for the call check.
        int her = Backend.start().store().findAccount("api-her@example.com").id;
        // register (core): code by mail, then the profile form
        RegistPresenterImpl regist = attach(new RegistPresenterImpl(), RegistContract.RegistView.class);
        regist.sendRegisterCode("email", "api-him@example.com", "");
        await("registerCodeSuccess");
        // The mailed code is read from the Store's record of the last code sent to that address.
        regist.checkRegisterCode("email", "api-him@example.com", Backend.start().store().lastCode("api-him@example.com"), "secret1", "secret1");
        await("checkRegisterCodeSuccess");
        attach(new FillinPresenterImpl(), FillinContract.FillinView.class).Fillin("api-him@example.com", null, "", "secret1",
                "http://127.0.0.1/a.png", "Him", 1, "email", null, null, "", "", "", "en", "", "");
        await("FillinSuccess");
        // log in, keeping the account as LoginActivity does
        attach(new LoginPresenterImpl(), LoginContract.ILoginView.class).login("api-him@example.com", "secret1", null, null);
        // LoginSuccess's first argument is the LoginBean, whose user id and token the later steps
        // use.
        LoginBean me = (LoginBean) await("LoginSuccess")[0];
        AddList.InsertUser(c, me);
        // edit the profile (mine)
        EditDataPresenterImpl edit = attach(new EditDataPresenterImpl(), EditDataContract.EditDataView.class);
        edit.setEditUser("Him again", "1990-05-06", "http://127.0.0.1/a.png", "hello there", "", null, null, "", "", "180", 0, 1, 30, 20);
        await("EditDataSuccess");
        // Reads the profile back to confirm the edit was saved.
        edit.setMinDetails(me.getUser_id());
        assertEquals("Him again", ((DetailsBean) await("MinDetailsSuccess")[0]).getNickname());
        // post, then list the posts (dynamics)
        attach(new SendDynamicPresenterImpl(), SendDynamicContract.SendDynamicView.class)
                .setDynamic("image", "first post", "[{\"url\":\"http://127.0.0.1/p.png\",\"sort\":0}]", 0);
        await("SendDynamicSuccess");
        attach(new DynamicPresenterImpl(), DynamicContract.DynamicView.class).setUserDynamic(me.getUser_id(), 0);
        DynamicBean posts = (DynamicBean) await("DynamicSuccess")[0];
        assertEquals("first post", posts.getList().get(0).getContent());
        // the home list (home) shows her
        attach(new HoneyListPresenterImpl(), HoneyListContract.HoneyListView.class).Honey("new", 0);
        boolean found = false;
        // The HoneySuccess argument is cast unchecked to a list, and |= keeps found true once any
        // row is her account.
        for (HoneyBean h : (List<HoneyBean>) await("HoneySuccess")[0]) found |= h.getUser_id() == her;
        assertTrue(found);
        // a call (chat) needs coins, which a new account has not: code 3 with the MoneyBean JSON
        attach(new ChatTextPresenterImpl(), ChatTextContract.ChatTextView.class).setCallCheck(String.valueOf(her), "video");
        // CallError records the code first and the MoneyBean JSON second.
        Object[] error = await("CallError");
        assertEquals(3, error[0]);
        MoneyBean money = GsonUtil.GsonToBean((String) error[1], MoneyBean.class);
        assertTrue(money.getUrl().startsWith("http"));
    }

    @Test
    public void baseObserverSendsExpiredTokensToLoginAndBannedAccountsToProhibit() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Backend.start();
        LoginActivity.loginInsert = null;
        ProhibitActivity.isActivity = false; // screens an earlier test left open
        // A token the backend does not know makes setMy answer 401.
        SpUtils.put(c, Constant.Token, "expired");
        setMy();
        // onFail records (msg, code), so index 1 is the HTTP-style code.
        assertEquals(401, await("onFail")[1]);
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        Backend.account("api-banned@example.com", "secret1", 1);
        ApiService api = RetrofitHelper.getInstance().create(ApiService.class);
        // Logs in directly through ApiService, skipping the presenters, and stores the token so
        // later requests are authenticated.
        LoginBean me = api.setLogins("api-banned@example.com", "secret1").blockingFirst().getData();
        SpUtils.put(c, Constant.Token, me.getToken());
        // The ban comes after login, so the token is valid but the account is refused with 403.
        Backend.start().store().setBanned(me.getUser_id(), true);
        setMy();
        Object[] fail = await("onFail");
        assertEquals(403, fail[1]);
        Intent prohibit = app.getNextStartedActivity();
        assertEquals(ProhibitActivity.class.getName(), prohibit.getComponent().getClassName());
        ProhibitBean bean = GsonUtil.GsonToBean(prohibit.getStringExtra("error"), ProhibitBean.class);
        // The message given to onFail equals the content of the ProhibitBean passed to
        // ProhibitActivity as the "error" extra.
        assertEquals(bean.getContent(), fail[0]);
        // a second banned answer while that screen is on its way opens no other
        setMy();
        assertEquals(403, await("onFail")[1]);
        // The first intent was already taken off the queue above, so null means the second 403
        // started no activity.
        assertNull(app.getNextStartedActivity());

        // no server at the base URL: a network error reaches onFail too
        String base = System.getProperty("api.base.url");
        // Port 0 binds a free port, and the socket closes when the try ends, leaving that port
        // with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            setMy();
            assertEquals(BaseObserver.NET_ERROR, await("onFail")[1]);
        } finally {
            System.setProperty("api.base.url", base);
        }
    }

    /**
     * Calls setMy on the io scheduler and delivers on the main thread through BaseObserver,
     * recording onSuccess or onFail under its name.
     */
    private void setMy() {
        RetrofitHelper.getInstance().create(ApiService.class).setMy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MinBean>() {
                    @Override
                    protected void onSuccess(MinBean data) {
                        calls.put("onSuccess", new Object[]{data});
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        calls.put("onFail", new Object[]{msg, code});
                    }
                });
    }

    /** Binds the presenter to a view that records each callback it gets. */
    @SuppressWarnings("unchecked")
    private <V extends BaseView, P extends IPresenter<V>> P attach(P presenter, Class<V> type) {
        // Methods declared by Object are answered in place: equals compares identity, hashCode is
        // 0, and toString gives the interface name. Only view callbacks are recorded, and each
        // returns null.
        V view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        });
        // Binds the presenter to the recording view, with the remaining two arguments null.
        presenter.onMvpCreate(view, null, null);
        return presenter;
    }

    /**
     * Waits for the callback or for showToasts, which the presenters use for errors. If only a
     * toast came, the assertion message carries its text. Removing the entry makes the next wait
     * on the same name need a new call.
     */
    private Object[] await(String callback) {
        Backend.until(() -> calls.containsKey(callback) || calls.containsKey("showToasts"));
        assertNotNull("failed: " + (calls.containsKey("showToasts") ? calls.get("showToasts")[0] : ""), calls.get(callback));
        return calls.remove(callback);
    }
}
