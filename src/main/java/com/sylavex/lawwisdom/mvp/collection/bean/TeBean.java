/*
 * Package-private empty subclass of ExecuteBaseBean, visible only inside this package.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

class TeBean extends ExecuteBaseBean {
}
