package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.entity.UesrInfoEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.telnolix.retouching.ui.activity.MyVIPActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.wxapi.WXEntryActivity;
import com.telnolix.retouching.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.BackendStandIn;

/** J23 VIP packages and purchase, J25 WeChat callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VipTest {
    private BackendStandIn backend;
    private String phone;
    private String token;

    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        SPUtils.getInstance().clear();
        phone = Backend.newPhone();
        token = Backend.login(phone);
    }

    /**
     * Polls until the holder at position is bound and then fetches it again, because
     * findViewHolderForAdapterPosition gives null for a row not yet laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView recycler, int position) throws Exception {
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void packagesOfEachTypeAndABuyThatStaysUnpaidWithoutWeChat() throws Exception {
        // Type 2 opens the storage packages: the backend lists products 3 and 4 as package_type 2,
        // hence the two rows awaited below.
        MyVIPActivity2 storage = Robolectric.buildActivity(MyVIPActivity2.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView list = storage.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // None of these views may be shown when the screen is opened with type 2.
        for (int unused : new int[]{R.id.llVip, R.id.llSvip, R.id.imgLeft, R.id.tvTc, R.id.tvZdxttc, R.id.tvYxq, R.id.imgXz, R.id.tvFfxy, R.id.tvFfgm}) {
            assertFalse(storage.findViewById(unused).isShown());
        }
        // Row 1 is product 4, with quantity 50 plus 10 gifts, so the label reads 50G  +  10G.
        assertEquals("50G  +  10G", ((TextView) row(list, 1).itemView.findViewById(R.id.tvTvsl)).getText().toString());
        row(list, 1).itemView.performClick();
        waitFor(() -> backend.orders().stream().anyMatch(o -> o.productId == 4));

        // MyVIPActivity takes the user as an Intent extra, so the user is fetched from user_info
        // with the login token and parsed into the app's entity.
        UesrInfoEntity info = GsonUtils.fromJson(Backend.call("user_info", null, token).get("data").toString(), UesrInfoEntity.class);
        MyVIPActivity vip = Robolectric.buildActivity(MyVIPActivity.class, new Intent().putExtra("userinfo", info)).setup().get();
        RecyclerView sections = vip.findViewById(R.id.recycler);
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        RecyclerView retouch = row(sections, 0).itemView.findViewById(R.id.recTc);
        assertEquals(phone, ((TextView) row(sections, 0).itemView.findViewById(R.id.tvPhone)).getText().toString());
        // The first retouching package is product 1, whose price of 9.90 is shown with the
        // currency sign.
        assertEquals("¥9.90", ((TextView) row(retouch, 0).itemView.findViewById(R.id.tvTcjg)).getText().toString());
        row(retouch, 0).itemView.performClick();
        waitFor(() -> backend.orders().stream().anyMatch(o -> o.productId == 1));

        // With no WeChat to pay, neither order is paid, so the quotas stay at the new-account
        // defaults: 3 retouches and 20L << 20 = 20,971,520 bytes of storage.
        assertTrue(backend.orders().stream().noneMatch(o -> o.paid));
        assertEquals(3, backend.account(phone).pictureTotal);
        assertEquals(20L << 20, backend.account(phone).storageSpace);
    }

    @Test
    public void weChatResponsesToastAndFinish() {
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay.onResp(cancelled);
        assertTrue(pay.isFinishing());
        assertEquals("支付取消", Backend.toast());

        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // Checked before onResp, so that the finishing seen next comes from the share response and
        // not from setup.
        assertFalse(share.isFinishing());
        share.onResp(shared);
        assertTrue(share.isFinishing());
        assertEquals("分享成功", Backend.toast());
    }
}
