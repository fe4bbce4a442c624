/*
 * Wraps ExecuteBaseBean with a list of entries. Each entry holds a material string, an int v_fenge
 * that starts at 0 and a selection flag that starts false.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class DocccmcBean extends ExecuteBaseBean{
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String material;

        /**
         * The explicit 0 matches the int default; setV_fenge accepts any int with no range check.
         */
        private int v_fenge = 0;

        /**
         * Starts false, so entries begin unselected, the reverse of the flag in DocUserBean's
         * party records.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getV_fenge() {
            return v_fenge;
        }

        public void setV_fenge(int v_fenge) {
            this.v_fenge = v_fenge;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }
    }
}
