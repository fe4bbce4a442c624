package com.sylavex.lawwisdom.activitys;

public class HaveAAnswerActivity {
}
