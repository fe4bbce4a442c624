/*
 * Exercises the bounty screens after signing in. The first test lists the court's bounties. The
 * second sends a bounty from a case's respondent list, with two reward items and a picture put in
 * the object store. The third opens the form for a case whose detail lacks the respondent's
 * address. The send test follows the app's own navigation: it takes the intent the reward button
 * recorded, opens that screen itself, feeds a picked photo back as an activity result, and checks
 * both the request body and the stored file.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.BountyInfoActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.reward.MyRewardListActivity;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bounties (悬赏) posted by the court. */
public class BountiesTest extends BackendTest {

    @Test
    public void postedBountiesAreListed() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getCooRewardList", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"b1\","
                + "\"anhao\":\"(2026)示0101执6号\",\"bzxr\":\"钱某\",\"fbrxm\":\"张法官\",\"fabushijian\":\"2026-12-01\",\"fabuzhuangtai\":\"1\","
                + "\"youxiaoqixian\":\"2027-01-31\"}]}}");
        MyRewardListActivity bounties = open(MyRewardListActivity.class, null);

        // Both row texts are awaited, so the check passes only once the list item is bound, not
        // merely when the screen is up.
        waitUntil(() -> shows(bounties, "被执行人：钱某") && shows(bounties, "有效期至：2027-01-31"));
    }

    /** A bounty for a person of the case goes out with its rewards and a picture put in the object store. */
    @Test
    public void aBountyIsSentWithItsRewardsAndAnUploadedPicture() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getBzxrList", "{\"iserror\":false,\"data\":[{\"mingcheng\":\"钱某\",\"zhengjianhaoma\":\"110101199001011234\",\"dizhi\":\"示例路3号\"}]}");
        server.answer("/api/getCaseDetail", "{\"iserror\":false,\"data\":{\"ajbs\":\"AJ6\",\"ah\":\"(2026)示0101执6号\",\"bzxr\":\"钱某\","
                + "\"bzxrsfz\":\"110101199001011234\",\"bzxrdz\":\"示例路3号\",\"fymc\":\"示例区人民法院\",\"cbr\":\"张法官\",\"je\":\"10000\"}}");
        server.answer("/api/addCooReward", "{\"iserror\":false}");
        CaseDetailBean aCase = new CaseDetailBean();
        aCase.ajbs = "AJ6";
        aCase.ah = "(2026)示0101执6号";
        // as the case list opens it for a bounty
        BeExcuterListActivity persons = open(BeExcuterListActivity.class, new Intent().putExtra("ajbs", "AJ6").putExtra("ah", aCase.ah)
                .putExtra("bean", aCase).putExtra("assistType", "2"));
        ListView list = persons.findViewById(R.id.lv_be_excuter);
        // The list fills from the getBzxrList reply, which holds one respondent.
        waitUntil(() -> list.getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_reward).performClick();
        // Robolectric only records the intent the reward button starts, so the test opens
        // BountyInfoActivity itself with that recorded intent.
        BountyInfoActivity bounty = open(BountyInfoActivity.class, shadowOf(persons).getNextStartedActivity());
        waitUntil(() -> shows(bounty, "示例区人民法院"));

        // check_1 and check_4 tick two reward items; the body check below expects 被执行人下落 with
        // jianglijine 500 and 被执行人财产 with dwzxkbfb 30.
        bounty.findViewById(R.id.check_1).performClick();
        ((EditText) bounty.findViewById(R.id.et_money_1)).setText("500");
        bounty.findViewById(R.id.check_4).performClick();
        ((EditText) bounty.findViewById(R.id.et_arrival_2)).setText("30");
        ((EditText) bounty.findViewById(R.id.et_validity)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        // A real 40 by 30 JPEG is written into the app's files folder, so the upload has bytes to
        // compare with the stored copy.
        File picture = new File(bounty.getFilesDir(), "clue.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        bounty.findViewById(R.id.rl_add_document).performClick();
        // The add button starts the photo picker for a result; the test answers it with a one-path
        // list under the picker's result key.
        Intent picker = shadowOf(bounty).getNextStartedActivityForResult().intent;
        shadowOf(bounty).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.KEY_RESULT, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        bounty.findViewById(R.id.tv_commit).performClick();

        waitUntil(() -> lastRequest("/api/addCooReward") != null);
        String sent = lastRequest("/api/addCooReward").body;
        // Pulls the fujian value out of the JSON body. The key must be a date path such as
        // dddd/dd/dd, then 120, then a .jpg file name.
        String key = sent.replaceAll(".*\"fujian\":\"([^\"]*)\".*", "$1");
        assertTrue(sent, sent.contains("\"jianglijine\":\"500\"") && sent.contains("\"dwzxkbfb\":\"30\"") && sent.contains("\"ajbs\":\"AJ6\"")
                && sent.contains("\"neirong\":\"被执行人下落\"") && sent.contains("\"neirong\":\"被执行人财产\"")
                && key.matches("\\d{4}/\\d{2}/\\d{2}/120/[^,]+\\.jpg"));
        // The file under the key's last segment in PathHolder.TEMP must match, byte for byte, what
        // the object store returns for the full key.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(PathHolder.TEMP, key.substring(key.lastIndexOf('/') + 1)).toPath()), stored(key)));
        waitUntil(() -> ShadowToast.showedToast("发送成功"));
    }

    @Test
    public void aBountyOpensForACaseWithoutTheRespondentsAddress() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getCaseDetail", "{\"iserror\":false,\"data\":{\"ajbs\":\"AJ7\",\"ah\":\"(2026)示0101执7号\",\"bzxr\":\"钱某\","
                + "\"fymc\":\"示例区人民法院\"}}");
        // Opened with just a title and ajbs; the detail reply has no bzxrdz or bzxrsfz, and the
        // form must still show the court and the respondent.
        BountyInfoActivity bounty = open(BountyInfoActivity.class, new Intent().putExtra("title", "悬赏").putExtra("ajbs", "AJ7"));
        waitUntil(() -> shows(bounty, "示例区人民法院") && shows(bounty, "钱某"));
    }
}
