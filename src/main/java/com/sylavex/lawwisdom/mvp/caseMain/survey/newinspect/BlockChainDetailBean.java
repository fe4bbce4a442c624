package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * The block-chain record of an evidence file (Constants chain detail): case, submitter, device, place, time put on the chain, hash and the consistency check.
 */
public class BlockChainDetailBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String anhao;
        private String userName;
        /** number of the device that took the file */
        private String sbhm;
        private String localeName;
        private String address;
        private String lat;
        private String lng;
        private String uploadTime;
        private String blockchainUrl;
        private String blockchainHash;
        private String blockchainUniformity;

        public String getAnhao() {
            return anhao;
        }

        public String getUserName() {
            return userName;
        }

        public String getSbhm() {
            return sbhm;
        }

        public String getLocaleName() {
            return localeName;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getBlockchainUrl() {
            return blockchainUrl;
        }

        public String getBlockchainHash() {
            return blockchainHash;
        }

        public String getBlockchainUniformity() {
            return blockchainUniformity;
        }
    }
}
