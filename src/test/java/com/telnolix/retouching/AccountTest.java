/*
 * Exercises the message, profile, settings, password, phone-change, account-cancel and feedback
 * screens under Robolectric, against the backend object from Backend.server(). Before each test
 * the SPUtils preferences are cleared and a new phone number is logged in, so every test starts
 * from a fresh account and token. Tests build activities with
 * Robolectric.buildActivity(...).setup(), act by clicking views and setting EditText text, and
 * then check shown text, the latest toast, the next started Intent and the backend's account
 * record. Replies that arrive later are awaited with Backend.waitFor on a condition.
 */
package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telnolix.retouching.ui.activity.CancelAccountActivity;
import com.telnolix.retouching.ui.activity.FeedbackActivity;
import com.telnolix.retouching.ui.activity.LoginActivity;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.telnolix.retouching.ui.activity.MessageInfoActivity;
import com.telnolix.retouching.ui.activity.ModifyPasActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.SettingsActivity;
import com.telnolix.retouching.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/** J17 messages, J18 profile, J19 settings, J20 change password, J21 cancel account / change phone, J22 feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    private BackendStandIn backend;
    private String phone;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        // Preferences are cleared before login so that values left by an earlier test cannot
        // affect this one.
        SPUtils.getInstance().clear();
        phone = Backend.newPhone();
        token = Backend.login(phone);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Robolectric removes each started Intent as it returns it, so successive calls see successive
     * starts. The result is null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private MainActivity tab(int tab) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Idling the main looper lets the tab click's pending work, such as fragment transactions,
        // run before the activity is returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void messagesOpenTheirOwnDetail() throws Exception {
        MainActivity main = tab(R.id.llMsg);
        // The list is found through the fragment manager because it lives in the message
        // fragment's view.
        RecyclerView list = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.telnolix.retouching.ui.fragment.MessageFagment).findFirst().get().getView().findViewById(R.id.recycler);
        // Waiting for position 1 means both rows are laid out; the test expects exactly two
        // messages.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The second message opens its detail with type 2, and that detail's first row is the
        // matching notice.
        assertEquals(2, detail.getIntExtra("type", 0));
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, detail).setup().get();
        RecyclerView infoList = info.findViewById(R.id.recycler);
        waitFor(() -> infoList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("自动修图通知", ((TextView) infoList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void profileShowsUsageAndOpensSettingsAndVip() throws Exception {
        backend.account(phone).pictureUsed = 1;
        // 5L << 20 is 5,242,880 bytes, or 5 MB. The expected 25.00% then implies a 20 MB quota,
        // just as 1 of 3 pictures gives 33.33%.
        backend.account(phone).storageUsed = 5L << 20;
        MainActivity main = tab(R.id.llMe);
        waitFor(() -> text(main, R.id.tvCs).equals("1/3张"));
        assertEquals("33.33%", text(main, R.id.tvCsbfb));
        assertEquals("25.00%", text(main, R.id.tvKjbfb));
        // The progress bar holds the whole-number percentage, 25.
        assertEquals(25, ((ProgressBar) main.findViewById(R.id.progKjbfb)).getProgress());
        assertTrue(text(main, R.id.tvKj).contains("MB"));
        main.findViewById(R.id.imgSetting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receives the loaded user info as a serializable extra.
        assertEquals(phone, ((UesrInfoEntity) settings.getSerializableExtra("userinfo")).getPhone_number());
        main.findViewById(R.id.tvQjs).performClick();
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity2.class.getName(), vip.getComponent().getClassName());
        // The picture-quota row opens the package list for type 1.
        assertEquals(1, vip.getIntExtra("type", 0));
    }

    @Test
    public void settingsRenamesOpensItsRowsAndLogsOut() throws Exception {
        // User info is fetched straight from the backend with the token and handed to Settings
        // under the same userinfo extra key that the profile test checks.
        UesrInfoEntity info = GsonUtils.fromJson(Backend.call("user_info", null, token).get("data").toString(), UesrInfoEntity.class);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent().putExtra("userinfo", info)).setup().get();
        assertEquals(phone, text(settings, R.id.tvPhone1));
        settings.findViewById(R.id.llNcName).performClick();
        type(settings, R.id.editContent, "小王");
        settings.findViewById(R.id.tvOK).performClick();
        // The test waits for the new name on screen, then checks that it reached the backend
        // account.
        waitFor(() -> text(settings, R.id.tvNcName).equals("小王"));
        assertEquals("小王", backend.account(phone).nickname);

        // Rows and screens pair by index; both the cancel-account row and the phone row open
        // CancelAccountActivity. Each next call consumes that click's Intent.
        int[] rows = {R.id.llModifPas, R.id.llCancelAccount, R.id.llPhone, R.id.llyhxy, R.id.llFeedback};
        Class<?>[] screens = {ModifyPasActivity.class, CancelAccountActivity.class, CancelAccountActivity.class, WebActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), next(settings));
        }
        settings.findViewById(R.id.tvOutLogin).performClick();
        // Logging out leaves an empty token and opens login.
        assertEquals("", SerializableSpTools.getToken());
        assertEquals(LoginActivity.class.getName(), next(settings));
    }

    @Test
    public void passwordChangeChecksInOrderThenTheNewPasswordLogsIn() throws Exception {
        ModifyPasActivity activity = Robolectric.buildActivity(ModifyPasActivity.class).setup().get();
        // With every field empty, the code check fires first, then the password check, then the
        // match check, all before a phone is entered.
        activity.findViewById(R.id.tvOk).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editCode, "123456");
        activity.findViewById(R.id.tvOk).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editPassword, "new-pass");
        type(activity, R.id.editPassword2, "other");
        activity.findViewById(R.id.tvOk).performClick();
        // The mismatch message has a leading and a trailing space.
        assertEquals(" 两次密码不一致 ", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editPhone, phone);
        activity.findViewById(R.id.tvSendCode).performClick();
        // Sending a code makes smsCode(phone, 2) non-null and disables the send button.
        waitFor(() -> backend.smsCode(phone, 2) != null);
        waitFor(() -> !activity.findViewById(R.id.tvSendCode).isEnabled());
        // A wrong code must give the error toast without the success toast and without closing the
        // screen.
        type(activity, R.id.editCode, "000000");
        type(activity, R.id.editPassword2, "new-pass");
        activity.findViewById(R.id.tvOk).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("修改密码成功") || activity.isFinishing());
        // The recorded code succeeds and the screen finishes.
        type(activity, R.id.editCode, backend.smsCode(phone, 2));
        activity.findViewById(R.id.tvOk).performClick();
        waitFor(activity::isFinishing);
        // Logging in with the MD5 of the new password must return code 200, which shows the change
        // reached the backend.
        String login = "{\"login_type\":0,\"username\":\"" + phone + "\",\"password\":\"" + com.belratro.common.utils.Md5Util.md532("new-pass") + "\"}";
        assertEquals(200, Backend.call("login", login, null).get("code").getAsInt());
    }

    @Test
    public void cancelAccountRemovesItAndChangePhoneRebindsIt() throws Exception {
        // The same activity serves both flows, told apart by the title extra.
        CancelAccountActivity change = Robolectric.buildActivity(CancelAccountActivity.class, new Intent().putExtra("title", "更换手机号")).setup().get();
        String newPhone = Backend.newPhone();
        type(change, R.id.editPhone, newPhone);
        change.findViewById(R.id.tvSendCode).performClick();
        waitFor(() -> backend.smsCode(newPhone, 4) != null);
        type(change, R.id.editCode, "000000");
        change.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> "更换失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed change keeps the session token.
        assertEquals(token, SerializableSpTools.getToken());
        type(change, R.id.editCode, backend.smsCode(newPhone, 4));
        change.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> LoginActivity.class.getName().equals(next(change)));
        assertEquals("", SerializableSpTools.getToken());
        // After success the token is emptied, login opens and the account is found under the new
        // phone.
        assertEquals(newPhone, backend.account(newPhone).phone);

        // The phone change cleared the token, so it is put back for the cancel flow, which then
        // uses the new phone.
        SerializableSpTools.putToken(token);
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, new Intent().putExtra("title", "注销账户")).setup().get();
        type(cancel, R.id.editPhone, newPhone);
        cancel.findViewById(R.id.tvSendCode).performClick();
        waitFor(() -> backend.smsCode(newPhone, 3) != null);
        type(cancel, R.id.editCode, "000000");
        cancel.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> "注销失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, SerializableSpTools.getToken());
        type(cancel, R.id.editCode, backend.smsCode(newPhone, 3));
        cancel.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> LoginActivity.class.getName().equals(next(cancel)));
        // After cancelling, the backend no longer has an account for that phone.
        assertNull(backend.account(newPhone));
    }

    @Test
    public void feedbackCountsAndSubmitShowsItsPopup() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(activity, R.id.editContent, "修图很好用");
        // The counter shows the characters typed out of 1000; 修图很好用 is 5 characters.
        assertEquals("5/1000", text(activity, R.id.tvNumber));
        activity.findViewById(R.id.tvSubmit).performClick();
        assertTrue(activity.findViewById(R.id.tvOk).isShown());
        activity.findViewById(R.id.tvOk).performClick();
        // Tapping OK dismisses the popup, so its button leaves the view tree.
        assertNull(activity.findViewById(R.id.tvOk));
    }
}
