package com.sylavex.lawwisdom.mvp.health;

/**
 * The health report of a basic-level court (grade 3): the same numbers as a unit's first step.
 */
public class HealthReportBasicLevelActivity extends HealthReportReportFisrtStepActivity {
}
