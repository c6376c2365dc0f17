/*
 * Runs two chat accounts through the IM library and the backend in one process, and uploads a file
 * through CosPut and reads it back. Accounts are created and logged in over the backend API. Each
 * IM login changes which user the app is, so one user's sends are checked by logging in as the
 * other. Callbacks are asynchronous: each one appends to the shared done list and the test waits
 * with Backend.until for an entry. Login and send results are removed again so the next wait
 * starts from an empty list.
 */
package com.brivetra.dating.infra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.brivetra.dating.Backend;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.dating.utils.CosPut;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Tencent stand-ins: two users chat through the IM stand-in and the backend, and a COS upload serves its bytes back. */
@RunWith(RobolectricTestRunner.class)
public class TencentTest {
    /**
     * Shared result list for every asynchronous callback, holding a success marker, a result
     * object or the error text. An error text then appears in the failing assert's message.
     */
    private final List<Object> done = new ArrayList<>();

    @Test
    public void twoUsersExchangeATextAndAGift() {
        Context c = RuntimeEnvironment.getApplication();
        // Both accounts are created and logged in over the API before any IM login; their numeric
        // user ids, turned into strings, are the IM identifiers used below.
        LoginBean him = account("im-him@example.com", 1);
        LoginBean her = account("im-her@example.com", 2);
        String hisId = String.valueOf(him.getUser_id()), herId = String.valueOf(her.getUser_id());

        // the app is logged in as him: he writes to her
        imLogin(him);
        // Logged in as him, setTIM opens the conversation keyed by her id, and click() routes the
        // send result into done.
        ChatUtils.setMsgTxt(ChatUtils.setTIM(herId), c, "hello", click());
        Backend.until(() -> !done.isEmpty());
        assertEquals("sent", done.remove(0));

        // the app is logged in as her: his text arrives, she answers with a gift (a custom message)
        imLogin(her);
        TIMConversation withHim = ChatUtils.setTIM(hisId);
        // Delivery is asynchronous, so the wait is on the conversation's last message rather than
        // on done.
        Backend.until(() -> withHim.getLastMsg() != null);
        assertEquals("hello", ((TIMTextElem) withHim.getLastMsg().getElement(0)).getText());
        // The single incoming text is still unread in her conversation.
        assertEquals(1, withHim.getUnreadMessageNum());
        String gift = "{\"num\":\"1\",\"text\":\"Rose\"}";
        // The gift goes out as a custom message whose data is the JSON text and whose ext is
        // ChatUtils.GIFT; his side reads both back below.
        ChatUtils.setMsgCustom(withHim, c, "gift", gift, ChatUtils.GIFT, click());
        Backend.until(() -> !done.isEmpty());
        assertEquals("sent", done.remove(0));

        // him again: the gift reaches the message listeners and his local history holds both
        List<TIMMessage> heard = new ArrayList<>();
        // The listener is added before his login so that messages delivered during the login are
        // caught.
        TIMManager.getInstance().addMessageListener(list -> heard.addAll(list));
        imLogin(him);
        Backend.until(() -> !heard.isEmpty());
        TIMCustomElem elem = (TIMCustomElem) heard.get(0).getElement(0);
        assertEquals(TIMElemType.Custom, elem.getType());
        // The custom element's data and ext bytes are compared as UTF-8 text.
        assertEquals(gift, new String(elem.getData(), StandardCharsets.UTF_8));
        assertEquals(ChatUtils.GIFT, new String(elem.getExt(), StandardCharsets.UTF_8));
        // Asks for up to ten stored messages in his conversation with her, with no starting
        // message given.
        ChatUtils.setTIM(herId).getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                done.add(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                done.add(list);
            }
        });
        Backend.until(() -> !done.isEmpty());
        // The history list holds the gift at index 0 and his earlier text at index 1.
        List<TIMMessage> history = (List<TIMMessage>) done.get(0);
        assertEquals(2, history.size());
        assertEquals("hello", ((TIMTextElem) history.get(1).getElement(0)).getText());
    }

    @Test
    public void cosPutUploadServesTheSameBytes() throws Exception {
        // The backend has to be running before the API can hand out the upload details.
        Backend.start();
        // blockingFirst waits for the first emission, so region, url, bucket and path are known
        // before the file is written.
        SevenBean seven = RetrofitHelper.getInstance().create(ApiService.class).setCosToken("avatar", "image").blockingFirst().getData();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // The bytes include 0 and 0xff, so any text conversion of the body during the round trip
        // would change them.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 0, (byte) 0xff};
        Files.write(file.toPath(), bytes);
        // The object key is the token's path plus a generated photo file name; region, url and
        // bucket come from the same answer.
        CosPut.getInstance().initCosService(seven.getRegion(), seven.getUrl(), seven.getBucket(), seven.getPath() + Utils.getPhotoFileName(),
                file.getPath(), new CosPut.OnResult() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        done.add(result.accessUrl);
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        done.add(exception != null ? exception : serviceException);
                    }
                });
        Backend.until(() -> !done.isEmpty());
        // The access url from the success callback is fetched directly. If the upload failed, done
        // holds an exception instead and the String cast fails.
        try (InputStream in = new URL((String) done.get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /**
     * Creates the account on the backend, then logs in through the API; the returned bean carries
     * the user id and usersig that the IM login needs.
     */
    private LoginBean account(String email, int sex) {
        Backend.start();
        Backend.account(email, "secret1", sex);
        return RetrofitHelper.getInstance().create(ApiService.class).setLogins(email, "secret1").blockingFirst().getData();
    }

    /** The IM login the app makes with the account's user id and usersig. */
    private void imLogin(LoginBean user) {
        TIMManager.getInstance().login(String.valueOf(user.getUser_id()), user.getUsersig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                done.add(desc);
            }

            @Override
            public void onSuccess() {
                done.add("in");
            }
        });
        // Waits for the login callback and expects "in"; on failure the error text is what the
        // assert reports.
        Backend.until(() -> !done.isEmpty());
        assertEquals("in", done.remove(0));
    }

    /**
     * Send callback for ChatUtils: success adds "sent" and an error adds its description, while
     * onSender records nothing.
     */
    private ChatUtils.OnImMsgClick click() {
        return new ChatUtils.OnImMsgClick() {
            @Override
            public void onSuccess(TIMMessage msg) {
                done.add("sent");
            }

            @Override
            public void onError(TIMMessage msg, int code, String desc) {
                done.add(desc);
            }

            @Override
            public void onSender(TIMMessage msg) {
            }
        };
    }
}
