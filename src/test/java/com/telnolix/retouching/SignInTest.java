/*
 * Covers the sign-in screens: consent on first open, the SMS code button, SMS login, register
 * followed by password login, the agreement link and an expired token. Tests type into EditTexts,
 * click, then read ShadowToast text, stored preferences or the next started activity. Codes are
 * read back from the server through backend.smsCode(phone, n), with n 1 in the login flows and 0
 * in the register flow, so the value typed is the one the server sent.
 */
package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.SPUtils;
import com.telnolix.retouching.ui.activity.AccountLoginActivity;
import com.telnolix.retouching.ui.activity.LoginActivity;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.telnolix.retouching.ui.activity.RegisterActivity;
import com.telnolix.retouching.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/** J2 consent, J3 SMS code, J4 SMS login, J5 password login, J6 register, J24 expired login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignInTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        SPUtils.getInstance().clear();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when nothing was started, so it can sit inside a waitFor condition.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void consentIsAskedOnceAndItsAnswersWork() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Agreeing on the first LoginActivity clears the first-show flag, so a second
        // LoginActivity has no tvTy at all.
        first.findViewById(R.id.tvTy).performClick();
        assertFalse(SerializableSpTools.isFirstShowGuid());
        assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tvTy));

        // The flag is set again so the consent view shows; refusing with tvBty finishes the
        // activity.
        SerializableSpTools.setIsFirstGuid(true);
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        refused.findViewById(R.id.tvBty).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void smsCodeChecksThePhoneThenCountsDown() throws Exception {
        // Marks consent as already given, so the login form is shown directly.
        SerializableSpTools.setIsFirstGuid(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvSendCode).performClick();
        // An empty phone number and a malformed one are rejected with different toasts before any
        // code is requested.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editPhone, "12345");
        activity.findViewById(R.id.tvSendCode).performClick();
        assertEquals("当前手机号错误", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editPhone, "13800000003");
        activity.findViewById(R.id.tvSendCode).performClick();
        TextView send = activity.findViewById(R.id.tvSendCode);
        // After a valid number the button text becomes digits followed by s, and it stays disabled
        // while the countdown runs.
        waitFor(() -> send.getText().toString().matches("\\d+s"));
        assertTrue(backend.smsCode("13800000003", 1).matches("\\d{6}"));
        assertFalse(send.isEnabled());
    }

    @Test
    public void smsLoginNeedsTheAgreementThenStoresTheToken() throws Exception {
        SerializableSpTools.setIsFirstGuid(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.editPhone, "13800000004");
        activity.findViewById(R.id.tvSendCode).performClick();
        waitFor(() -> backend.smsCode("13800000004", 1) != null);
        type(activity, R.id.editCode, backend.smsCode("13800000004", 1));
        activity.findViewById(R.id.tvLogin).performClick();
        // A correct code is still refused until imgSelect is tapped to accept the agreements.
        assertEquals("请同意用户手册和隐私协议", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.imgSelect).performClick();
        activity.findViewById(R.id.tvLogin).performClick();
        // Success is seen as a non-empty stored token, after which MainActivity starts and the
        // login screen finishes.
        waitFor(() -> !SerializableSpTools.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerThenPasswordLogin() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.editPhone, "13800000006");
        register.findViewById(R.id.tvSendCode).performClick();
        waitFor(() -> backend.smsCode("13800000006", 0) != null);
        type(register, R.id.editCode, backend.smsCode("13800000006", 0));
        type(register, R.id.editPassword, "secret6");
        type(register, R.id.editPassword2, "secret6");
        register.findViewById(R.id.imgSelect).performClick();
        register.findViewById(R.id.tvRegister).performClick();
        // The account is created first, and the register screen then returns to LoginActivity.
        waitFor(() -> backend.account("13800000006") != null);
        waitFor(() -> LoginActivity.class.getName().equals(next(register)));

        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        type(login, R.id.editPhone, "13800000006");
        login.findViewById(R.id.imgSelect).performClick();
        login.findViewById(R.id.tvLogin).performClick();
        // With the agreement accepted but no password, password login is refused with a toast.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editPassword, "secret6");
        login.findViewById(R.id.tvLogin).performClick();
        waitFor(() -> !SerializableSpTools.getToken().isEmpty());
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void agreementLinksOpenWebActivity() {
        SerializableSpTools.setIsFirstGuid(false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tvYsxy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The privacy link opens WebActivity with a url ending in yinsi.html.
        assertTrue(intent.getStringExtra("url").endsWith("yinsi.html"));
    }

    @Test
    public void expiredTokenSendsTheUserToLogin() throws Exception {
        SerializableSpTools.putToken("expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A rejected token is cleared from preferences, and the login action is started from the
        // application context.
        waitFor(() -> SerializableSpTools.getToken().isEmpty());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.telnolix.retouching.action.LOGIN", intent.getAction());
        // The action resolves to LoginActivity through the package manager, and the MainActivity
        // that hit the rejection finishes.
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(main.isFinishing());
    }
}
