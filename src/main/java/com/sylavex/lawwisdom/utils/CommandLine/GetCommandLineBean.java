/*
 * Response bean whose data field holds the list of CommandLineBean entries.
 */
package com.sylavex.lawwisdom.utils.CommandLine;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class GetCommandLineBean extends ExecuteBaseBean {
    public List<CommandLineBean> data;
}
