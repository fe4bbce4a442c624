package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.reward.MyRewardListActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;

/** Bounties (悬赏) posted by the court. */
public class BountiesTest extends BackendTest {

    @Test
    public void postedBountiesAreListed() throws Exception {
        MessagesTest.signIn();
        server.answer("/getCooRewardList", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"b1\","
                + "\"anhao\":\"(2026)示0101执6号\",\"bzxr\":\"钱某\",\"fbrxm\":\"张法官\",\"fabushijian\":\"2026-12-01\",\"fabuzhuangtai\":\"1\","
                + "\"youxiaoqixian\":\"2027-01-31\"}]}}");
        MyRewardListActivity bounties = open(MyRewardListActivity.class, null);

        waitUntil(() -> shows(bounties, "被执行人：钱某") && shows(bounties, "有效期至：2027-01-31"));
    }
}
