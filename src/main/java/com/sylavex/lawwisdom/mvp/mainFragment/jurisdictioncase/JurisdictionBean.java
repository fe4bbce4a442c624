/*
 * Plain holder of one court's name, id, grade and case counts, all kept as strings.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase;

public class JurisdictionBean {

    public String caseTotal;

    public String count;

    public String courtGrade;

    public String courtId;

    public String courtName;
}
