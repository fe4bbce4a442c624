package com.sylavex.lawwisdom.mvp.health;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.health.bean.ExportDataBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.lawwisdom.mvp.health.bean.GetStatisticDataBean;

/**
 * Screen callbacks of HealthReportPresent. Each health screen overrides the answers it asks for.
 */
public interface HealthReportView extends DialogView {
    default void getStatiscsInfo(GetStatiscsInfoBean result) {
    }

    default void getPrefectureInfo(GetPrefectureInfoBean result) {
    }

    default void getStatisticData(GetStatisticDataBean result) {
    }

    /** A report (personal or the unit's statistics) was stored. */
    default void addHealth() {
    }

    default void modHealthStatistics() {
    }

    default void export(ExportDataBean bean) {
    }

    /** The unit was urged to report. */
    default void expedite() {
    }
}
